package aderror;

/**
 * An ad load or show failure: the app's own codes (1xxx set-up, 2xxx load, 3xxx show) as
 * constants, and an ad network's code and message carried over unchanged by the factories.
 */
public final class AdError2 {

    public static final AdError2 NO_AD = new AdError2(2001, "no ad");
    public static final AdError2 NO_LOAD_MANAGER = new AdError2(1001, "no load manager");
    public static final AdError2 NOT_SUPPORTED = new AdError2(1002, "not supported");
    public static final AdError2 NOT_READY = new AdError2(3001, "ad not ready");
    public static final AdError2 INVALID_PARAMS = new AdError2(1003, "invalid params");
    public static final AdError2 AD_NOT_READY = new AdError2(3001, "ad not ready");
    public static final AdError2 ACTIVITY_NULL = new AdError2(1004, "activity is null");
    public static final AdError2 paramError = new AdError2(1003, "invalid params");
    public static final AdError2 SHOW_ERROR = new AdError2(3002, "show error");
    public static final AdError2 NO_ACTIVITY = new AdError2(1004, "activity is null");
    public static final AdError2 LOAD_NOT_READY = new AdError2(2002, "load not ready");
    public static final AdError2 SLOT_MISSING = new AdError2(1005, "ad slot missing");
    public static final AdError2 NO_AD_LOADED = new AdError2(3003, "no ad loaded");
    public static final AdError2 LIBRARY_MISMATCH = new AdError2(1006, "ad library type mismatch");
    public static final AdError2 CONTAINER_NULL = new AdError2(1007, "container is null");
    public static final AdError2 AD_INVALID = new AdError2(3004, "ad invalid");
    public static final AdError2 UNSUPPORTED_TYPE = new AdError2(1002, "not supported");
    public static final AdError2 UNSUPPORTED_SPLASH_AD = new AdError2(1008, "splash ad not supported");
    public static final AdError2 LOAD_PARAM_ERROR = new AdError2(1003, "invalid params");
    public static final AdError2 EMPTY_AD = new AdError2(2001, "no ad");
    public static final AdError2 AD_NOT_LOADED = new AdError2(3003, "no ad loaded");
    public static final AdError2 timeoutError = new AdError2(2003, "load timeout");
    public static final AdError2 VIDEO_ERROR = new AdError2(3005, "video error");
    public static final AdError2 TIMEOUT = new AdError2(2003, "load timeout");
    public static final AdError2 SHOW_NO_ACTIVITY = new AdError2(1004, "activity is null");
    public static final AdError2 SHOW_NOT_READY = new AdError2(3001, "ad not ready");
    public static final AdError2 NO_CONTEXT_ERROR = new AdError2(1009, "context is null");
    public static final AdError2 NO_CONTAINER = new AdError2(1007, "container is null");
    public static final AdError2 NO_AD_RETURNED = new AdError2(2001, "no ad");
    public static final AdError2 NO_AD_AVAILABLE = new AdError2(3003, "no ad loaded");
    public static final AdError2 NOT_INITIALIZED = new AdError2(1010, "sdk not initialized");
    public static final AdError2 LOAD_TIMEOUT = new AdError2(2003, "load timeout");
    public static final AdError2 LOAD_NULL = new AdError2(2001, "no ad");
    public static final AdError2 LOAD_NO_ACTIVITY = new AdError2(1004, "activity is null");
    public static final AdError2 LOAD_MANAGER_NULL = new AdError2(1001, "no load manager");
    public static final AdError2 INVALID_UNIT_ID = new AdError2(1011, "invalid unit id");
    public static final AdError2 INVALID_SCENE_ID = new AdError2(1012, "invalid scene id");
    public static final AdError2 CONTEXT_NULL = new AdError2(1009, "context is null");
    public static final AdError2 CONFIG_MISSING = new AdError2(1013, "ad config missing");
    public static final AdError2 AD_TYPE_MISMATCH = new AdError2(1006, "ad library type mismatch");
    public static final AdError2 AD_NULL = new AdError2(3003, "no ad loaded");
    public static final AdError2 AD_NOT_READY_ERROR = new AdError2(3001, "ad not ready");
    public static final AdError2 UNSUPPORTED_MATERIAL = new AdError2(1014, "unsupported material");
    public static final AdError2 UNSUPPORTED_IMAGE_MODE = new AdError2(1015, "unsupported image mode");
    public static final AdError2 RENDER_FAILED = new AdError2(3006, "render failed");
    public static final AdError2 RENDER_FAIL = new AdError2(3006, "render failed");
    public static final AdError2 NULL_CONTEXT = new AdError2(1009, "context is null");
    public static final AdError2 NULL_ACTIVITY = new AdError2(1004, "activity is null");
    public static final AdError2 NO_UNIT_ID = new AdError2(1011, "invalid unit id");
    public static final AdError2 NO_FILL = new AdError2(2001, "no ad");
    public static final AdError2 NO_CACHED_AD = new AdError2(3003, "no ad loaded");
    public static final AdError2 NO_BIDDING_PLACEMENT = new AdError2(1016, "no bidding placement");
    public static final AdError2 NO_ACTIVITY_FOR_SHOW = new AdError2(1004, "activity is null");
    public static final AdError2 INIT_FAILED = new AdError2(1017, "sdk init failed");
    public static final AdError2 INIT_ERROR = new AdError2(1017, "sdk init failed");
    public static final AdError2 GAME_PKG_NAME_EMPTY = new AdError2(1018, "game package name empty");
    public static final AdError2 GAME_NOT_INSTALLED = new AdError2(1019, "game not installed");
    public static final AdError2 APP_ID_ERROR = new AdError2(1020, "invalid app id");
    public static final AdError2 AD_ID_INVALID = new AdError2(1011, "invalid unit id");
    public static final AdError2 AD_EMPTY = new AdError2(2001, "no ad");

    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    private static AdError2 sdkError(String stage, String provider, int code, String message) {
        return new AdError2(code, stage + " " + provider + ": " + message);
    }

    public static AdError2 create(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 loadError(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 createLoadError(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 of(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 buildLoadError(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 loadFail(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 loadFailed(String provider, int code, String message) {
        return sdkError("load", provider, code, message);
    }

    public static AdError2 showError(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    public static AdError2 createShowError(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    public static AdError2 buildShowError(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    public static AdError2 showFail(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    public static AdError2 playError(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    public static AdError2 renderFailed(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    public static AdError2 createVideoError(String provider, int code, String message) {
        return sdkError("show", provider, code, message);
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + ", message='" + message + "'}";
    }
}
