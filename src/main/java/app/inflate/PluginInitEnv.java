/*
 * Answers environment queries by tag string and logs each answer. Values include fixed flags, the
 * application, build version values, an Intent carrying the version name and two durations. Any
 * tag not listed yields null.
 */
package app.inflate;

import android.app.Application;
import android.content.Intent;

import com.meta.box.BuildConfig;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PluginInitEnv {
    public final Application application;

    public final Lazy autoTestFlag;

    public PluginInitEnv(Application application) {
        this.application = application;
        // The check opens the host APK, so it runs only on the first IS_AUTO_TEST query, and its
        // result is cached after that.
        autoTestFlag = LazyKt.lazy(AutoTestCheck.INSTANCE);
    }

    public final Object getEnvValue(String tag) {
        Object value;
        switch (tag) {
            case "AUTO_PLUGIN_PROCESS":
                value = Boolean.TRUE;
                break;
            case "MY_APPLICATION":
                value = application;
                break;
            case "META_APP_VERSION_CODE":
                value = BuildConfig.META_VERSION_CODE;
                break;
            case "META_APP_VERSION_NAME":
                value = BuildConfig.META_VERSION_NAME;
                break;
            case "META_SERVICE_INIT_INTENT": {
                Intent intent = new Intent();
                // The returned Intent carries only the appVersion extra.
                value = intent;
                intent.putExtra("appVersion", BuildConfig.META_VERSION_NAME);
                break;
            }
            case "RECOMMENDED_LIFE_PERIOD":
                // 8 hours in seconds: 8 × 3600 = 28800, boxed as an Integer.
                value = (int) TimeUnit.HOURS.toSeconds(8L);
                break;
            case "IS_SEND_LOG":
                value = Boolean.FALSE;
                break;
            case "IS_AUTO_TEST":
                // The first call propagates whatever AutoTestCheck throws, such as an IOException
                // raised unchecked.
                value = ((Boolean) autoTestFlag.getValue()).booleanValue();
                break;
            case "KILL_HOST_ENABLE_WHEN_PLUGIN":
                value = Boolean.FALSE;
                break;
            case "PERMISSION_REQUEST_IN_PLUGIN_APP":
                value = Boolean.TRUE;
                break;
            case "GAME_CACHE_EXPIRED":
                // 1 hour in milliseconds, 3600000, boxed as a Long, unlike the Integer returned
                // for RECOMMENDED_LIFE_PERIOD.
                value = TimeUnit.HOURS.toMillis(1L);
                break;
            default:
                value = null;
                break;
        }
        // Every tag is logged, including unknown ones that map to null.
        timber.log.Timber.Forest.d("VirtualCore onInitEnv tag:%s to %s", new Object[]{tag, value});
        return value;
    }
}
