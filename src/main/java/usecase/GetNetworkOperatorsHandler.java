/*
 * Turns a network-operators response into the NetworkOperators it carries, as the map step of a
 * ResultConverter; a null response throws at the check.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.raltevia.domain_session.usecases.GetNetworkOperatorsUseCase;
import operators.NetworkOperators;
import kotlin.jvm.internal.Intrinsics;

public final class GetNetworkOperatorsHandler extends ResultConverter<GetNetworkOperatorsUseCase.Response, NetworkOperators> {
    @Override
    protected NetworkOperators map(GetNetworkOperatorsUseCase.Response response) {
        Intrinsics.checkNotNullParameter(response, "data");
        return response.getNetworkOperators();
    }
}
