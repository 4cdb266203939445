package app.download.repository;

import app.content.repository2.LocalDownloadSource;
import app.download.DownloadLinkSource;

import com.raltevia.data_common.XKt;
import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import domain.repository.ContentRepository;

import java.util.List;

import kotlinx.coroutines.flow.d_2;

import pm.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content repository backed by local download storage, with only the download link coming from the
 * remote source.
 */
public final class DownloadRepositoryImpl implements ContentRepository {
    private final DownloadLinkSource remoteSource;
    private final LocalDownloadSource localDownloadSource;

    public DownloadRepositoryImpl(DownloadLinkSource remoteSource, LocalDownloadSource localDownloadSource) {
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        Intrinsics.checkNotNullParameter(localDownloadSource, "localDownloadSource");
        this.remoteSource = remoteSource;
        this.localDownloadSource = localDownloadSource;
    }

    @Override
    public Object addDownload(Content content, c_2<? super kotlin.Unit> continuation) {
        // The result is passed through only when it equals the a_2.c() marker; any other result is
        // replaced by kotlin.Unit.INSTANCE.
        Object result = this.localDownloadSource.saveContent(content, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public Object removeDownload(Content content, c_2<? super kotlin.Unit> continuation) {
        Object result = this.localDownloadSource.removeContent(content, continuation);
        // Same rule as addDownload: only the a_2.c() marker is passed through.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public d_2<List<Content>> getFavorites() {
        return this.localDownloadSource.getDownloads();
    }

    @Override
    public d_2<String> getDownloadLink(GetDownloadLinkUseCase.DownloadLinkRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The remote link stream is mapped through mapResult before it reaches callers.
        return XKt.mapResult(this.remoteSource.getDownloadLink(request));
    }

    @Override
    public d_2<List<Content>> getHistory() {
        // History is read from the local source's recently played list.
        return this.localDownloadSource.getRecentlyPlayed();
    }
}
