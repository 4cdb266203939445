/*
 * Retrofit endpoints for reading a user's liked and followed ids and for posting a favorite
 * action. Each method ends with a Kotlin Continuation and returns Object, the convention of
 * suspend functions, so the parsed FavoriteApiResponse reaches the caller through the
 * continuation.
 */
package app.favorite.remote;

import com.dornenix.data_favorite_remote.networking.model.FavoriteApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FavoriteApi {

    @GET("{userId}/likedAndFollowedIdsLists")
    Object getLikedAndFollowedIds(@Path("userId") String userId,
            Continuation<? super FavoriteApiResponse> continuation);

    /**
     * action, actionOn and contentId fill the three path segments, while userId and the
     * caller-chosen Content-Length travel as headers; the request declares no body parameter.
     */
    @POST("user/{action}/{actionOn}/{contentId}")
    Object favoriteContent(@Path("contentId") long contentId, @Path("action") String action,
            @Path("actionOn") String actionOn, @Header("userId") String userId,
            @Header("Content-Length") int contentLength, Continuation<? super FavoriteApiResponse> continuation);

    final class DefaultImpls {
        // Uses a Content-Length of 0 when bit 0x10 of the mask marks it as omitted.
        public static Object favoriteContent$default(FavoriteApi api, long contentId, String action, String actionOn,
                String userId, int contentLength, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: favoriteContent");
            }
            return api.favoriteContent(contentId, action, actionOn, userId, (mask & 0x10) != 0 ? 0 : contentLength,
                    continuation);
        }
    }
}
