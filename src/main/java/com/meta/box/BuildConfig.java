package com.meta.box;

/**
 * Build-time constants of a debug build of this package. The HTTP API is the replacement server of
 * stubs/ on this machine.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.meta.box.party";
    public static final String BUILD_TYPE = "debug";
    public static final boolean LOG_DEBUG = true;
    public static final boolean CRASH_SHOW = true;
    public static final int META_VERSION_CODE = 1;
    public static final String META_VERSION_NAME = "1.0.0";
    public static final int REAL_APK_VERSION_CODE = 1;
    public static final String REAL_APK_VERSION_NAME = "1.0.0";
    /** The API's RSA public key (X.509, Base64) that passwords are encrypted with: the server's of this machine. */
    public static final String API_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCx7oTWyKoZucZyFlByk7+wh5wc7TG0P7l0p4sFjDCUNBPLPZkEFry+9EF/VBTyFR9Mr14kdvR92oxbv4QCWoobp4JHm+urQ1DIjOTHIVU6abdCXiwbniS/xht/+/FNYEide+UmqXSUTEWGoQcRACsWQiTeL51o8P7qll9MjPWjswIDAQAB";
    public static final String BASE_URL = "http://localhost:8033/";
    public static final String ANALYTICS_MONITOR = "http://localhost:8033/";
    public static final String META_VERSE_HOTFIX_URL = "http://localhost:8033/";
    public static final String PANDORA_ENV_TYPE = "Test";
    /** Pandora's remote config (a non-online build's), its event upload, and the domain-list config: this machine. */
    public static final String PANDORA_URL = "http://localhost:8033/";
    public static final String ANALYTICS_PUSH_URL = "http://localhost:8033/";
    public static final String DOMAIN_CONFIG_URL = "http://localhost:8033/";
    public static final String MOD_AD_DEX_ENV_TYPE = "Test";
    public static final String MGS_ENV_TYPE = "Test";
    public static final boolean IS_DOWNLOAD_FULL_LIB = false;
    public static final String QQ_APP_PAY_ID = "";
    public static final String MW_HOTFIX_FILE = "mw_hotfix.zip";
    public static final String MW_HOTFIX_VERSION = "0";
    public static final String MW_HOTFIX_VERSION_FILE = "mw_hotfix_version.txt";
    public static final String MW_HOTFIX_VERSION_CODE_FILE = "mw_hotfix_version_code.txt";
}
