package app.remote.api;

import com.raltevia.data_session_remote.networking.model.mobilenumber.MobileNumberApiModel;

import eo.f_2;

import pm.c_2;

/**
 * Suspending call that reads the mobile number model.
 */
public interface MobileNumberApi {

    @f_2("number/json")
    Object getMobileNumber(c_2<? super MobileNumberApiModel> continuation);
}
