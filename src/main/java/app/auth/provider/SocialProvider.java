/*
 * Represents providers as singleton objects: each nested subclass exposes one INSTANCE and passes
 * a fixed uppercase name to the base class, and getName returns that name unchanged.
 */
package app.auth.provider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SocialProvider {
   private final String name;

   private SocialProvider(String name) {
      this.name = name;
   }

   /**
    * Forwards to the private constructor and ignores the marker; both nested subclasses pass null
    * for it.
    */
   public SocialProvider(String name, DefaultConstructorMarker marker) {
      this(name);
   }

   public final String getName() {
      return this.name;
   }

   public static final class Facebook extends SocialProvider {
      public static final Facebook INSTANCE = new Facebook();

      private Facebook() {
         super("FACEBOOK", (DefaultConstructorMarker)null);
      }
   }

   public static final class Gmail extends SocialProvider {
      public static final Gmail INSTANCE = new Gmail();

      private Gmail() {
         super("GMAIL", (DefaultConstructorMarker)null);
      }
   }
}
