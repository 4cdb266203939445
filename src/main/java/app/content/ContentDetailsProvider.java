package app.content;

import api.ContentDetailsService;
import co.Retrofit;
import gm.Preconditions;

public final class ContentDetailsProvider implements km.a_2 {
   public static ContentDetailsService provideContentDetailsService(Retrofit retrofit) {
      // Wraps the result in a non-null check so injection fails early if the factory ever returns
      // null.
      return Preconditions.c(ContentServiceModule.factory.createService(retrofit));
   }
}
