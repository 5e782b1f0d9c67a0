/*
 * Adds a popup's root view to the activity's window manager as its own window, with size, position
 * and flags chosen by a display mode, or updates the layout if the view is already attached. A
 * single shared instance is reached through the holder class. It returns whether the add or update
 * succeeded; a null activity or any thrown error gives false.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.util2.ScreenUtil;

public final class WindowDisplayer {
    public boolean displayView(Context context, Activity activity, View rootView, int mode) {
        String tag = "MOD_PAY";
        timber.log.Timber.Forest.d("%s displayView", tag);
        if (activity == null) {
            return false;
        }
        ScreenUtil.isLandscape(activity);

        // Starts from default LayoutParams, so an unknown mode keeps the default size and type.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ScreenUtil.getScreenHeight(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);

        // mode is the page's display mode, see PopupPage.getDisplayMode()
        switch (mode) {
            // Mode -1 fills the parent with only FLAG_FULLSCREEN set, so unlike the other modes
            // this window can take focus and key input.
            case -1:

                params.y = 0;
                params.gravity = Gravity.CENTER_VERTICAL;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                break;
            // Mode 0 is a wrap-content popup pinned top-left, 27 dp from the top.
            case 0:

                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // NOT_FOCUSABLE and NOT_TOUCH_MODAL let keys and touches outside the popup reach
                // the activity beneath, while WATCH_OUTSIDE_TOUCH still reports those outside
                // touches to the view.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                params.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
                params.gravity = Gravity.TOP | Gravity.START;
                params.y = ScreenUtil.dpToPx(context, 27.0F);
                // layoutInDisplayCutoutMode exists only from Android P; copying the activity's
                // value makes the popup treat a display cutout the same way the activity does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode = activity.getWindow()
                            .getAttributes().layoutInDisplayCutoutMode;
                }
                break;
            // Mode 1 uses the same flags and corner as mode 0 but sits 75 dp down, and it does not
            // copy the cutout mode.
            case 1:

                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                params.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;

                params.gravity = Gravity.TOP | Gravity.START;
                params.y = ScreenUtil.dpToPx(context, 75.0F);

                break;
            // Mode 2 fills the screen without taking focus, so key events stay with the activity.
            case 2:

                params.y = 0;
                params.x = 0;

                params.width = WindowManager.LayoutParams.MATCH_PARENT;

                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode = activity.getWindow()
                            .getAttributes().layoutInDisplayCutoutMode;
                }
                break;
            // Mode 3 is full height with the width fixed to the screen width in pixels, centered
            // vertically.
            case 3:

                params.y = 0;
                params.gravity = Gravity.CENTER_VERTICAL;
                params.width = screenWidth;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                break;
            default:
                break;
        }

        // RGBA_8888 gives the window an alpha channel, so transparent parts of the layout show
        // what lies beneath.
        params.format = PixelFormat.RGBA_8888;

        try {
            timber.log.Timber.Forest.d("%s displayView%s", tag, activity);
            // Adding a view that is already attached throws, so a view that is shown again gets
            // its params updated instead.
            if (rootView.isAttachedToWindow()) {
                WindowManager windowManager = activity.getWindowManager();
                windowManager.updateViewLayout(rootView, params);
            } else {
                WindowManager windowManager = activity.getWindowManager();
                windowManager.addView(rootView, params);
            }

            return true;
        } catch (Throwable e) {
            timber.log.Timber.Forest.e("%s displayView %s", tag, e);
        }

        return false;
    }

    private WindowDisplayer() {
    }

    public static class WindowDisplayerHolder {
        /**
         * Created when the holder class is first initialised, which the JVM does once and
         * thread-safely.
         */
        public static WindowDisplayer INSTANCE = new WindowDisplayer();
    }
}
