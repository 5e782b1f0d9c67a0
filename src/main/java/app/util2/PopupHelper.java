/*
 * Holds the settings for a popup window and looks up views inside its content view, caching each
 * lookup by view id.
 */
package app.util2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupHelper {
    public View contentView;
    public final Context context;
    public boolean focusable;
    public int gravity;
    public boolean outsideTouchable;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public boolean clippingEnabled = true;
    public final SparseArray<View> viewCache = new SparseArray<>();
    public PopupWindow popupWindow = null;

    /**
     * A new helper starts focusable and outside-touchable, with no offset and with clipping
     * enabled.
     */
    public PopupHelper(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.context = context;
        this.outsideTouchable = true;
        this.focusable = true;
        this.gravity = -1;
    }

    /**
     * Returns the view from the cache, or finds it in contentView and caches it. A null from
     * findViewById is cached too, but a null cache hit triggers a new search, so a view added
     * later is still found. The cast to T is unchecked, so a wrong type fails with
     * ClassCastException at the caller.
     */
    public final <T extends View> T findView(int viewId) {
        View view = this.viewCache.get(viewId);
        View root = this.contentView;
        if (root != null) {
            if (view == null) {
                view = root.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }
            return (T) view;
        }
        timber.log.Timber.tag("SamKe_PopwindowUtil").i("mContentView is null!");
        return null;
    }
}
