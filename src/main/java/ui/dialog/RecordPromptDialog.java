/*
 * Shows a full-screen floating prompt whose image is loaded with Glide when the view is bound.
 * 1500 ms later, the handler starts a 500 ms animator from 1.0 to 0.0 with a
 * RecordPromptFadeListener attached. The animator is kept in a field so removeView can cancel it.
 * removeView also clears queued messages before removing the window, so no fade starts afterwards.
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


import com.bumptech.glide.Glide;
import com.meta.box.databinding.DialogGameRecordPromptBinding;

import app.realname.FloatingWindow;
import app.realname.RealNameDialogManager;

public final class RecordPromptDialog extends FloatingWindow {
    public DialogGameRecordPromptBinding binding;
    public ValueAnimator fadeAnimator;

    // starts the fade-out once the prompt has been shown
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message builds a fresh animator and overwrites the field, so removeView can
            // only cancel the latest one.
            fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(500L);
            if (fadeAnimator != null) {
                // This update listener does nothing, so no per-frame work is done here.
                fadeAnimator.addUpdateListener(EmptyAnimatorUpdateListener.INSTANCE);
                fadeAnimator.addListener(new RecordPromptFadeListener(RecordPromptDialog.this));
                fadeAnimator.start();
            }
        }
    };

    @Override
    public void removeView() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.removeView();
    }


    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = 201654568;
        layoutParams.type = 99;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
        DialogGameRecordPromptBinding inflate = DialogGameRecordPromptBinding.inflate(inflater);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onBindView(View view) {
        // The image load runs asynchronously, and the fade is scheduled without waiting for it.
        Glide.with(binding.getRoot()).asDrawable().load("https://cdn.example/1653985199392_775.png").into(binding.ivRecordPrompt);
        handler.sendEmptyMessageDelayed(1, 1500L);
    }
}
