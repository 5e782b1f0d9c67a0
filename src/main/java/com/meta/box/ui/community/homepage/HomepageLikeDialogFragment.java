/*
 * Centred dialog that formats a name and a count into a string resource. init reads both from the
 * fragment arguments. The dialog dismisses on back press, outside tap or its button. The binding
 * comes lazily from a lifecycle property backed by BindingInflater. The static block builds the
 * property metadata that getBinding hands to that property.
 */
package com.meta.box.ui.community.homepage;

import android.os.Bundle;
import android.widget.TextView;

import com.meta.box.databinding.DialogLikeNumBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import android.view.Gravity;

public final class HomepageLikeDialogFragment extends BaseDialogFragment {
    public static final KProperty<Object>[] $$delegatedProperties;
    private static final String INFO_COUNT = "info_count";
    private static final String INFO_NAME = "info_name";
    public static final Companion Companion = new Companion(null);
    /**
     * The view binding is created on first access through BindingInflater rather than in a
     * constructor.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));

    @Override
    public boolean isBackPressedDismiss() {
        return true;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        return true;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public DialogLikeNumBinding getBinding() {
        // Index 0 is the single entry built in the static block.
        return (DialogLikeNumBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        // Missing arguments give a null name and a count of 0.
        String infoName = args != null ? args.getString(INFO_NAME) : null;
        Bundle args2 = getArguments();
        long infoCount = args2 != null ? args2.getLong(INFO_COUNT, 0) : 0;
        TextView textView = getBinding().tvLikeNumText;
        int i = R.string.comm_home_page_followed_num_text;
        Object[] objArr = new Object[2];
        objArr[0] = infoName;
        String str;
        // The comparisons are strict. For example, 250000000 becomes "2.5亿", 15000 becomes "1.5万",
        // and exactly 10000 stays "10000". Exactly 100000000 takes the 万 branch and shows
        // "10000.0万". String.format uses the default locale, so the decimal separator can vary.
        if (infoCount > 100000000) {
            str = String.format("%.1f亿", Float.valueOf(((float) infoCount) / 1.0E8f));
        } else if (infoCount > 10000) {
            str = String.format("%.1f万", Float.valueOf(((float) infoCount) / 10000.0f));
        } else {
            str = String.valueOf(infoCount);
        }
        objArr[1] = str;
        textView.setText(getString(i, objArr));
        TextView textView2 = getBinding().tvLikeNumIKnow;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLikeNumIKnow");
        // A click on the button dismisses the dialog.
        CommonUtils.setClickListenerDefault(textView2, 0, new DismissClickAction(this), 1);
    }

    @Override
    public void loadFirstData() {
    }

    private static final class DismissClickAction extends Lambda implements Function1 {

        private final HomepageLikeDialogFragment fragment;

        DismissClickAction(HomepageLikeDialogFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public Object invoke(Object it) {
            fragment.dismiss();
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        // Describes the getBinding property so the delegate receives a KProperty for it.
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(HomepageLikeDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogLikeNumBinding;", 0));
        $$delegatedProperties = kPropertyArr;
    }
}
