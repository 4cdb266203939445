/*
 * Retrofit contract reporting an install with a suspending GET to user/install, sending each
 * campaign parameter, the gclid and the sendCallback flag as request headers, not query
 * parameters.
 */
package app.remote.api;

import com.raltevia.data_common.entity.GenericResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

import kotlin.coroutines.Continuation;

public interface InstallApi {

    @GET("user/install")
    Object registerInstall(@Header("utm_source") String utmSource, @Header("utm_medium") String utmMedium, @Header("utm_term") String utmTerm, @Header("utm_content") String utmContent, @Header("utm_campaign") String utmCampaign, @Header("gclid") String gclid, @Header("sendCallback") boolean sendCallback, Continuation<? super GenericResponse> continuation);
}
