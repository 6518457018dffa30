package net.renrarix.situate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "net.renrarix.pucminas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pucminas";
  public static final int VERSION_CODE = 139;
  public static final String VERSION_NAME = "6.0.4";
  public static final Boolean DEBUG_MODE = false;
}
