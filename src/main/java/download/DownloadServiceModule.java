/*
 * Dagger provider that obtains DownloadApi from the shared factory and fails through Preconditions
 * if the provided value is null.
 */
package download;

import download2.DownloadApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DownloadServiceModule {
    public DownloadServiceModule() {

    }

    public static DownloadApi provideDownloadService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(DownloadServiceFactory.Default.createDownloadService(retrofit));
    }
}
