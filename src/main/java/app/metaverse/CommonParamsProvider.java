/*
 * Builds the common request parameters as an immutable map of five string entries: app version
 * code, device id, own package name, platform and login token. Each invoke reads the device id and
 * token again, so a later login or device-id change shows up in the next map. The shared instance
 * can be used as a factory wherever these values are needed.
 */
package app.metaverse;

import com.meta.box.BuildConfig;

import app.interactor.DeviceInfo2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonParamsProvider extends Lambda implements Function0 {
    public final static CommonParamsProvider instance = new CommonParamsProvider();

    public CommonParamsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Pair[] pairs = new Pair[5];
        String versionCode;
        String deviceId;
        String packageName;
        String authToken;
        versionCode = String.valueOf(BuildConfig.META_VERSION_CODE);
        pairs[0] = new Pair<>("app_version_code", versionCode);
        MetaVerseState state = MetaVerseState.INSTANCE;
        // The device id comes from a lazily resolved service, so the first invoke resolves it. The
        // id is the effective user id, not a hardware identifier.
        deviceId = ((DeviceInfo2) MetaVerseState.metaVerseServiceLazy.getValue()).getEffectiveUserId();
        pairs[1] = new Pair<>("device_id", deviceId);
        packageName = BuildConfig.APPLICATION_ID;
        pairs[2] = new Pair<>("self_package_name", packageName);
        pairs[3] = new Pair<>("platform", "android");
        // A missing login token becomes an empty string, so the "Authorization" entry is present
        // with a non-null value even when no user is logged in.
        authToken = state.getDataStores().getUserStore().getLoginToken();
        if (authToken == null) {
            authToken = "";
        }
        pairs[4] = new Pair<>("Authorization", authToken);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
