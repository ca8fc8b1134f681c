package com.renleria.thtclub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renleria.thtclub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final boolean IS_DEBUG = false;
  public static final String TVIZ_API = "http://localhost:8089";
  public static final String TVIZ_WIDGET = "http://localhost:8089";
  public static final String DOMAIN = "http://localhost:8089";
  public static final String ACR_HOST = "http://localhost:8089";
  public static final String ACR_USER = "acr_user_placeholder";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "1.0.27";
}
