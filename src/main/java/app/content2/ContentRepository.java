package app.content2;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Local store of the now-playing list: adding suspends, the stored list is observed as a flow.
 */
public interface ContentRepository {
    Object addContents(List<Content> list, Continuation<? super Unit> continuation);

    Flow<List<Content>> observeContents();
}
