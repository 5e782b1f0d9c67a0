/*
 * Centered dialog that shows an HTML-formatted message and closes only through its agree button.
 * The text comes from the static contentMessage field, which init reads into the content view, so
 * callers must set it before the dialog is shown.
 */
package com.meta.box.function.metaverse;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.meta.box.databinding.DialogMvInterceptorBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.view.Gravity;

public final class MetaVerseLaunchGameInterceptorDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public static final String Tag = "MetaVerseLaunchGameInterceptorDialogFragment";
    /**
     * Static, so every instance shares one value. Set it before show, because init copies it into
     * the text view.
     */
    public static String contentMessage = "";
    /**
     * The binding is created through the inflater lambda and held by a lifecycle-aware property
     * delegate.
     */
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty(new MetaVerseLaunchGameInterceptorDialogFragment$BindingInflater(this));
    /**
     * Property metadata passed to the delegate's getValue; index 0 is the binding property.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MetaVerseLaunchGameInterceptorDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogMvInterceptorBinding;", 0))};

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogMvInterceptorBinding getBinding() {
        // Every call goes through the delegate rather than through a cached field.
        return (DialogMvInterceptorBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        // Html.fromHtml renders markup in the message, so angle brackets or entities in plain text
        // are read as HTML.
        getBinding().tvContent.setText(Html.fromHtml(contentMessage));
        TextView tvAgree = getBinding().tvAgree;
        CommonUtils.setClickListenerDefault(tvAgree, 0, (View view) -> {
            // Allowing state loss avoids an exception if the click arrives after the fragment's
            // state has been saved.
            dismissAllowingStateLoss();
            return Unit.INSTANCE;
        }, 1);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    public final void show(FragmentManager fragmentManager) {
        // Once the fragment manager's state is saved, show is skipped silently instead of
        // committing a transaction.
        if (!fragmentManager.isStateSaved()) {
            super.show(fragmentManager, Tag);
        }
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public boolean isBackPressedDismiss() {
        // Back presses do not close the dialog; only the agree button does.
        return false;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public boolean isClickOutsideDismiss() {
        // Touches outside the dialog do not close it either.
        return false;
    }
}
