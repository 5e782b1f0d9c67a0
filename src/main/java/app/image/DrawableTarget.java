/*
 * Receiver for a loaded drawable; setImageDrawable reports whether the drawable was applied.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {

    boolean setImageDrawable(Drawable drawable);
}
