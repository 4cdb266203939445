/*
 * Supplies home screen data from remote and local sources. Playlists and banners come straight
 * from the remote source through mapResult, while home categories go through a
 * NetworkBoundResource built on each call, whose hooks read cached categories, decide whether to
 * refresh, fetch remotely and store the result. Cached categories are combined with the user's
 * liked-content flow, so they are emitted again whenever likes change.
 */
package com.dornenix.data_home_repository.repository

import android.util.Log
import com.raltevia.data_common.NetworkBoundResource
import com.raltevia.data_common.mapResult
import com.dornenix.domain_home.usecase.GetBannersUseCase
import com.dornenix.domain_home.usecase.GetHomeContentUseCase
import com.dornenix.domain_home.usecase.GetUserPlaylistUseCase
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.home2.HomeContentSource
import expiry.ExpiryStore
import home.HomeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.playlists.LocalLikeContentSource
import repository.CategoryRepository

class HomeContentRepositoryImpl(
    private val remoteDataSource: HomeContentSource,
    private val localDataSource: CategoryRepository,
    private val localLikeContentSource: LocalLikeContentSource,
    private val expiryCheck: ExpiryStore

) : HomeRepository {

    override fun getUserPlaylist(request: GetUserPlaylistUseCase.PlaylistRequest): Flow<List<Content>> {
        return remoteDataSource.getUserPlaylist(request).mapResult()
    }

    override fun getBanners(request: GetBannersUseCase.BannersRequest): Flow<List<Content>> {
        return remoteDataSource.getBanners(request).mapResult()
    }

    override fun getHomeContent(
        forceRefresh: Boolean,
        request: GetHomeContentUseCase.HomeContentRequest
    ): Flow<List<Category>> {
        return object : NetworkBoundResource<List<Category>>() {

            override fun shouldFetch(data: List<Category>?): Boolean {
                Log.d(tag, "shouldFetchFromRemote: ${data.isNullOrEmpty()}  type ${request.contentType.value}")
                // A fetch is requested when the caller forces it, the cached list is null or
                // empty, or the stored home content expiry has passed. For example, with
                // forceRefresh false, three cached categories and an unexpired entry, it returns
                // false and the cache is kept.
                return (forceRefresh || data.isNullOrEmpty() || expiryCheck.isExpired(expiryCheck.getHomeContentExpiry()))
            }

            override fun fetchFromNetwork(): Flow<List<Category>> {
                return remoteDataSource.getHomeContent(request).mapResult()
            }

            override fun loadFromLocal(): Flow<List<Category>> {

                // Categories are keyed by the request's content type value, the same key
                // saveCallResult writes under, so stored results are read back here.
                val rainflow = localDataSource.getCategories(request.contentType.value)

                // Re-emits copied categories whenever the liked content changes
                return combine(
                    rainflow,
                    localLikeContentSource.getDormeTor(request.userId),
                ) { categories, _ ->
                    categories.map { category ->
                        category.copyWithDefaults(
                            category.id, category.title, category.contentList.map { content ->

                                content.copy()

                            }, category.imagePath
                        )
                    }
                }
            }

            override suspend fun saveCallResult(result: List<Category>) {
                // The expiry is cleared before the fetched categories are written.
                // getHomeContentExpiry takes no arguments, so every content type shares this one
                // expiry key.
                expiryCheck.removeExpiry(expiryCheck.getHomeContentExpiry())
                localDataSource.updateCategories(request.contentType.value, result)
            }
        }.asFlow()
    }

}
