package app.remote.api;

import com.raltevia.data_common.entity.GenericResponse;

import eo.i_2;
import eo.o_2;
import eo.s_2;

import pm.c_2;

/**
 * Fills the userId path segment and sends the token fields as named parameters.
 */
public interface PushTokenApi {

    @o_2("{userId}/regPushToken")
    Object registerPushToken(@i_2("msisdn") String msisdn, @i_2("isActive") boolean isActive, @i_2("tokenId") String tokenId, @i_2("oneSignalPlayerId") String oneSignalPlayerId, @s_2("userId") String userId, c_2<? super GenericResponse> continuation);
}
