/*
 * Touch listener for an EditText inside a float window: on each press it changes the window's
 * layout flags and schedules a delayed task for the edit text.
 */
package app.floatwindow2;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.floatwindow.FloatManager;
import app.floatwindow.FloatWindowHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FloatEditTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final String floatTag;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        EditText editText = this.editText;
        String floatTag = this.floatTag;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        // 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture triggers this work.
        if (event.getAction() == 0) {
            FloatWindowHolder holder = FloatManager.INSTANCE.getHolder(floatTag);
            if (holder != null) {
                // Assigning 32 (FLAG_NOT_TOUCH_MODAL) replaces every flag set earlier instead of
                // adding to them.
                holder.getLayoutParams().flags = 32;
                holder.getWindowManager().updateViewLayout(holder.floatView, holder.getLayoutParams());
            }
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.b_2(editText, 3), 100L);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }

    public FloatEditTouchListener(EditText editText, String floatTag) {
        this.editText = editText;
        this.floatTag = floatTag;
    }
}
