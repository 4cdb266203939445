/*
 * Retrofit GET of category/all with no inputs; the FilterCategoriesResponse arrives through the
 * Kotlin Continuation passed last.
 */
package app.search.remote;

import com.dornenix.data_search_remote.networking.models.filtercategories.FilterCategoriesResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface FilterCategoriesApi {

    @GET("category/all")
    Object fetchFilterCategories(Continuation<? super FilterCategoriesResponse> continuation);

}
