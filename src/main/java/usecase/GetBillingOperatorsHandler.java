/*
 * Turns a billing-operators response into the NetworkOperators it carries, as the map step of a
 * ResultConverter.
 */
package usecase;

import app.core.mapping.ResultConverter;
import com.raltevia.domain_session.usecases.GetBillingOperatorsUseCase;
import operators.NetworkOperators;
import kotlin.jvm.internal.Intrinsics;

public final class GetBillingOperatorsHandler extends ResultConverter<GetBillingOperatorsUseCase.GetBillingOperatorsResponse, NetworkOperators> {
    @Override
    protected NetworkOperators map(GetBillingOperatorsUseCase.GetBillingOperatorsResponse getBillingOperatorsResponse) {
        // A null response throws here before any field is read.
        Intrinsics.checkNotNullParameter(getBillingOperatorsResponse, "data");
        return getBillingOperatorsResponse.getNetworkOperators();
    }
}
