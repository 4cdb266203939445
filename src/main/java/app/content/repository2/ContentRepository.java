/*
 * Declares how played and downloaded content is stored. Saving and removing are Kotlin suspend
 * functions, seen from Java as methods that take a Continuation, while each list arrives as a
 * Flow.
 */
package app.content.repository2;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ContentRepository {
    Object saveContent(Content content, Continuation<? super Unit> continuation);
    Object removeContent(Content content, Continuation<? super Unit> continuation);
    /**
     * Each Flow emits whole lists of Content, not single items.
     */
    Flow<List<Content>> getRecentlyPlayed();
    Flow<List<Content>> getDownloads();
}
