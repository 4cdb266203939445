/*
 * Retrofit POST to v2/search that sends every input as a header: type, keyword, startIndex,
 * fetchSize, userId, category, subCategory, and a Content-Length the caller supplies since no body
 * is declared. The SearchResponse arrives through the Continuation.
 */
package app.search.remote;

import com.dornenix.data_search_remote.networking.models.searchcontent.SearchResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SearchApi {

    @POST("v2/search")
    Object searchContent(@Header("Content-Length") int contentLength, @Header("type") String type,
            @Header("keyword") String keyword, @Header("startIndex") int startIndex,
            @Header("fetchSize") int fetchSize, @Header("userId") String userId,
            @Header("category") String category, @Header("subCategory") String subCategory,
            Continuation<? super SearchResponse> continuation);

}
