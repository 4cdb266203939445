package app.quavozo;

public final class LikedSongsCountViewModelNameProvider {

  /**
   * Static provider method returning the class name through Preconditions.checkNotNullFromProvides.
   */
  public static String getClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LikedSongsCountViewModelName.getClassName());
  }
}
