/*
 * Builds an open-platform SDK config from a fixed client key and publishes it through
 * AppUtils.sdkConfig, but only when that key is non-empty.
 */
package app.startup2;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import app.util2.AppUtils;

public final class AppKeyInit extends Lambda implements Function0 {
    public static final AppKeyInit INSTANCE = new AppKeyInit();

    @Override
    public Object invoke() {
        DouYinOpenConfig appKeyConfig = new DouYinOpenConfig("YOUR_CLIENT_KEY");
        // With a null or empty key nothing is assigned, so AppUtils.sdkConfig keeps whatever value
        // it already held.
        if (!TextUtils.isEmpty(appKeyConfig.clientKey)) {
            AppUtils.sdkConfig = appKeyConfig;
        }
        return Unit.INSTANCE;
    }

    public AppKeyInit() {
        super(0);
    }
}
