/*
 * Supplies a PlaylistService for injection by delegating to ServiceModule's companion, with
 * Dagger's Preconditions rejecting a null result.
 */
package app.network.di;

import retrofit2.Retrofit;

import app.network.content.PlaylistService;

import dagger.internal.Preconditions;


public final class UserPlaylistServiceProvider {
  public static PlaylistService provideUserPlaylistService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.Companion.provideUserPlaylistService(retrofit));
  }
}
