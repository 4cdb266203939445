package app.home;

import app.remote.HomeApi;

import co.s_2;

public final class HomeServiceProvider {

  /**
   * Static provider method delegating to the companion creator on each call.
   */
  public static HomeApi provideService(s_2 retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeServiceHolder.Companion.createService(retrofit));
  }
}
