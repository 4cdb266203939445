/*
 * Declares one operation that takes a download-link request and returns a Flow of Result values,
 * each wrapping a string.
 */
package app.download;

import app.result.Result;

import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase;

public interface DownloadLinkSource {
    kotlinx.coroutines.flow.Flow<Result<String>> getDownloadLink(
            GetDownloadLinkUseCase.DownloadLinkRequest request
    );
}
