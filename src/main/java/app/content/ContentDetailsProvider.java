/*
 * Supplies ContentService by having Retrofit build it through ContentServiceModule's factory, and
 * throws an exception instead of returning null.
 */
package app.content;

import api.ContentService;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class ContentDetailsProvider {
   public static ContentService provideContentDetailsService(Retrofit retrofit) {
      return Preconditions.checkNotNullFromProvides(ContentServiceModule.factory.createService(retrofit));
   }
}
