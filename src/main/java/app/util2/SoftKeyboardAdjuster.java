/*
 * Holds the state shared with KeyboardLayoutListener for resizing an activity's content view
 * around the soft keyboard; constructing it registers that listener, which starts the resizing.
 * The activity must already have its content set, with a child at index 0 inside the FrameLayout
 * content parent and carrying FrameLayout.LayoutParams.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;

public class SoftKeyboardAdjuster {
    public WeakReference<Activity> activityRef; //弱引用，防止引用对象不被回收
    public View contentView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public FrameLayout.LayoutParams contentLayoutParams;
    public int originalHeight;
    /**
     * Tells the listener to record originalHeight on its first callback; lastVisibleHeight starts
     * at 0 until the first change is measured.
     */
    public boolean firstLayout = true;
    public int lastVisibleHeight;

    public SoftKeyboardAdjuster(Activity activity) {
        activityRef = new WeakReference<>(activity);
        FrameLayout contentParent = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentParent.getChildAt(0);
        layoutListener = new KeyboardLayoutListener(this);
        // 注册监听器
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The listener changes the height on this LayoutParams object and then calls
        // requestLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
