/*
 * Builds the Retrofit-backed ArtistsApiService through one static Creator, checking that neither
 * the Retrofit argument nor the proxy it creates is null.
 */
package artists;

import api.ArtistsApiService;

import retrofit2.Retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArtistsServiceFactory {

  public static final Creator creator = new Creator(null);

  public static final class Creator {
    private Creator() {}

    /**
     * The marker argument is never read; this constructor only forwards to the private one so the
     * static field can be built with a null argument.
     */
    public Creator(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final ArtistsApiService createEvreToService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      Object create = retrofit.create(ArtistsApiService.class);
      Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(EvreToService::class.java)");
      return (ArtistsApiService) create;
    }
  }
}
