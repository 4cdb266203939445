/*
 * Retrofit contract fetching all configuration as a ConfigurationApiModel with a suspending GET on
 * configuration/all.
 */
package app.remote.api;

import com.raltevia.data_session_remote.networking.model.configuration.ConfigurationApiModel;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface ConfigurationApi {

    @GET("configuration/all")
    Object getConfiguration(Continuation<? super ConfigurationApiModel> continuation);
}
