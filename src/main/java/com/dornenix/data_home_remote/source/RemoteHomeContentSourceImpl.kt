/*
 * Fetches home-screen data (user playlists, banners, home categories) from the remote API as cold
 * flows. Each method emits one raw response when collected and maps it to a Result. A non-null
 * response with isSuccess true goes through its mapper into Success; anything else becomes
 * Failure.
 */
package com.dornenix.data_home_remote.source

import app.data.mapper.BannerMapper
import app.data.mapper.HomeContentMapper
import app.data.mapper.UserPlaylistMapper
import app.home2.HomeContentSource
import app.remote.HomeApi
import app.result.Result
import com.dornenix.domain_home.usecase.GetBannersUseCase
import com.dornenix.domain_home.usecase.GetHomeContentUseCase
import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteHomeContentSourceImpl(
    private val apiService: HomeApi,
    private val homeContentMapper: HomeContentMapper,
    private val userPlaylistMapper: UserPlaylistMapper,
    private val bannersApiModelMapper: BannerMapper
) : HomeContentSource {

    override fun getUserPlaylist(request: GetUserPlaylistUseCase.PlaylistRequest): Flow<Result<List<Content>>> {
        // The API call runs only when the flow is collected, and again on every collection. An
        // exception thrown by the call reaches the collector instead of becoming a Failure.
        return flow {
            emit(
                apiService.getUserPlaylists(
                    request.userId
                )
            )
        }.map {
            // The safe call plus == true sends a null response to the Failure branch, the same as
            // an unsuccessful one.
            if (it?.isSuccess == true) {
                val mapped = userPlaylistMapper.mapPlaylists(it)
                return@map Result.Success(mapped)
            }

            // A null response yields Failure("Something Went Wrong", null), since both msg and
            // respCode are read through safe calls.
            return@map Result.Failure(
                it?.msg ?: "Something Went Wrong",
                it?.respCode
            )
        }
    }


    override fun getBanners(request: GetBannersUseCase.BannersRequest): Flow<Result<List<Content>>> {
        return flow {
            emit(
                apiService.getBanners(
                    request.startIndex,
                    request.fetchSize,
                    request.categoryId,
                    request.active,
                    request.href
                )
            )
        }.map {
            // Same success check as for playlists; only responses that pass it reach the banner
            // mapper.
            if (it?.isSuccess == true) {
                val mapped = bannersApiModelMapper.mapBanners(it)
                return@map Result.Success(mapped)
            }

            return@map Result.Failure(
                it?.msg ?: "Something Went Wrong",
                it?.respCode
            )
        }
    }

    override fun getHomeContent(request: GetHomeContentUseCase.HomeContentRequest): Flow<Result<List<Category>>> {
        return flow {
            // The request's contentType goes out as its value, while the other fields are passed
            // as they are.
            emit(
                apiService.getHomeContent(
                    request.contentType.value,
                    request.userId,
                    request.startIndex,
                    request.fetchSize,
                    request.contentSize
                )
            )
        }.map {
            // A successful response is mapped to categories, not flat content, which matches this
            // method's List<Category> result.
            if (it?.isSuccess == true) {
                val mapped = homeContentMapper.mapHomeContent(it)
                return@map Result.Success(mapped)
            }

            return@map Result.Failure(
                it?.msg ?: "Something Went Wrong",
                it?.respCode
            )
        }
    }
}
