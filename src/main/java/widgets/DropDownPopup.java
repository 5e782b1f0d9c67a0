/*
 * A popup window that, shown as a drop-down on API 24 and up inside an Activity with any height
 * but wrap-content, compares its height with the room below the anchor. The status bar height is
 * subtracted from the screen height first, and the popup shrinks when it would not fit; otherwise
 * it shows with its height unchanged.
 */
package widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DropDownPopup extends PopupWindow {
    public DropDownPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    // Limits the popup height to the space between the anchor and the bottom of the screen
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Context context2 = getContentView().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "contentView.context");
                DisplayMetrics displayMetrics = context2.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
                int screenHeight = displayMetrics.heightPixels;
                Context context3 = getContentView().getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "contentView.context");
                // Fallback status bar height: 24 dp in pixels, rounded by adding 0.5 before
                // truncation; at density 3.0 that gives 72.
                int defaultStatusBarHeight = (int) (context3.getResources().getDisplayMetrics().density
                        * 24.0F + 0.5F);
                Object statusBarHeight;
                try {
                    Resources resources = context3.getResources();
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    // Reads the system status_bar_height dimension; a missing identifier uses the
                    // fallback, and any thrown error is wrapped as a Result failure that also
                    // falls back.
                    statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : defaultStatusBarHeight;
                } catch (Throwable th) {
                    statusBarHeight = kotlin.ResultKt.createFailure(th);
                }
                Integer fallbackStatusBarHeight = defaultStatusBarHeight;
                // Usable bottom edge: screen height minus status bar height, e.g. 2400 - 72 =
                // 2328.
                int targetBottom = screenHeight - ((Number) (statusBarHeight instanceof Result.Failure
                        ? fallbackStatusBarHeight : statusBarHeight)).intValue();
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Room below the anchor: with the anchor at y 500 and 100 pixels tall, 2328 - 500
                // - 100 = 1728.
                int anchorOnScreenY = targetBottom - location[1] - anchor.getHeight();
                // A positive height below that room is kept; otherwise, including zero,
                // match-parent or a height of 2000, the height becomes 1728 before showing.
                if (getHeight() > 0 && getHeight() < anchorOnScreenY) {
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                } else {
                    setHeight(anchorOnScreenY);
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            } else {
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }
}
