package app.remote.api;

import com.raltevia.data_session_remote.networking.model.networkoperators.NetworkOperatorsApiModel;

import eo.f_2;

import pm.c_2;

/**
 * Two endpoints that both return the same operators model shape.
 */
public interface NetworkOperatorsApi {

    @f_2("v2/operator/billingOperators")
    Object getBillingOperators(c_2<? super NetworkOperatorsApiModel> continuation);

    @f_2("v2/operator/getOperators")
    Object getOperators(c_2<? super NetworkOperatorsApiModel> continuation);
}
