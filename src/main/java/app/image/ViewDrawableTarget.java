/*
 * Drawable target that applies images to a view held through a weak reference, so a pending load
 * does not keep the view alive, and it applies them only on the main thread.
 */
package app.image;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewDrawableTarget implements DrawableTarget {

    public Reference<View> viewRef;

    public ViewDrawableTarget(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        // Off the main thread nothing is set and false is returned, and a collected view also
        // gives false; the view must be an ImageView, since it is cast.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            View view = viewRef.get();
            if (view != null) {
                ((ImageView) view).setImageDrawable(drawable);
                // An AnimationDrawable is started right after it is set, so it plays without a
                // separate call.
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
                return true;
            } else {
                return false;
            }
        } else {
            timber.log.Timber.Forest.d("Can't set a drawable into view. You should call ImageLoader on UI thread for it", new Object[0]);
            return false;
        }
    }
}
