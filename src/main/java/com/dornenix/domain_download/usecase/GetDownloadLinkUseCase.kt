/*
 * Turns a request for one song's download link into a stream of responses: buildFlow passes the
 * whole request to ContentRepository.getDownloadLink and wraps each emitted link string in a
 * DownloadLinkResponse. forceRefresh is ignored, so any caching depends on the repository.
 */
package com.dornenix.domain_download.usecase

import com.raltevia.domain_common.UseCase
import com.raltevia.domain_common.UseCase.UseCaseConfiguration
import com.raltevia.domain_common.UseCase.UseCaseRequest
import com.raltevia.domain_common.UseCase.UseCaseResponse
import domain.repository.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetDownloadLinkUseCase(
    configuration: UseCaseConfiguration,
    private val repo: ContentRepository
) : UseCase<GetDownloadLinkUseCase.DownloadLinkRequest, GetDownloadLinkUseCase.DownloadLinkResponse>(configuration) {

    override fun buildFlow(request: DownloadLinkRequest, forceRefresh: Boolean): Flow<DownloadLinkResponse> {
        return repo.getDownloadLink(request).map { DownloadLinkResponse(downloadLink = it) }
    }

    /**
     * Identifies the user and the song whose link is requested.
     */
    class DownloadLinkRequest(val userId: String, val songId: Long) : UseCaseRequest

    class DownloadLinkResponse(val downloadLink: String) : UseCaseResponse
}
