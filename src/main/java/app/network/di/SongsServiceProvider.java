package app.network.di;

import retrofit2.Retrofit;

import app.network.content.ContentService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class SongsServiceProvider implements Factory<ContentService> {
  public static ContentService provideSongsService(Retrofit retrofit) {
    // Delegates to the companion and rejects a null result.
    return Preconditions.checkNotNullFromProvides(ServiceModule.Companion.provideSongsService(retrofit));
  }
}
