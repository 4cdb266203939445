package app.quavozo;

public final class LikedSongsCountViewModelNameProvider implements km.a_2 {

  /**
   * Static provider method returning the class name through gm.b_2.c.
   */
  public static String getClassName() {
    return gm.b_2.c(LikedSongsCountViewModelName.getClassName());
  }
}
