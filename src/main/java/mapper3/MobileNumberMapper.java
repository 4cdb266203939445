/*
 * Extracts the MSISDN from a mobile number API model and turns a missing number into an empty
 * string.
 */
package mapper3;

import com.raltevia.data_session_remote.networking.model.mobilenumber.MobileNumberApiModel;

import kotlin.jvm.internal.Intrinsics;

public final class MobileNumberMapper {

    public String map(MobileNumberApiModel domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");

        String mobile = domainModel.getMsisdn();
        return mobile == null ? "" : mobile;
    }
}
