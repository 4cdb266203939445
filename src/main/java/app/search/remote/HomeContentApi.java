/*
 * Retrofit GET of v2/sections/home for one page of home sections. userId, startIndex and fetchSize
 * go as request headers, not query parameters, and the BrowseContentApiResponse arrives through
 * the Continuation.
 */
package app.search.remote;

import com.dornenix.data_search_remote.networking.models.browsecontent.BrowseContentApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface HomeContentApi {

    @GET("v2/sections/home")
    Object fetchHomeSections(@Header("userId") String userId, @Header("startIndex") int startIndex,
            @Header("fetchSize") int fetchSize, Continuation<? super BrowseContentApiResponse> continuation);

}
