/*
 * Builds and shows popup pages. A builder collects extras for an activity, and show hands them to
 * the page, inflates its layout for the current orientation, adds the view through
 * WindowDisplayer, then calls the bind and ready hooks in that order.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PopupLauncher {

    public static LaunchBuilder newBuilder(Activity activity) {
        return new LaunchBuilder(activity);
    }

    @SuppressWarnings("WeakerAccess")
    public static class LaunchBuilder {
        /**
         * The reference is weak so a pending builder does not keep a finished activity alive; once
         * it is cleared, show quietly does nothing.
         */
        public final WeakReference<Activity> activityRef;
        public Map<String, Object> extras;

        private LaunchBuilder(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public LaunchBuilder putExtra(String name, Object value) {
            // Created on the first put; with no extras the page's params stay null, which
            // getParamOfType treats as empty.
            if (extras == null) extras = new HashMap<>();

            extras.put(name, value);
            return this;
        }

        public void show(PopupPage page, Context context) {
            Objects.requireNonNull(page, "page must be not null");

            if (activityRef == null || activityRef.get() == null) {

                return;
            }

            Map<String, Object> extras = this.extras;
            Activity activity = activityRef.get();
            if (activity == null) return;
            page.activityRef = new WeakReference<>(activity);
            // The builder's own map is handed over, not copied, so later putExtra calls on this
            // builder also change the page's params.
            page.params = extras;

            boolean isLandscape = page.getActivity() != null && page.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // A landscape layout id of 0 means none and falls back to the portrait layout.
            int resId = isLandscape ? (page.getLandscapeLayoutId() != 0 ? page.getLandscapeLayoutId() : page.getLayoutId()) : page.getLayoutId();
            page.view = LayoutInflater.from(context).inflate(resId, null, false);
            if (page.view != null) {

                if (page.getActivity() != null) {
                    WindowDisplayer.WindowDisplayerHolder.INSTANCE.displayView(context, page.getActivity(), page.view, page.getDisplayMode());
                    // Set whatever displayView returns, since its result is not checked.
                    page.state = 0;
                }
            }
            page.onBindView(page.view);
            page.onViewReady();
        }
    }
}
