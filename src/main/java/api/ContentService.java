/*
 * Declares Retrofit GET endpoints for content details and paged content lists, written as Kotlin
 * suspend functions: each one takes a trailing Continuation and returns Object. Retrofit fills
 * each URL template's placeholders from the @Path arguments by name, and appends userId and any
 * paging values as query parameters. Detail calls resolve to DetailsApiResponse and list calls to
 * ContentDetailsResponse.
 */
package api;

import com.dornenix.data_contentdetails_remote.networking.model.contentdetails.ContentDetailsResponse;
import com.dornenix.data_contentdetails_remote.networking.model.details.DetailsApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContentService {

    @GET("{contentFor}/{contentId}/{contentType}")
    Object fetchContentDetails(
            @Path("contentFor") String contentFor,
            @Path("contentType") String contentType,
            @Path("contentId") long contentId,
            @Query("userId") String userId,
            Continuation<? super DetailsApiResponse> $completion
    );

    /**
     * Uses the same URL template as fetchContentDetails, adding startIndex and fetchSize query
     * parameters for paging.
     */
    @GET("{contentFor}/{contentId}/{contentType}")
    Object fetchContentPage(
            @Path("contentFor") String contentFor,
            @Path("contentType") String contentType,
            @Path("contentId") long contentId,
            @Query("userId") String userId,
            @Query("startIndex") int startIndex,
            @Query("fetchSize") int fetchSize,
            Continuation<? super ContentDetailsResponse> $completion
    );

    @GET("sections/playlist/{contentId}")
    Object fetchPlaylistDetails(
            @Path("contentId") long contentId,
            @Query("userId") String userId,
            Continuation<? super DetailsApiResponse> $completion
    );

    @GET("sections/playlist/{contentId}/content")
    Object fetchPlaylistContent(
            @Path("contentId") long contentId,
            @Query("userId") String userId,
            @Query("startIndex") int startIndex,
            @Query("fetchSize") int fetchSize,
            Continuation<? super ContentDetailsResponse> $completion
    );

    /**
     * FULLTRACK is a literal path segment, and categoryId comes before contentId in the path.
     */
    @GET("v2/sections/playlist/content/{categoryId}/FULLTRACK/{contentId}")
    Object fetchFullTrackContent(
            @Path("categoryId") long categoryId,
            @Path("contentId") long contentId,
            @Query("userId") String userId,
            @Query("startIndex") int startIndex,
            @Query("fetchSize") int fetchSize,
            Continuation<? super ContentDetailsResponse> $completion
    );
}
