/*
 * Base activity that inflates its layout from a subclass-supplied view binding, traces each
 * lifecycle stage, and relays new intents to lifecycle-bound callbacks. onCreate creates a
 * ViewBindingLifecycleOwner before asking getBinding() for the root view, and onDestroy tears it
 * down and clears it, so viewBindingLifecycleOwner() works only between those two calls and
 * isAvailable() reports that same window. Callbacks registered through observerOnNewIntentCallback
 * live in a lazily built LifecycleCallback; onNewIntent wraps the intent in IntentDispatchAction
 * and dispatches it to them before the framework handling runs.
 */
package com.meta.box.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import bg.AppStartupTracker;

import com.efs.sdk.launch.LaunchManager;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.ViewBindingHost;
import com.meta.box.util.property.ViewBindingLifecycleOwner;

import app.util2.PackageUtils;

import mn.Lazy;
import mn.Unit;

import xn.Function1;

import yn.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements ViewBindingHost {
    private ViewBindingLifecycleOwner viewBindingLifecycleOwner;
    /**
     * Built by NewIntentCallbackFactory on first use, so an activity that never observes or
     * receives a new intent creates no callback store.
     */
    private final Lazy onNewIntentCallbackLazy;

    public BaseActivity() {
        this.onNewIntentCallbackLazy = PackageUtils.createLazy(NewIntentCallbackFactory.instance);
    }

    private final LifecycleCallback<Function1<Intent, Unit>> getOnNewIntentCallback() {
        return (LifecycleCallback) this.onNewIntentCallbackLazy.getValue();
    }

    public abstract ViewBinding getBinding();

    public final boolean isAvailable() {
        return this.viewBindingLifecycleOwner != null;
    }

    public final void observerOnNewIntentCallback(Function1<? super Intent, Unit> function1) {
        Intrinsics.f(function1, "callback");
        // Passes this activity along with the callback, tying the registration to the activity's
        // lifecycle.
        getOnNewIntentCallback().observe(this, function1);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        AppStartupTracker appStartupTracker = AppStartupTracker.instance;
        // The start and end marks bracket the whole setup, including view inflation and
        // setContentView.
        AppStartupTracker.logStart("BaseActivity", "onCreate");
        super.onCreate(bundle);
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // Must be set before getBinding() below, since viewBindingLifecycleOwner() throws while
        // the field is null.
        this.viewBindingLifecycleOwner = new ViewBindingLifecycleOwner();
        setContentView(getBinding().getRoot());
        AppStartupTracker.logEnd("BaseActivity", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewBindingLifecycleOwner viewBindingLifecycleOwner2 = this.viewBindingLifecycleOwner;
        // Guarded because the field stays null if onCreate never reached its assignment.
        if (viewBindingLifecycleOwner2 != null) {
            viewBindingLifecycleOwner2.onDestroyView();
        }
        this.viewBindingLifecycleOwner = null;
    }

    @Override
    @CallSuper
    public void onNewIntent(Intent intent) {
        // Observers get the intent before super.onNewIntent runs; nothing here replaces the intent
        // returned by getIntent().
        getOnNewIntentCallback().dispatch(new IntentDispatchAction(intent));
        super.onNewIntent(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LaunchManager.onTracePage(this, "page_onReStart", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        LaunchManager.onTracePage(this, "page_onStart", true);
    }

    @Override
    public void onStop() {
        super.onStop();
        LaunchManager.onTracePage(this, "page_onStop", true);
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
        // Thrown before onCreate or after onDestroy; callers unsure of timing can check
        // isAvailable() first.
        throw new IllegalStateException("view not create or destroy".toString());
    }
}
