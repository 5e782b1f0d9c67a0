/*
 * Builds a state list animator that animates a view's elevation to 0 or to a given value, with a
 * duration read from an integer resource.
 */
package app.view.motion;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.R;

@RequiresApi(21)
public class AppBarElevationHelper {
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    /** Animates the view's elevation between 0 and the given value depending on its lift state. */
    public static void applyElevation(@NonNull View view, float elevation) {
        int integer = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The negative attribute means not lifted. The animator uses the first matching state set,
        // so this entry must come before the plain enabled one, which would otherwise also catch
        // liftable views that are not lifted.
        int[] liftableStates = {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted};
        ObjectAnimator liftableAnimator = ObjectAnimator.ofFloat(view, "elevation", 0.0f);
        long duration = integer;
        stateListAnimator.addState(liftableStates, liftableAnimator.setDuration(duration));
        stateListAnimator.addState(new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
        // The empty set matches disabled views and drops elevation to 0 at once.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }
}
