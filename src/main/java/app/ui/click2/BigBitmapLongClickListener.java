/*
 * Shared long-click listener that only logs the view's width, height and height-to-width ratio,
 * then returns true to consume the event.
 */
package app.ui.click2;

import android.view.View;

public final class BigBitmapLongClickListener implements View.OnLongClickListener {
    public static final BigBitmapLongClickListener INSTANCE = new BigBitmapLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        // A zero width gives Infinity or NaN here, not an exception.
        timber.log.Timber.tag("Share-BigBitmap").d("get imageview size-> width:" + v.getWidth() + " height:" + v.getHeight() + " radio:" + (v.getHeight() / (float) v.getWidth()));
        return true;
    }
}
