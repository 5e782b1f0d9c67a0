package com.meta.android.bobtail.util;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Gives an ad's button its configured colour: a progress bar's bar, any other view's background.
 */
public final class ViewColorUtils {

    private ViewColorUtils() {
    }

    public static void setColor(View view, int color) {
        if (view instanceof ProgressBar) {
            ((ProgressBar) view).setProgressTintList(ColorStateList.valueOf(color));
        } else {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }
}
