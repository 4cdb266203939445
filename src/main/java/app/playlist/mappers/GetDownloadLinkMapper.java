/*
 * Extracts the download link string from a download-link use case response.
 */
package app.playlist.mappers;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class GetDownloadLinkMapper extends ResultConverter<GetDownloadLinkUseCase.DownloadLinkResponse, String> {
    @Override // app.core.mapping.ResultConverter
    protected String map(GetDownloadLinkUseCase.DownloadLinkResponse data) {
        // Null data throws here; the link itself is returned unchanged, with no checks on its
        // content.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getDownloadLink();
    }
}
