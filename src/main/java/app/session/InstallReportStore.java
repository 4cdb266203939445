package app.session;

import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Store contract for tracking whether the app-installed report has been sent.
 */
public interface InstallReportStore {

    /**
     * Reactive [Flow] that emits the install-reported state for the given [request].
     *
     * @param request the report request.
     * @return a [Flow] emitting the reported state.
     */
    @NotNull
    Flow<Boolean> observeReportState(@NotNull ReportAppInstalledUseCase.Request request);

    /**
     * Returns `true` if the app-installed report is marked as sent.
     */
    boolean isReported();

    /**
     * Persists whether the app-installed report has been sent.
     *
     * @param reported `true` to mark the report as sent.
     */
    void setReported(boolean reported);
}
