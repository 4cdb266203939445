/*
 * Counterpart to AppInstallPreference on the InstallReportStore type: setAppInstalled forwards its
 * argument unchanged to setReported, and the constructor rejects a null store.
 */
package app.preference;

import app.session.InstallReportStore;

import kotlin.jvm.internal.Intrinsics;

public final class AppInstallWriter {

    private final InstallReportStore appInstallRepository;

    public AppInstallWriter(InstallReportStore appInstallRepository) {
        Intrinsics.checkNotNullParameter(appInstallRepository, "appInstallRepository");
        this.appInstallRepository = appInstallRepository;
    }

    public final void setAppInstalled(boolean installed) {
        appInstallRepository.setReported(installed);
    }
}
