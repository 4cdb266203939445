/*
 * Turns a PIN-generation response into its result string for a ResultConverter; a null response
 * throws at the parameter check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_auth.usecases.GeneratePinUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class GeneratePinHandler extends ResultConverter<GeneratePinUseCase.GeneratePinResponse, String> {
    @Override
    protected String map(GeneratePinUseCase.GeneratePinResponse generatePinResponse) {
        Intrinsics.checkNotNullParameter(generatePinResponse, "data");
        return generatePinResponse.getResult();
    }
}
