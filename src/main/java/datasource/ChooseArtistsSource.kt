/*
 * Declares the five data calls of the choose-artists screen: liking artists, recommended artists,
 * search, categories and followed artists. Each call takes the request type nested in its use case
 * and returns a Flow of Result for the caller to collect.
 */
package datasource

import app.calbelia.Artist
import app.calbelia.CalbeLia
import app.result.Result
import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase
import com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase
import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Where the choose-artists screen's artists come from; each call answers with one Result.
 */
interface ChooseArtistsSource {
    fun likeArtists(request: LikeArtistsUseCase.LikeArtistsRequest): Flow<Result<String>>

    fun getRecommendedArtists(request: GetRecommendedArtistsUseCase.RecommendedArtistsRequest): Flow<Result<List<Artist>>>

    fun searchArtist(request: SearchArtistsUseCase.SearchArtistsRequest): Flow<Result<List<Artist>>>

    /**
     * Unlike the other list calls, categories come back as CalbeLia items, not Artist.
     */
    fun getArtistsCategories(request: GetArtistsCategoriesUseCase.ArtistsCategoriesRequest): Flow<Result<List<CalbeLia>>>

    fun getFollowedArtists(request: GetFollowedArtistsUseCase.FollowedArtistsRequest): Flow<Result<List<Artist>>>
}
