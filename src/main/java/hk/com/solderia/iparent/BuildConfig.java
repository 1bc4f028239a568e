package hk.com.solderia.iparent;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hk.com.solderia.istudent.peacetaikoo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "peacetaikoo";
  public static final int VERSION_CODE = 454;
  public static final String VERSION_NAME = "1.0.11";
  public static final String WEB_BUILD_TYPE = "prod";
}
