package artists;

import cd.ArtistsApiService;

import co.Retrofit;

import xm.DefaultConstructorMarker;
import xm.Intrinsics;

public abstract class ArtistsServiceFactory {

  public static final Creator creator = new Creator(null);

  public static final class Creator {
    private Creator() {}

    public Creator(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final ArtistsApiService createEvreToService(Retrofit retrofit) {
      Intrinsics.f(retrofit, "retrofit");
      Object create = retrofit.create(ArtistsApiService.class);
      Intrinsics.e(create, "retrofit.create(EvreToService::class.java)");
      return (ArtistsApiService) create;
    }
  }
}
