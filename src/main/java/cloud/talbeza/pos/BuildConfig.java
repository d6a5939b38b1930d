package cloud.talbeza.pos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cloud.talbeza.pos";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "enGeneric";
  public static final int VERSION_CODE = 147;
  public static final String VERSION_NAME = "2.2.147";
  public static final Boolean USE_CAMERA = true;
}
