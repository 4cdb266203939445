/*
 * Copies a generic remote response's success flag and message into a BasicResponse.
 */
package app.mapper2;

import com.raltevia.data_common.entity.GenericResponse;

import kotlin.jvm.internal.Intrinsics;
import app.playlist.model.BasicResponse;

/**
 * Converts remote generic responses into domain models.
 */
public final class GenericResponseMapper {
    public BasicResponse toActionResult(GenericResponse domainModel) {
        Boolean success = domainModel.isSuccess();
        // Both checks throw NullPointerException on a missing field, so a BasicResponse is built
        // only with a real flag and message.
        Intrinsics.checkNotNull(success);
        String msg = domainModel.getMsg();
        Intrinsics.checkNotNull(msg);
        BasicResponse basicResponse = new BasicResponse(success, msg);
        return basicResponse;
    }
}
