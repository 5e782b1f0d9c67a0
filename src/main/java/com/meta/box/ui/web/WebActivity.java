/*
 * Hosts one WebFragment full-screen. onCreate checks the launching intent for extras, makes the
 * status bar transparent so content draws behind it, and then adds WebFragment to the binding's
 * container with that same extras Bundle as its arguments. Views are reached only through
 * getBinding, which inflates the layout lazily through bindingDelegate.
 */
package com.meta.box.ui.web;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meta.box.databinding.ActivityWebBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.view.View;

public final class WebActivity extends BaseActivity {
    // Property metadata handed to the binding delegate
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(WebActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ActivityWebBinding;", 0)};
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new ActivityWebBindingInflater(this));

    private final void setupWebFragment(Bundle bundle) {
        Fragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(getBinding().flWebFragmentContainer.getId(), webFragment);
        // Commits synchronously, so the fragment is attached before onCreate returns, and does not
        // throw if state has already been saved.
        beginTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // With no extras there is nothing to hand to the fragment, so the activity closes before
        // it touches the window.
        if (extras == null) {
            finish();
            return;
        }
        // Draw behind a transparent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        // A recreated activity gets its fragment back from the saved state.
        if (bundle == null) {
            setupWebFragment(extras);
        }
    }

    @Override
    public ActivityWebBinding getBinding() {
        return (ActivityWebBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
