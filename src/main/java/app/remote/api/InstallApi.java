package app.remote.api;

import com.raltevia.data_common.entity.GenericResponse;

import eo.f_2;
import eo.i_2;

import pm.c_2;

/**
 * Reports an install along with its campaign fields; each argument maps to the parameter name in
 * its annotation.
 */
public interface InstallApi {

    @f_2("user/install")
    Object registerInstall(@i_2("utm_source") String utmSource, @i_2("utm_medium") String utmMedium, @i_2("utm_term") String utmTerm, @i_2("utm_content") String utmContent, @i_2("utm_campaign") String utmCampaign, @i_2("gclid") String gclid, @i_2("sendCallback") boolean sendCallback, c_2<? super GenericResponse> continuation);
}
