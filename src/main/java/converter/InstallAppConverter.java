/*
 * Reduces a ReportAppInstalledUseCase response to its isSuccess flag as a ResultConverter step. A
 * null response fails the parameter check first.
 */
package converter;

import app.core.mapping.ResultConverter;

import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class InstallAppConverter extends ResultConverter<ReportAppInstalledUseCase.Response, Boolean> {

    @Override
    protected Boolean map(ReportAppInstalledUseCase.Response data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.isSuccess();
    }
}
