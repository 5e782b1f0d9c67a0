/*
 * A centred dialog that asks for external-storage permission and reports the outcome through two
 * callbacks, granted and denied. Disagree runs denied and dismisses. Agree launches a
 * PermissionRequest2 for the storage group with rationale enabled, whose result callbacks forward
 * to granted or denied, then dismisses at once. The flag isUserSelectDismiss is shared by the
 * click handlers, the permission callbacks and onDismiss, so any other kind of dismissal makes
 * onDismiss report denied.
 */
package com.meta.box.ui.protocol;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meta.box.databinding.DialogStoreBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.permission2.PermissionRequest2;
import app.permission2.PermissionType;

import app.crash.CrashReporter;

import app.ui.handlers.CommonUtils;

public final class StorageDialogFragment extends BaseDialogFragment {
    /**
     * Kotlin property metadata for the binding delegate; entry 0 describes the binding property
     * and is passed to getValue in getBinding.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(StorageDialogFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogStoreBinding;", 0);
        properties[0] = Reflection.property1(property);
        delegatedProperties = properties;
    }

    private final LifecycleViewBindingProperty binding;
    /**
     * Set to true before a dismissal caused by a button, so onDismiss does not run denied. It is
     * package-private so the permission callbacks can set it too.
     */
    boolean isUserSelectDismiss;

    public StorageDialogFragment(Function0<Unit> granted, Function0<Unit> denied) {
        super();
        Intrinsics.checkNotNullParameter(granted, "granted");
        Intrinsics.checkNotNullParameter(denied, "denied");
        this.granted = granted;
        this.denied = denied;
        // The binding is inflated on demand by DialogBindingInflater, using this fragment as the
        // inflater host.
        binding = new LifecycleViewBindingProperty<>(new DialogBindingInflater(this));
    }

    private final Function0<Unit> denied;
    private final Function0<Unit> granted;


    public final Function0<Unit> getDenied() {
        return denied;
    }

    public final Function0<Unit> getGranted() {
        return granted;
    }


    @Override
    public void init() {
        TextView tvExternalDisagree = getBinding().tvExternalDisagree;
        Intrinsics.checkNotNullExpressionValue(tvExternalDisagree, "binding.tvExternalDisagree");
        CommonUtils.setClickListenerDefault(tvExternalDisagree, 0, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The flag is set before dismissing, so onDismiss does not treat this close as
                // unanswered and denied runs only once.
                isUserSelectDismiss = true;
                getDenied().invoke();
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvExternalAgree = getBinding().tvExternalAgree;
        Intrinsics.checkNotNullExpressionValue(tvExternalAgree, "binding.tvExternalAgree");
        CommonUtils.setClickListenerDefault(tvExternalAgree, 0, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity at click time.
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                PermissionRequest2.Builder builder = new PermissionRequest2.Builder(activity);
                builder.addPermissionGroups(PermissionType.EXTERNAL_STORAGE);
                builder.rationaleEnabled = true;
                builder.onGranted(new SetUserSelectGrantedAction(StorageDialogFragment.this));
                builder.onDenied(new SetUserSelectDeniedAction(StorageDialogFragment.this));
                builder.launch();

                // The dialog closes right after the request is launched, before the user answers.
                // The flag stops onDismiss from reporting denied, leaving the result to the
                // permission callbacks.
                isUserSelectDismiss = true;
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public int marginHorizontal(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The horizontal margin is a fixed 48 dp converted to pixels.
        return CrashReporter.dpToPxInt(48);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The flag is still false here only when neither button caused the dismissal, for example
        // when the dialog is closed some other way.
        if (!isUserSelectDismiss) {
            denied.invoke();
        }
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public DialogStoreBinding getBinding() {
        // The delegate is read with the property metadata from delegatedProperties[0].
        return (DialogStoreBinding) binding.getValue(this, delegatedProperties[0]);
    }

    // Default-argument bridge: bit 1 replaces granted, bit 2 replaces denied with a no-op.
    public StorageDialogFragment(Function0 granted, Function0 denied, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DefaultGrantedCallback.INSTANCE : granted, (mask & 2) != 0 ? DefaultDeniedCallback.INSTANCE : denied);
    }

    public StorageDialogFragment() {
        // Mask 3 sets both bit 1 and bit 2, so both nulls are replaced by the no-op defaults and
        // are never used.
        this(null, null, 3, null);
    }

}
