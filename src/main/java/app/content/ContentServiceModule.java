/*
 * Holds a static factory that turns a Retrofit instance into an implementation of the
 * ContentService interface.
 */
package app.content;

import api.ContentService;
import retrofit2.Retrofit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContentServiceModule {
    public static final ContentServiceModule.ContentServiceFactory factory = new ContentServiceModule.ContentServiceFactory((DefaultConstructorMarker)null);

    public static final class ContentServiceFactory {
        private ContentServiceFactory() {
        }

        public ContentServiceFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Asks Retrofit to create the interface implementation using that Retrofit's own
         * configuration; a null argument throws NullPointerException.
         */
        public final ContentService createService(Retrofit retrofit) {
            return retrofit.create(ContentService.class);
        }
    }
}
