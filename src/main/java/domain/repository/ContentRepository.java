/*
 * Declares content storage and lookup: coroutine calls that add or remove a download, and flows of
 * favorites, history and a download link.
 */
package domain.repository;

import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ContentRepository {
    /**
     * Takes a Continuation as Kotlin suspend calls do, so the returned Object is either the result
     * or a suspension marker.
     */
    Object addDownload(Content content, Continuation<? super Unit> continuation);

    Object removeDownload(Content content, Continuation<? super Unit> continuation);

    Flow<List<Content>> getFavorites();

    Flow<String> getDownloadLink(GetDownloadLinkUseCase.DownloadLinkRequest request);

    Flow<List<Content>> getHistory();
}
