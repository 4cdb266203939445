/*
 * Reads a boolean from an InstallReportStore: isAppInstalled returns the store's isReported result
 * unchanged, and the constructor rejects a null store.
 */
package app.preference;

import app.session.InstallReportStore;

import kotlin.jvm.internal.Intrinsics;

public final class AppInstallPreference {

    private final InstallReportStore appInstallRepository;

    public AppInstallPreference(InstallReportStore appInstallRepository) {
        Intrinsics.checkNotNullParameter(appInstallRepository, "appInstallRepository");
        this.appInstallRepository = appInstallRepository;
    }

    public final boolean isAppInstalled() {
        return appInstallRepository.isReported();

    }
}
