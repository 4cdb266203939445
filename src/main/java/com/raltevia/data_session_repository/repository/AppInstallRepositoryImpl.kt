/*
 * Joins a remote install report to a stored flag. observeReportState turns the install source's
 * result stream into a Boolean flow through mapResult. isReported and setReported read and write
 * the single preference isAppLaunchAfterInstall.
 */
package com.raltevia.data_session_repository.repository

import app.session.InstallReportStore
import app.settings.PreferenceStore
import com.raltevia.data_common.mapResult
import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase
import kotlinx.coroutines.flow.Flow
import session.contracts.AppInstallSource

/**
 * Reports the install to the server and keeps the "first launch after install" flag in the
 * preferences.
 */
class AppInstallRepositoryImpl(
    private val prefsUtils: PreferenceStore,
    private val remoteInstallAppSource: AppInstallSource
) : InstallReportStore {

    override fun observeReportState(request: ReportAppInstalledUseCase.Request): Flow<Boolean> =
        remoteInstallAppSource.reportAppInstalled(request).mapResult()

    /**
     * Nothing here ties this flag to the report's outcome; only callers of setReported change it.
     */
    override fun isReported(): Boolean = prefsUtils.isAppLaunchAfterInstall

    override fun setReported(reported: Boolean) {
        prefsUtils.setAppLaunchAfterInstall(reported)
    }
}
