/*
 * Adapts the remote artists API to the ChooseArtistsSource contract used by the choose-artists use
 * cases. Each method builds a cold Flow. When collected, the Flow makes one service call from the
 * request fields and then emits one Result. That Result is a Success holding the mapped payload
 * when the response reports isSuccess, and a Failure otherwise. Each mapper serves one method, and
 * the class keeps no mutable state, so its methods can be called in any order.
 */
package com.me.data_choose_artists_remote.source

import mapper.ArtistsCategoryApiMapper
import mapper.FollowedArtistsApiMapper
import mapper.RecommendedArtistsApiMapper
import mapper.ArtistsSearchApiMapper

import api.ArtistsApiService

import com.me.data_choose_artists_remote.entity.ArtistIdsDto

import app.calbelia.Artist
import app.calbelia.CalbeLia

import app.result.Result

import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase
import com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase

import datasource.ChooseArtistsSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each injected mapper turns the raw response of one endpoint into domain objects, and the service
 * is the only source of data.
 */
class RemoteEvreToSourceImp(
    private val apiService: ArtistsApiService,
    private val recommendedArtistsApiMapper: RecommendedArtistsApiMapper,
    private val followedArtistsApiMapper: FollowedArtistsApiMapper,
    private val artistsCategoryApiMapper: ArtistsCategoryApiMapper,
    private val searchArtistsApiMapper: ArtistsSearchApiMapper,
) : ChooseArtistsSource {
    /**
     * Followed and unfollowed ids go out together in one ArtistIdsDto, so a single call records
     * both likes and dislikes for the user.
     */
    override fun likeArtists(request: LikeArtistsUseCase.LikeArtistsRequest): Flow<Result<String>> = flow {
        val response = apiService.likeArtists(
            userId = request.userId,
            artistIdsDto = ArtistIdsDto(
                likeArtistIds = request.followedArtistsIds,
                disLikeArtistIds = request.unFollowedArtistsIds
            )
        )
        // The == true check treats both a null response and a null isSuccess as failure, so
        // Success is built only once response is known to be non-null.
        val result = if (response?.isSuccess == true) {
            Result.Success(response.msg)
        } else {
            // A null response gets the fallback text and a null code. A failed response with no
            // msg also gets the fallback text but keeps its respCode.
            Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
        }
        emit(result)
    }

    override fun getRecommendedArtists(request: GetRecommendedArtistsUseCase.RecommendedArtistsRequest): Flow<Result<List<Artist>>> =
        flow {
            // No userId is sent here. fetchSize is passed as limit and startIndex as offset.
            val response = apiService.getRecommendedArtists(
                limit = request.fetchSize,
                offset = request.startIndex
            )
            val result = if (response?.isSuccess == true) {
                // The mapper receives the whole response object, not just its payload.
                Result.Success(recommendedArtistsApiMapper.map(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
            emit(result)
        }

    override fun searchArtist(request: SearchArtistsUseCase.SearchArtistsRequest): Flow<Result<List<Artist>>> = flow {
        // The keyword and user go to the service with startIndex and fetchSize passed through
        // unchanged.
        val response = apiService.searchArtist(
            userId = request.userId,
            keyWord = request.keyWord,
            startIndex = request.startIndex,
            fetchSize = request.fetchSize
        )
        val result = if (response?.isSuccess == true) {
            Result.Success(searchArtistsApiMapper.map(response))
        } else {
            Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
        }
        emit(result)
    }

    override fun getArtistsCategories(request: GetArtistsCategoriesUseCase.ArtistsCategoriesRequest): Flow<Result<List<CalbeLia>>> =
        flow {
            val response = apiService.getArtistsCategories(
                fetchSize = request.fetchSize,
                startIndex = request.startIndex
            )
            val result = if (response?.isSuccess == true) {
                // Categories map to a list of CalbeLia items rather than Artist.
                Result.Success(artistsCategoryApiMapper.map(response))
            } else {
                Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
            }
            emit(result)
        }

    override fun getFollowedArtists(request: GetFollowedArtistsUseCase.FollowedArtistsRequest): Flow<Result<List<Artist>>> = flow {
        val response = apiService.getFollowedArtists(
            userId = request.userId,
            startIndex = request.startIndex,
            fetchSize = request.fetchSize
        )
        val result = if (response?.isSuccess == true) {
            Result.Success(followedArtistsApiMapper.map(response))
        } else {
            // This failure branch matches the other four methods, so callers see one error shape
            // across the whole source.
            Result.Failure(response?.msg ?: "Something Went Wrong", response?.respCode)
        }
        emit(result)
    }
}
