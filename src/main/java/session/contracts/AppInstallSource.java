/*
 * Declares one method that takes a ReportAppInstalledUseCase request and returns a Flow of Boolean
 * Results.
 */
package session.contracts;

import app.result.Result;

import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase;

import kotlinx.coroutines.flow.Flow;

public interface AppInstallSource {
    Flow<Result<Boolean>> reportAppInstalled(ReportAppInstalledUseCase.Request request);
}
