/*
 * Shows a full-screen floating countdown. Each handler message lowers the count and displays it
 * with a 500 ms animator running from 0.2 to 1.2 to 1.0. When the count reaches zero, it runs
 * onFinish and removes the window. The first tick is sent 200 ms after the view is bound.
 * removeView drops queued ticks, so none fires after the window is gone.
 */
package ui.dialog;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;


import app.anim.AnimationUpdateListener;
import app.realname.FloatingWindow;
import app.realname.RealNameDialogManager;

import com.meta.box.databinding.DialogGameCountDownBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CountDownDialog extends FloatingWindow {
    public final Function0<Unit> onFinish;
    public int remainingSeconds;
    public DialogGameCountDownBinding binding;
    /**
     * Built in the instance initializer with the no-argument Handler constructor, so it binds to
     * the Looper of the thread that constructs the dialog, and that thread must have one. The tick
     * reads binding, so createView must have run first.
     */
    public final Handler handler;
    {
        // ticks once per message: shows the next number, or finishes when the count runs out
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                remainingSeconds--;
                if (remainingSeconds > 0) {
                    binding.tvCount.setText(String.valueOf(remainingSeconds));
                    ValueAnimator valueAnimation = ValueAnimator.ofFloat(0.2F, 1.2F, 1.0F).setDuration(500L);
                    valueAnimation.addUpdateListener(new AnimationUpdateListener(CountDownDialog.this, 1));
                    valueAnimation.addListener(new CountDownAnimatorListener(CountDownDialog.this));
                    valueAnimation.start();
                } else {
                    onFinish.invoke();
                    removeView();
                }
            }
        };
    }

    public CountDownDialog(int countDownSeconds, Function0<Unit> onFinish) {
        this.onFinish = onFinish;
        // The count starts one higher because each tick decrements before displaying. For
        // countDownSeconds 3 the value starts at 4: ticks show 3, 2 and 1, then the fourth tick
        // reaches 0 and finishes. With 0 or less, the first tick finishes at once and no number is
        // shown.
        this.remainingSeconds = countDownSeconds + 1;
    }

    @Override
    public void removeView() {
        super.removeView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = 201654568;
        layoutParams.type = 99;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // layoutInDisplayCutoutMode exists only from Android P on, so older versions keep the
            // default.
            layoutParams.layoutInDisplayCutoutMode = RealNameDialogManager.INSTANCE.getActivity().getWindow().getAttributes().layoutInDisplayCutoutMode;
        }
        layoutParams.format = 1;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        DialogGameCountDownBinding inflate = DialogGameCountDownBinding.inflate(inflater);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onBindView(View view) {
        handler.sendEmptyMessageDelayed(1, 200L);
    }
}
