/*
 * Centered dialog that asks for location access. init sets up two buttons. The decline button only
 * dismisses. The accept button builds a PermissionRequest2 for coarse and fine location from the
 * host activity, registers KoinContextInitializer.INSTANCE as the denied handler, launches the
 * request and then dismisses. The binding comes from LocationBindingFactory through a delegated
 * property, and the horizontal margin is a fixed 48 dp converted to pixels.
 */
package com.meta.box.ui.protocol;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meta.box.databinding.DialogLocationBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.kv.DataStores;
import app.permission2.PermissionRequest2;
import app.permission2.PermissionType;
import app.util2.PackageUtils;
import android.view.Gravity;

public final class LocationDialogFragment extends BaseDialogFragment {
    /**
     * Property references for the delegated properties; index 0 is the binding, and it is passed
     * to the binding delegate as the property being read.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new LocationBindingFactory(this));
    private final Lazy metaKVDelegate = PackageUtils.createLazyWithMode(1, new MetaKvProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(LocationDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogLocationBinding;", 0);
        $$delegatedProperties = properties;
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKVDelegate.getValue();
    }

    @Override
    public DialogLocationBinding getBinding() {
        // Each call goes through the delegate with $$delegatedProperties[0], which the static
        // initializer fills when the class loads, before any instance exists.
        return (DialogLocationBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void init() {
        TextView textView = getBinding().tvLocationDisAgree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLocationDisAgree");
        CommonUtils.setClickListenerDefault(textView, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                LocationDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView textView2 = getBinding().tvLocationAgree;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLocationAgree");
        CommonUtils.setClickListenerDefault(textView2, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                // requireActivity throws IllegalStateException if the dialog is no longer
                // attached; here it runs on a click while the dialog is shown, before the
                // dismissal below.
                FragmentActivity activity = LocationDialogFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The builder is given the activity, not this fragment, and the dialog dismisses
                // itself right after launch.
                PermissionRequest2.Builder builder = new PermissionRequest2.Builder(activity);
                builder.addPermissionGroups(PermissionType.COARSE_LOCATION, PermissionType.FINE_LOCATION);
                builder.onDenied(KoinContextInitializer.INSTANCE);
                builder.launch();
                LocationDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
    }

    /**
     * Nothing is loaded here; all setup happens in init.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public int marginHorizontal(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The margin is a fixed 48 dp whatever context is passed in; the context is only
        // null-checked.
        return CrashReporter.dpToPxInt(48);
    }
}
