package artists;

import cd.ArtistsApiService;

import co.Retrofit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ArtistsModule_ProvideEvreToService implements Factory {

  public static ArtistsApiService provideEvreToService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ArtistsServiceFactory.creator.createEvreToService(retrofit));
  }

}
