/*
 * Supplies a FollowedService for injection by delegating to ServiceModule's companion, with
 * Dagger's Preconditions rejecting a null result.
 */
package app.network.di;

import retrofit2.Retrofit;

import app.network.content.FollowedService;

import dagger.internal.Preconditions;


public final class FollowedServiceProvider {
  public static FollowedService provideFollowedService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.Companion.provideFollowedService(retrofit));
  }
}
