// Shared by the ad-SDK stand-ins (Kuaishou com.kwad.sdk, GDT com.qq.e, Pangle com.bytedance.sdk.openadsdk,
// GroMore com.bytedance.msdk), none of which is served here: the plain placeholder every ad of those
// stand-ins shows: a grey panel saying "广告"; a full-screen ad covers the activity for 5 seconds.
package adstandin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Placeholder {
    public static final long SHOW_MILLIS = 5000L;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    public static TextView panel(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Covers the activity with the panel, then takes it away after SHOW_MILLIS and runs onEnd. */
    public static void showFullScreen(Activity activity, View.OnClickListener onClick, final Runnable onEnd) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView view = panel(activity);
        view.setOnClickListener(onClick);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HANDLER.postDelayed(() -> {
            content.removeView(view);
            onEnd.run();
        }, SHOW_MILLIS);
    }
}
