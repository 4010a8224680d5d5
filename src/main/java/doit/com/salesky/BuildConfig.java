package doit.com.salesky;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "doit.com.agentsky";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "agentskyDoitProduction";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "1.0.80";
  // Field from build type: release
  // Fields from product flavor: agentsky
  public static final String FLAVOR_product = "agentsky";
  // Fields from product flavor: doit
  public static final String FLAVOR_company = "doit";
  // Fields from product flavor: production
  public static final String FLAVOR_type = "production";
}
