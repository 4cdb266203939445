/*
 * Supplies a ContentService for injection through ServiceModule's companion, with Dagger's
 * Preconditions rejecting a null result.
 */
package app.network.di;

import retrofit2.Retrofit;

import app.network.content.ContentService;

import dagger.internal.Preconditions;


public final class SongsServiceProvider {
  public static ContentService provideSongsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.Companion.provideSongsService(retrofit));
  }
}
