package app.remote.api;

import com.raltevia.data_common.entity.GenericResponse;

import eo.f_2;
import eo.i_2;

import pm.c_2;

/**
 * The encrypted id is sent as the encryptedId parameter.
 */
public interface DecryptHeaderMsisdnApi {

    @f_2("user/decryptHeaderMsisdn")
    Object decryptHeaderMsisdn(@i_2("encryptedId") String encryptedId, c_2<? super GenericResponse> continuation);
}
