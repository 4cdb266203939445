/*
 * Dagger provider method that exposes the Retrofit-built HomeApi, rejecting a null result through
 * checkNotNullFromProvides.
 */
package app.home;

import app.remote.HomeApi;

import retrofit2.Retrofit;

public final class HomeServiceProvider {

  public static HomeApi provideService(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeServiceHolder.Companion.createService(retrofit));
  }
}
