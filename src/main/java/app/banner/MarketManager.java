/*
 * Shared singleton, created through MarketContext, that reads query parameters from URIs and
 * forwards activity lifecycle changes to the floating service.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import app.util.AppHolder;

import com.market.sdk.FloatService;

import java.util.Objects;

public class MarketManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile MarketManager instance;

    public static String getQueryParam(MarketManager manager, Uri uri, String key) {
        Objects.requireNonNull(manager);
        if (uri == null || !uri.isHierarchical()) return "";
        return uri.getQueryParameter(key);
    }

    /**
     * The activity's toString identifies it. Any exception is logged and turned into false.
     */
    public boolean notifyLifecycle(Activity activity, int state) {
        try {
            FloatService.openService(AppHolder.getContext(), null).lifecycleChanged(activity.toString(), state);
            return true;
        } catch (Exception e) {
            Log.e("MarketManager", e.toString());
            return false;
        }
    }

}
