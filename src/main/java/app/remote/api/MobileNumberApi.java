/*
 * Retrofit contract reading the mobile number as a MobileNumberApiModel from number/json with a
 * suspending GET.
 */
package app.remote.api;

import com.raltevia.data_session_remote.networking.model.mobilenumber.MobileNumberApiModel;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface MobileNumberApi {

    @GET("number/json")
    Object getMobileNumber(Continuation<? super MobileNumberApiModel> continuation);
}
