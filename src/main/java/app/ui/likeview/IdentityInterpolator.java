package app.ui.likeview;

import android.animation.TimeInterpolator;

import com.meta.box.ui.view.likeview.LikeView;

/**
 * Leaves animation progress unchanged, so motion is linear. The class is stateless, so one shared
 * instance serves every caller.
 */
public final class IdentityInterpolator implements TimeInterpolator {
    public static final IdentityInterpolator INSTANCE = new IdentityInterpolator();

    @Override
    public final float getInterpolation(float input) {
        // Output equals input: at 0.25 of the elapsed time, progress is also 0.25.
        return input;
    }
}
