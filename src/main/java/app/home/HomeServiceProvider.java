package app.home;

import app.remote.HomeApi;

import co.s_2;

public final class HomeServiceProvider implements km.a_2 {

  /**
   * Static provider method delegating to the companion creator on each call.
   */
  public static HomeApi provideService(s_2 retrofit) {
    return gm.b_2.c(HomeServiceHolder.Companion.createService(retrofit));
  }
}
