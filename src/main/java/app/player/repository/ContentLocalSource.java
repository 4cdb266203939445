/*
 * Local content store: insertContents is a Kotlin suspend function seen from Java, and
 * observeContents returns a Flow of Content lists for a given key.
 */
package app.player.repository;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ContentLocalSource {
    Object insertContents(List<Content> contents, Continuation<? super Unit> continuation);

    Flow<List<Content>> observeContents(String key);
}
