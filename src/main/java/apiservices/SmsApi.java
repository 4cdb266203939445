package apiservices;

import com.raltevia.data_common.entity.GenericResponse;

import eo.f_2;
import eo.s_2;

public interface SmsApi {
    /**
     * userId is substituted into the {userId} segment of the path.
     */
    @f_2(value = "user/sendSubSms/{userId}")
    public abstract Object sendSubscriptionSms(@s_2(value = "userId") String userId, pm.c_2<? super GenericResponse> continuation);
}
