/*
 * Retrofit suspend calls for the choose-artists screen: liking artists, recommended artists,
 * artists by category, artist search and the user's followed artists. Paging goes in startIndex
 * and fetchSize headers. Searching sends the keyword as a header too. The user is sent as a userId
 * header, except for followed artists, where the id fills the {userId} path segment. Every call is
 * declared to return a nullable result.
 */
package api

import com.me.data_choose_artists_remote.entity.ArtistIdsDto
import com.me.data_choose_artists_remote.entity.ArtistsCategoryApiResponse
import com.me.data_choose_artists_remote.entity.FollowedArtistsApiResponse
import com.me.data_choose_artists_remote.entity.RecommendedArtistsApiResponse
import com.me.data_choose_artists_remote.entity.SearchArtistApiResponse
import tv.garnezo.music.models.GeneralDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The choose-artists endpoints; paging and search input travel as headers, as in the other
 * services. Liking answers with the GeneralDto the older stack reads from the same endpoint.
 */
interface ArtistsApiService {
    /**
     * The chosen ids go as the request body in an ArtistIdsDto. The userId header names the user
     * whose likes change.
     */
    @POST("user/v2/likeArtist")
    suspend fun likeArtists(@Header("userId") userId: String, @Body artistIdsDto: ArtistIdsDto): GeneralDto?

    @GET("artist/recommendedArtists")
    suspend fun getRecommendedArtists(
        @Header("fetchSize") limit: Int,
        @Header("startIndex") offset: Int
    ): RecommendedArtistsApiResponse?

    @POST("v2/searchArtist")
    suspend fun searchArtist(
        @Header("userId") userId: String,
        @Header("keyword") keyWord: String,
        @Header("startIndex") startIndex: Int,
        @Header("fetchSize") fetchSize: Int
    ): SearchArtistApiResponse?

    @GET("artist/artistsByCategoriesV2")
    suspend fun getArtistsCategories(
        @Header("fetchSize") fetchSize: Int,
        @Header("startIndex") startIndex: Int
    ): ArtistsCategoryApiResponse?

    @GET("{userId}/artists/liked")
    suspend fun getFollowedArtists(
        @Path("userId") userId: String,
        @Header("startIndex") startIndex: Int,
        @Header("fetchSize") fetchSize: Int
    ): FollowedArtistsApiResponse?
}
