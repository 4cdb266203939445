/*
 * Retrofit interface for home screen requests. Each method takes a Continuation as its last
 * parameter and returns Object, the form Retrofit runs as a Kotlin suspend call, resuming with the
 * response type named in the Continuation.
 */
package app.remote;

import com.dornenix.data_home_remote.networking.model.banner.BannerApiResponse;
import com.dornenix.data_home_remote.networking.model.homecontent.HomeContentApiResponse;
import com.dornenix.data_home_remote.networking.model.userplaylist.UserPlaylistApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface HomeApi {
    /**
     * contentType fills {CONTENT_TYPE} in the path, and Retrofit omits a null contentSize. For
     * example, contentType music, userId 7, startIndex 0 and fetchSize 10 give
     * v2/sections/home/music?userId=7&startIndex=0&fetchSize=10.
     */
    @GET("v2/sections/home/{CONTENT_TYPE}")
    Object getHomeContent(@Path("CONTENT_TYPE") String contentType,
                          @Query("userId") String userId,
                          @Query("startIndex") int startIndex,
                          @Query("fetchSize") int fetchSize,
                          @Query("contentSize") Integer contentSize,
                          Continuation<? super HomeContentApiResponse> continuation);

    /**
     * activeTab is sent as active=true or active=false, and href is sent as a number.
     */
    @GET("banner/all")
    Object getBanners(
            @Query("startIndex") int startIndex,
            @Query("fetchSize") int fetchSize,
            @Query("categoryIds") String categoryIds,
            @Query("active") boolean activeTab,
            @Query("href") int href,
            Continuation<? super BannerApiResponse> continuation);



    @GET("v2/sections/getUserSectionPlaylistList")
    Object getUserPlaylists(
            @Query("userId") String userId,
            Continuation<? super UserPlaylistApiResponse> continuation);

}
