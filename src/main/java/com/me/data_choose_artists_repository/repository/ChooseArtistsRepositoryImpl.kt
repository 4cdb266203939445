/*
 * Implements the choose-artists repository by passing each request unchanged to the remote source
 * and turning the returned flow into plain data with mapResult. Nothing is cached, filtered or
 * combined here, so every result, page and failure is whatever the source and mapResult produce.
 */
package com.me.data_choose_artists_repository.repository

import app.artists.ArtistRepository
import app.calbelia.Artist
import app.calbelia.CalbeLia
import com.raltevia.data_common.mapResult
import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase
import com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase
import datasource.ChooseArtistsSource
import kotlinx.coroutines.flow.Flow

/**
 * Hands every call to the remote source; a failed result is thrown as an ApiError.
 */
class ChooseArtistsRepositoryImpl(
    private val remoteSource: ChooseArtistsSource,
) : ArtistRepository {
    /**
     * Paging values stay inside the request objects; this class neither reads nor changes them.
     */
    override fun getRecommendedArtists(request: GetRecommendedArtistsUseCase.RecommendedArtistsRequest): Flow<List<Artist>> =
        remoteSource.getRecommendedArtists(request).mapResult()

    override fun searchArtists(request: SearchArtistsUseCase.SearchArtistsRequest): Flow<List<Artist>> =
        remoteSource.searchArtist(request).mapResult()

    override fun getArtistsCategories(request: GetArtistsCategoriesUseCase.ArtistsCategoriesRequest): Flow<List<CalbeLia>> =
        remoteSource.getArtistsCategories(request).mapResult()

    override fun getFollowedArtists(request: GetFollowedArtistsUseCase.FollowedArtistsRequest): Flow<List<Artist>> =
        remoteSource.getFollowedArtists(request).mapResult()

    /**
     * The like call yields the source's String result, not a list of artists.
     */
    override fun likeArtist(request: LikeArtistsUseCase.LikeArtistsRequest): Flow<String> =
        remoteSource.likeArtists(request).mapResult()
}
