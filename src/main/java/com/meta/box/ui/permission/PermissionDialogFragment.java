/*
 * Shows a transparent dialog that asks the system for a set of runtime permissions and reports a
 * single Boolean to its caller. The permission list and an optional description come from
 * navigation args read through ArgsProvider. onCreate registers a multiple-permission request and
 * launches it on first creation only. The callback turns the per-permission grants into one value
 * under KEY_PERMISSION_RESULT and dismisses the dialog. The hadSetResult flag lets onDismiss post
 * false when the dialog closes before any answer, without overwriting an answer that was already
 * posted.
 */
package com.meta.box.ui.permission;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavArgsLazy;

import com.meta.box.databinding.DialogFragmentPermissionBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PermissionDialogFragment extends BaseDialogFragment {
    /**
     * Parses PermissionDialogFragmentArgs from the fragment arguments on first use, via
     * ArgsProvider.
     */
    private final NavArgsLazy argsLazy;
    private final LifecycleViewBindingProperty bindingProperty;
    /**
     * True once onPermissionsResult has posted a result, so onDismiss knows not to post false on
     * top of it.
     */
    private boolean hadSetResult;
    /**
     * Launcher for the permission request; null before onCreate and again after onDestroy.
     */
    private ActivityResultLauncher<String[]> launcher;
    public static final String KEY_PERMISSION_RESULT = "KEY_PERMISSION_RESULT";
    /**
     * Request key under which every result of this dialog is delivered through setFragmentResult.
     */
    public static final String REQUEST_KEY_PERMISSION = "PermissionDialogFragment_REQUEST_KEY_PERMISSION";
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PermissionDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogFragmentPermissionBinding;", 0))};
    public static final Companion Companion = new Companion(null);

    public PermissionDialogFragment() {
        BindingInflater inflateMethod = new BindingInflater(this);
        this.bindingProperty = new LifecycleViewBindingProperty(inflateMethod);
        ArgsProvider argumentProducer = new ArgsProvider(this);
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PermissionDialogFragmentArgs.class), argumentProducer);
    }

    private final PermissionDialogFragmentArgs getArgs() {
        return (PermissionDialogFragmentArgs) this.argsLazy.getValue();
    }

    /**
     * Reduces the callback's map of permission to granted flag into one Boolean, true only when no
     * entry is false. Example: {A=true, B=false} leaves [B] as denied and posts false; an empty
     * map leaves nothing denied and posts true.
     */
    public static final void onPermissionsResult(PermissionDialogFragment permissionDialogFragment, Map result) {
        // collect the permissions that were denied
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList.add((String) entry.getKey());
        }
        // Set before dismissing so the onDismiss that follows does not post a second, false
        // result.
        permissionDialogFragment.hadSetResult = true;
        if (arrayList.isEmpty()) {
            FragmentKt.setFragmentResult(permissionDialogFragment, REQUEST_KEY_PERMISSION, BundleKt.bundleOf(new Pair<>(KEY_PERMISSION_RESULT, Boolean.TRUE)));
            permissionDialogFragment.dismissAllowingStateLoss();
        } else {
            FragmentKt.setFragmentResult(permissionDialogFragment, REQUEST_KEY_PERMISSION, BundleKt.bundleOf(new Pair<>(KEY_PERMISSION_RESULT, Boolean.FALSE)));
            permissionDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public DialogFragmentPermissionBinding getBinding() {
        return (DialogFragmentPermissionBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void init() {
        // The description is optional: when it is present it fills tvDes and flLocationPermissions
        // is passed to CommonUtils.setVisibleAnimatedDefault; when it is null or empty the layout
        // is left as inflated.
        CharSequence des = getArgs().getDes();
        if (!(des == null || des.length() == 0)) {
            getBinding().tvDes.setText(getArgs().getDes());
            FrameLayout frameLayout = getBinding().flLocationPermissions;
            CommonUtils.setVisibleAnimatedDefault(frameLayout, false, false, 3);
        }
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // AndroidX requires registerForActivityResult before the fragment is started, so it is
        // registered here and launched right away on first creation only.
        this.launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionsResult(this, result));
        ActivityResultLauncher<String[]> activityResultLauncher = this.launcher;
        // A non-null bundle means the fragment is being recreated, so the request is not launched
        // a second time; the pending answer is still delivered to the callback registered just
        // above.
        if (activityResultLauncher != null && bundle == null) {
            activityResultLauncher.launch(getArgs().getPermissions());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the callback from the activity result registry; the flag is cleared
        // together with the launcher.
        ActivityResultLauncher<String[]> activityResultLauncher = this.launcher;
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
        this.launcher = null;
        this.hadSetResult = false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Covers any dismissal that happens before onPermissionsResult has run, so the caller
        // still receives false.
        if (!this.hadSetResult) {
            FragmentKt.setFragmentResult(this, REQUEST_KEY_PERMISSION, BundleKt.bundleOf(new Pair<>(KEY_PERMISSION_RESULT, Boolean.FALSE)));
        }
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public int windowHeight() {
        // Returns -1 when there is a description to show and 0 otherwise, using the same empty
        // test as init.
        CharSequence des = getArgs().getDes();
        return (des == null || des.length() == 0) ? 0 : -1;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
