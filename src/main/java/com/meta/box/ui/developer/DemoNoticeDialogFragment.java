/*
 * Dialog fragment that shows the notice layout. As soon as it initializes, it publishes a fixed
 * fragment result at activity level. It loads no data of its own.
 */
package com.meta.box.ui.developer;

import androidx.core.os.BundleKt;

import com.meta.box.databinding.DialogFragmentNoticeBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.Pair;


import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;


public final class DemoNoticeDialogFragment extends BaseDialogFragment {
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Binding is inflated lazily through the host's layout inflater on first getBinding call.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(new DemoNoticeDialogFragment$BindingInflater(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(DemoNoticeDialogFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogFragmentNoticeBinding;", 0);
        properties[0] = bindingReference;
        $$delegatedProperties = properties;
    }

    @Override
    public DialogFragmentNoticeBinding getBinding() {
        return (DialogFragmentNoticeBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void init() {
        // Posts the result on init, not on a user action, through the activity's fragment manager;
        // any listener registered there for key "areyouok" receives a bundle with "result" =
        // "yes".
        requireActivity().getSupportFragmentManager().setFragmentResult("areyouok", BundleKt.bundleOf(new Pair<>("result", "yes")));
    }

    @Override
    public void loadFirstData() {
    }
}
