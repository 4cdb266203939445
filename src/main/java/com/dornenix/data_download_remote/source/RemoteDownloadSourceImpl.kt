/*
 * Turns one download API call into a flow that emits a single Result: success carries the audio
 * download link, and failure carries the response message and code.
 */
package com.dornenix.data_download_remote.source

import com.dornenix.domain_download.usecase.GetDownloadLinkUseCase
import app.download.DownloadLinkSource
import download2.DownloadApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.result.Result

class RemoteDownloadSourceImpl(private val downloadSource: DownloadApi) : DownloadLinkSource {
    /**
     * The API call is made only when the flow is collected, once per collection.
     */
    override fun getDownloadLink(request: GetDownloadLinkUseCase.DownloadLinkRequest): Flow<Result<String>> = flow {
        emit(downloadSource.getDownloadLink(request.songId,request.userId))
    }.map {
        val url = it?.respData?.audioDownloadLink

        // A null response, missing data or a blank link all count as failure; the message falls
        // back to fixed text and the code may be null.
        if (url.isNullOrBlank()) {
            Result.Failure(
                it?.msg ?: "Something went wrong"
            , it?.respCode)
        } else {
            Result.Success(url)
        }
    }
}
