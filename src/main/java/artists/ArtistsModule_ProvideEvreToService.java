package artists;

import cd.ArtistsApiService;

import co.Retrofit;

import gm.Preconditions;

import km.Factory;

public final class ArtistsModule_ProvideEvreToService implements Factory {

  public static ArtistsApiService provideEvreToService(Retrofit retrofit) {
    return Preconditions.c(ArtistsServiceFactory.creator.createEvreToService(retrofit));
  }

}
