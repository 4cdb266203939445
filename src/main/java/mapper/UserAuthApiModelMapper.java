/*
 * Builds a User from a login API model. Email, name, operator name and login method pass through
 * unchanged, nulls included.
 */
package mapper;

import com.auth.remote.entity.UserApiModel;

import model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserAuthApiModelMapper {

    // Missing ids become "" and a missing operatorId 0, as User requires them.
    public User map(UserApiModel apiModel) {
        Intrinsics.checkNotNullParameter(apiModel, "apiModel");
        String userId = apiModel.getUserId();
        String msisdn = apiModel.getMsisdn();
        // Read as a boxed Integer so a null is caught before it is unboxed into User's operator
        // id.
        Integer operatorId = apiModel.getOperatorId();
        return new User(userId == null ? "" : userId, msisdn == null ? "" : msisdn,
                operatorId == null ? 0 : operatorId, apiModel.getEmail(), apiModel.getName(),
                apiModel.getOperatorName(), apiModel.getLoginVia());
    }
}
