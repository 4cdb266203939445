/*
 * Declares login and account endpoints for Retrofit, each in the Java form of a Kotlin suspend
 * function. The trailing Continuation receives the parsed body type, and the Object return carries
 * the coroutine result. Only the user id or msisdn is ever placed in a path. The paths are
 * relative, so they resolve against the client's base URL.
 */
package service;

import com.auth.remote.entity.GeneratePinApiModel;
import com.auth.remote.entity.LoginUserApiResponse;
import com.auth.remote.entity.UserLoginResponseApiModel;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

/**
 * Suspending user/login calls; parameters travel as headers, as the server reads them.
 */
public interface UserService {

    /**
     * userId is substituted into the path, so a null value makes Retrofit reject the call before
     * anything is sent.
     */
    @POST("user/{userId}/updateName")
    Object changeUserName(@Path("userId") String userId, @Header("name") String name,
                          Continuation<? super UserLoginResponseApiModel> continuation);

    @POST("user/login/updateLastLogingDate")
    Object updateLastLogin(@Header("msisdn") String msisdn, @Header("userId") String userId,
                           Continuation<? super UserLoginResponseApiModel> continuation);

    @GET("user/v2/socialLogin")
    Object loginViaSocial(@Header("platform") String platform, @Header("tokenId") String tokenId,
                          Continuation<? super LoginUserApiResponse> continuation);

    @POST("user/login/generatePin")
    Object generatePin(@Header("msisdn") String msisdn, @Header("otpClientTitle") String otpClientTitle,
                       Continuation<? super GeneratePinApiModel> continuation);

    @GET("user/registerUser/{msisdn}")
    Object getUserByMsisdn(@Path("msisdn") String msisdn,
                           Continuation<? super UserLoginResponseApiModel> continuation);

    /**
     * isLinking is a boxed Integer: null drops the header, while a number is sent as its decimal
     * text.
     */
    @POST("user/login/resendPin")
    Object resendPin(@Header("msisdn") String msisdn, @Header("otpClientTitle") String otpClientTitle,
                     @Header("isLinking") Integer isLinking,
                     Continuation<? super GeneratePinApiModel> continuation);

    /**
     * operatorId is a primitive int, so this header is always sent, 0 included. The string headers
     * here are left out when null.
     */
    @POST("user/login/verifyPin")
    Object verifyPin(@Header("msisdn") String msisdn, @Header("pincode") String pincode,
                     @Header("operatorId") int operatorId, @Header("loginVia") String loginVia,
                     @Header("email") String email, @Header("otpClientTitle") String otpClientTitle,
                     Continuation<? super UserLoginResponseApiModel> continuation);

    @POST("user/login/regsiterSocialAccountWithMsisdn")
    Object linkSocial(@Header("platform") String platform, @Header("tokenId") String tokenId,
                      @Header("userId") String userId,
                      Continuation<? super UserLoginResponseApiModel> continuation);

    @POST("user/login/registerMsisdnViaPin")
    Object linkMobile(@Header("msisdn") String msisdn, @Header("pincode") String pincode,
                      @Header("userId") String userId,
                      Continuation<? super UserLoginResponseApiModel> continuation);
}
