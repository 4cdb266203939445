/*
 * Retrofit GET of content/trendingContent for one page of trending items, chosen by the startIndex
 * and fetchSize headers; the TrendingContentResponse arrives through the Continuation.
 */
package app.search.remote;

import com.dornenix.data_search_remote.networking.models.trendingcontent.TrendingContentResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface TrendingContentApi {

    @GET("content/trendingContent")
    Object fetchTrendingContent(@Header("startIndex") int startIndex, @Header("fetchSize") int fetchSize,
            Continuation<? super TrendingContentResponse> continuation);

}
