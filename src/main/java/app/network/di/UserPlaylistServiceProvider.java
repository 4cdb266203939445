package app.network.di;

import retrofit2.Retrofit;

import app.network.content.PlaylistService;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class UserPlaylistServiceProvider implements Factory<PlaylistService> {
  public static PlaylistService provideUserPlaylistService(Retrofit retrofit) {
    // Delegates to the companion and throws on a null service.
    return Preconditions.checkNotNullFromProvides(ServiceModule.Companion.provideUserPlaylistService(retrofit));
  }
}
