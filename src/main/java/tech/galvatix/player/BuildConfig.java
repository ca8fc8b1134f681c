package tech.galvatix.player;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "tech.galvatix.player";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "mobile";
  public static final String VERSION_NAME = "4.2.0";
  public static final int PLAYBACK_STATUS_RANDOM_LIMIT_SEC = 59;
  public static final int MIN_TEST_API_VERSION = 19;
  public static final long STREAMS_REQUEST_DELAY_MIN = 5L;
  public static final String PROD_API_ROOT = "http://localhost:8089";
  public static final String TEST_API_ROOT = "http://localhost:8089";
  public static final String TEST_API_COOKIE = "YOUR_TEST_API_COOKIE";
  public static final String UMA_SENTRY_2_DSN = "https://YOUR_SENTRY_KEY@sentry2.example/YOUR_SENTRY_PROJECT_ID";
  public static final String UMA_SENTRY_3_DSN = "https://YOUR_SENTRY_KEY@sentry3.example/YOUR_SENTRY_PROJECT_ID";
  public static final String ERROR_LOG_URL = "http://localhost:8089/player_ads/errors";
}
