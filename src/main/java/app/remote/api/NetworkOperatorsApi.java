/*
 * Retrofit contract with two suspending GETs under v2/operator, billingOperators and getOperators,
 * both parsed into NetworkOperatorsApiModel.
 */
package app.remote.api;

import com.raltevia.data_session_remote.networking.model.networkoperators.NetworkOperatorsApiModel;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface NetworkOperatorsApi {

    @GET("v2/operator/billingOperators")
    Object getBillingOperators(Continuation<? super NetworkOperatorsApiModel> continuation);

    @GET("v2/operator/getOperators")
    Object getOperators(Continuation<? super NetworkOperatorsApiModel> continuation);
}
