/*
 * Process-wide holder for a weak reference to an Activity, written by the splash adapter when it
 * shows.
 */
package elnoto.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityRef {

    public WeakReference<Activity> activityRef;

    private ActivityRef() {
    }

    public static class ActivityRefHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ActivityRef instance = new ActivityRef();
    }
}
