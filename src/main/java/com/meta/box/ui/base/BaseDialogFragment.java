/*
 * Base dialog fragment that takes its content from a subclass view binding and sizes, dims,
 * positions and sets dismissal rules for the dialog window from overridable hooks. onCreate
 * applies the style, onCreateView creates the ViewBindingLifecycleOwner and returns the binding
 * root, and onViewCreated configures the window, then calls init() and, once per attachment,
 * loadFirstData(). onDestroyView tears the owner down, after which viewBindingLifecycleOwner()
 * throws until the next onCreateView. Showing is skipped once the manager's state is saved, and
 * dismissal always allows state loss.
 */
package com.meta.box.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;
import com.meta.box.util.property.ViewBindingHost;
import com.meta.box.util.property.ViewBindingLifecycleOwner;

import app.crash.ContextExtKt;

import yn.Intrinsics;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements ViewBindingHost {
    /**
     * Guards loadFirstData so a view recreated while still attached reruns init() but not the data
     * load; cleared in onDetach.
     */
    private boolean isLoadFirstData;
    private ViewBindingLifecycleOwner viewBindingLifecycleOwner;

    private final int getWidth(Context context) {
        int marginHorizontal = marginHorizontal(context);
        float widthRatio = widthRatio();
        int windowWidth = windowWidth(context);
        // Example: ratio 0.8 on a 1080 px display gives 864, and a margin of 16 then leaves 832;
        // with no ratio and the default -1, the same margin gives 1080 - 32 = 1048. Negative
        // widths other than -1 ignore the margin.
        if (widthRatio > 0.0f) {
            windowWidth = (int) (((float) ContextExtKt.getDisplayMetrics(context, "context", "context.resources.displayMetrics").widthPixels) * widthRatio);
        }
        // The horizontal margin applies to a positive width or to MATCH_PARENT (-1)
        return (marginHorizontal <= 0 || (windowWidth <= 0 && windowWidth != -1)) ? windowWidth : windowWidth == -1 ? ContextExtKt.getDisplayMetrics(context, "context", "context.resources.displayMetrics").widthPixels - (marginHorizontal * 2) : windowWidth - (marginHorizontal * 2);
    }

    // Consumes the first back key press when onBackPressed() handled it or back may not dismiss the dialog
    private static final boolean handleBackKey(BaseDialogFragment baseDialogFragment, boolean z, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Intrinsics.f(baseDialogFragment, "this$0");
        // Only key code 4 with repeat count 0 is considered; repeats and other keys return false
        // and keep the dialog's default handling.
        if (i != 4 || keyEvent.getRepeatCount() != 0 || (!baseDialogFragment.onBackPressed() && z)) {
            return false;
        }
        return true;
    }

    private final void setGravity(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            int gravity = gravity();
            // Any other gravity() value is ignored and the window keeps its current gravity.
            if (gravity == 17 || gravity == 48 || gravity == 80) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = gravity;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void dismiss() {
        // Routed through dismissAllowingStateLoss so dismissing after the state is saved does not
        // throw.
        dismissAllowingStateLoss();
    }

    public float dimAmount() {
        return 0.7f;
    }

    public abstract ViewBinding getBinding();

    @StyleRes
    public int getStyle() {
        return R.style.DialogStyle;
    }

    public int gravity() {
        return 80;
    }

    private final void hideNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (!isHideNavigation()) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(2566);
    }

    public abstract void init();

    public boolean isBackPressedDismiss() {
        return true;
    }

    public boolean isClickOutsideDismiss() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isHideNavigation() {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }

    public abstract void loadFirstData();

    public int marginHorizontal(Context context) {
        Intrinsics.f(context, "context");
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme comes from getStyle(), which subclasses may override.
        setStyle(1, getStyle());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        // Set before getBinding() so viewBindingLifecycleOwner() answers from here on, including
        // while getBinding() inflates.
        this.viewBindingLifecycleOwner = new ViewBindingLifecycleOwner();
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewBindingLifecycleOwner viewBindingLifecycleOwner2 = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner2 != null) {
            viewBindingLifecycleOwner2.onDestroyView();
        }
        this.viewBindingLifecycleOwner = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the next attachment loads first data again.
        this.isLoadFirstData = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Context context = view.getContext();
                Intrinsics.e(context, "view.context");
                // Width goes through getWidth() so ratio and margin apply; height is taken
                // straight from windowHeight().
                window.setLayout(getWidth(context), windowHeight());
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Transparent dialogs get no dim whatever dimAmount() returns.
                attributes.dimAmount = isTransparent() ? 0.0f : dimAmount();
                // The cutout mode is set only on API 28 and above, where that field exists.
                if (isFullScreen() && Build.VERSION.SDK_INT >= 28) {
                    attributes.layoutInDisplayCutoutMode = 1;
                    window.getDecorView().setSystemUiVisibility(1280);
                }
                window.setAttributes(attributes);
            }
            hideNavigationBar(dialog);
            // Runs after setAttributes above and reads the attributes again, so the size and dim
            // just set are kept.
            setGravity(dialog);
            boolean isClickOutsideDismiss = isClickOutsideDismiss();
            boolean isBackPressedDismiss = isBackPressedDismiss();
            // Only switches cancelable on; when back may not dismiss, the setting is left as is
            // and the key listener consumes back instead.
            if (isBackPressedDismiss) {
                dialog.setCancelable(true);
            }
            dialog.setCanceledOnTouchOutside(isClickOutsideDismiss);
            // The listener captures the flag read once here, so a later change in
            // isBackPressedDismiss() has no effect on this dialog.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> handleBackKey(this, isBackPressedDismiss, dialogInterface, keyCode, keyEvent));
        }
        // init() runs on every view creation, after the window is configured and before the first
        // data load.
        init();
        if (!this.isLoadFirstData) {
            this.isLoadFirstData = true;
            loadFirstData();
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.f(fragmentManager, "manager");
        // Showing after the fragment manager has saved its state would fail the transaction, so
        // the call is dropped and nothing is shown.
        if (!fragmentManager.isStateSaved()) {
            super.show(fragmentManager, str);
        }
    }

    @Override
    public LayoutInflater viewBindingLayoutInflater() {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.e(layoutInflater, "layoutInflater");
        return layoutInflater;
    }

    @Override
    public ViewBindingLifecycleOwner viewBindingLifecycleOwner() {
        ViewBindingLifecycleOwner viewBindingLifecycleOwner2 = this.viewBindingLifecycleOwner;
        if (viewBindingLifecycleOwner2 != null) {
            return viewBindingLifecycleOwner2;
        }
        // Thrown outside the span from onCreateView to onDestroyView.
        throw new IllegalStateException("view not create or destroy".toString());
    }

    public int windowHeight() {
        // The sizing code passes this height through unchanged; only the width gets ratio and
        // margin handling.
        return -2;
    }

    public int windowWidth(Context context) {
        Intrinsics.f(context, "context");
        // -1 fills the width unless widthRatio() or marginHorizontal() adjusts it in getWidth().
        return -1;
    }

    public float widthRatio() {
        // A ratio of 0 or less keeps windowWidth(); any positive ratio scales the display width
        // instead.
        return 0.0f;
    }
}
