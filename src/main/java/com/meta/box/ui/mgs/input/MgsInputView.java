/*
 * A RelativeLayout that inflates the input bar into itself and forwards taps on that bar to
 * MgsInputListener.onInputClick. Callers show or hide the bar through setInputViewVisible. A
 * Dialog reference can be stored on the view through the inputDialog getter and setter.
 */
package com.meta.box.ui.mgs.input;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meta.box.databinding.ViewMgsInputBinding;

import callback.MgsInputListener;

import kotlin.jvm.internal.Intrinsics;

public final class MgsInputView extends RelativeLayout {
    public ViewMgsInputBinding binding;
    /**
     * Only stored and returned here; no method of this class opens or closes the dialog.
     */
    public Dialog inputDialog;

    public final Application app;
    public final Context metaApp;
    public final MgsInputListener listener;

    public MgsInputView(Application app, Context metaApp, MgsInputListener listener) {
        super(metaApp);
        this.app = app;
        this.metaApp = metaApp;
        this.listener = listener;
        // Attached to this view at once, so getBinding does not throw once the constructor has
        // run, unless the public field is cleared directly.
        this.binding = ViewMgsInputBinding.inflate(LayoutInflater.from(metaApp), this, true);
        getBinding().rlMgsInput.setOnClickListener(view -> listener.onInputClick());
    }

    private final Handler getDelayHandler() {
        throw null;
    }

    public final ViewMgsInputBinding getBinding() {
        ViewMgsInputBinding viewMgsInputBinding = this.binding;
        if (viewMgsInputBinding != null) {
            return viewMgsInputBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final Dialog getInputDialog() {
        return this.inputDialog;
    }

    public final void setBinding(ViewMgsInputBinding viewMgsInputBinding) {
        Intrinsics.checkNotNullParameter(viewMgsInputBinding, "<set-?>");
        this.binding = viewMgsInputBinding;
    }

    public final void setInputDialog(Dialog dialog) {
        this.inputDialog = dialog;
    }

    public final void setInputViewVisible(boolean visible) {
        View rlMgsInput = getBinding().rlMgsInput;
        Intrinsics.checkNotNullExpressionValue(rlMgsInput, "binding.rlMgsInput");
        // GONE rather than INVISIBLE, so the hidden bar gives up its space in the layout.
        rlMgsInput.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final Application getApp() {
        return this.app;
    }

    public final MgsInputListener getListener() {
        return this.listener;
    }

    public final Context getMetaApp() {
        return this.metaApp;
    }
}
