package coloring.draw.drawing.games;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "coloring.draw.drawing.games";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1371;
  public static final String VERSION_NAME = "1.371";
}
