/*
 * Supplies the ArtistsApiService binding by delegating to the shared ArtistsServiceFactory
 * creator, rejecting a null result with Dagger's provides check.
 */
package artists;

import api.ArtistsApiService;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class ArtistsModule_ProvideEvreToService {

  public static ArtistsApiService provideEvreToService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ArtistsServiceFactory.creator.createEvreToService(retrofit));
  }

}
