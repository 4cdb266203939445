/*
 * Bridges the download repository contract to two sources: list flows and add or remove calls go
 * to the local content repository, while download links come from the remote link source. The add
 * and remove methods follow the coroutine calling convention by hand, passing the caller's
 * continuation straight to the local source and translating its return value.
 */
package app.download.repository;

import app.download.DownloadLinkSource;

import com.raltevia.data_common.XKt;
import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import domain.repository.ContentRepository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRepositoryImpl implements ContentRepository {
    /**
     * Queried only by getDownloadLink; every other method uses the local source.
     */
    private final DownloadLinkSource remoteSource;
    private final app.content.repository2.ContentRepository localDownloadSource;

    public DownloadRepositoryImpl(DownloadLinkSource remoteSource, app.content.repository2.ContentRepository localDownloadSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        Intrinsics.checkNotNullParameter(localDownloadSource, "localDownloadSource");
        this.remoteSource = remoteSource;
        this.localDownloadSource = localDownloadSource;
    }

    @Override
    public Object addDownload(Content content, Continuation<? super kotlin.Unit> continuation) {
        // The result is passed through only when it equals the a_2.c() marker; any other result is
        // replaced by kotlin.Unit.INSTANCE.
        Object result = this.localDownloadSource.saveContent(content, continuation);
        // A suspended call must hand back the COROUTINE_SUSPENDED marker unchanged so the caller
        // waits to be resumed; a call that finished at once reports Unit instead of the local
        // source's own value.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object removeDownload(Content content, Continuation<? super kotlin.Unit> continuation) {
        Object result = this.localDownloadSource.removeContent(content, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public Flow<List<Content>> getFavorites() {
        // The favorites stream is the local source's downloads flow, returned without changes.
        return this.localDownloadSource.getDownloads();
    }

    @Override
    public Flow<String> getDownloadLink(GetDownloadLinkUseCase.DownloadLinkRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The remote link flow is passed through XKt.mapResult before it reaches the caller.
        return XKt.mapResult(this.remoteSource.getDownloadLink(request));
    }

    @Override
    public Flow<List<Content>> getHistory() {
        // History is the local source's recently played flow, returned as is.
        return this.localDownloadSource.getRecentlyPlayed();
    }
}
