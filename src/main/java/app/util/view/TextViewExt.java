/*
 * Static helpers that set a TextView's top compound drawable from a resource id, and that log
 * through Timber with a fixed prefix and comma-joined arguments.
 */
package app.util.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public final class TextViewExt {

    public static final TextViewExt INSTANCE = new TextViewExt();

    /**
     * Only top is read: start, end and bottom are ignored, and those three sides are set to null.
     * Setting bit 2 of mask, or passing a null top, removes the drawable.
     */
    public static void setCompoundDrawable(TextViewExt receiver, TextView tv, Integer start, Integer top, Integer end, Integer bottom, int mask) {
        // bit 2 of mask means the top drawable was left out
        if ((mask & 2) != 0) {
            top = null;
        }
        Drawable drawable = null;
        if (top != null) {
            int resource = top.intValue();
            drawable = ResourcesCompat.getDrawable(tv.getResources(), resource, null);
        }
        if (drawable != null) {
            // setCompoundDrawables needs bounds set on the drawable, so they are given its
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    public static final void logInfo(Object... args) {
        // Arguments are joined by ", " with no limit, so logInfo("a", 1) logs "META-VERSE:: a, 1".
        timber.log.Timber.Forest.d("%s %s", "META-VERSE::", kotlin.collections.ArraysKt.joinToString(args, ", ", "", "", -1, "...", null));
    }

    public static final void logWarning(Object... message) {
        timber.log.Timber.Forest.w("%s %s", "META-VERSE::", kotlin.collections.ArraysKt.joinToString(message, ", ", "", "", -1, "...", null));
    }
}
