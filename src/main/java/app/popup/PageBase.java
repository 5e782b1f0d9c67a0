/*
 * Base for popup pages that holds a weak reference to the host activity and a parameter map, and
 * reads typed values from that map.
 */
package app.popup;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class PageBase {
    public WeakReference<Activity> activityRef;
    public Map<String, Object> params;

    @Nullable
    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    @Nullable
    public final <T> T getParamOfType(String key, Class<T> clazz) {
        Map<String, Object> map = params != null ? params : new HashMap<>();
        T value = null;
        if (!TextUtils.isEmpty(key) && !map.isEmpty() && map.containsKey(key)) {
            Object o = map.get(key);

            // The class must match exactly, so a stored Integer asked for as Number.class yields
            // null.
            if (o != null && o.getClass() == clazz) {
                value = clazz.cast(o);
            }
        }

        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamOr(String key, T defValue) {
        // defValue must be non-null, because its runtime class picks the type. With a stored
        // Integer 3, getParamOr("count", 5) returns 3, but with a stored Long 3L it returns 5.
        Object value = getParamOfType(key, defValue.getClass());
        return value != null ? (T) value : defValue;
    }
}
