/*
 * Base for screens built from a view binding: onCreateView creates a lifecycle owner for the
 * binding and returns the root of the subclass's binding, and onDestroyView tears that owner down
 * and clears it, so isBindingAvailable and viewBindingLifecycleOwner succeed only between those
 * two calls. onViewCreated runs init on every view creation but runs loadFirstData once per
 * attachment, because its flag is reset only in onDetach. onResume applies the status bar text
 * colour chosen by subclasses. Startup timing is recorded around the view callbacks under a tag
 * built from getFragmentName.
 */
package com.meta.box.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.analytics2.ColdLaunchTimer;

import com.meta.box.function.analytics.observer.LifecycleObserver;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.util.property.ViewBindingHost;
import com.meta.box.util.property.ViewBindingLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import startup.AppStartupTracker;

import app.util2.StatusBarUtil;

public abstract class BaseFragment extends Fragment implements ViewBindingHost {

    /**
     * Subclasses return true to skip the page lifecycle observer that onCreate would otherwise
     * create.
     */
    public boolean hasChildFragment() {
        return false;
    }

    /**
     * 生命周期对象
     */
    private ViewBindingLifecycleOwner viewBindingLifecycleOwner;
    /**
     * Set once loadFirstData has run. It survives view recreation while the fragment stays
     * attached and is reset in onDetach.
     */
    private boolean isLoadFirstData;

    /**
     * binding 是否存在没有异常
     */
    public final boolean isBindingAvailable() {
        return this.viewBindingLifecycleOwner != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasChildFragment()) {
            new LifecycleObserver(this, getFragmentName());
        }
    }

    /**
     * 获取页面名称，当开启页面生命周期埋点，优先调用
     */
    public abstract String getFragmentName();

    /**
     * 获取ViewBinding
     */
    public abstract ViewBinding getBinding();

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String tag = "Base " + this.getFragmentName();
        AppStartupTracker.begin(tag, "onCreateView");
        // Created before getBinding runs. viewBindingLifecycleOwner throws while this field is
        // null, so anything reached from getBinding that asks the host for the owner depends on
        // this order.
        this.viewBindingLifecycleOwner = new ViewBindingLifecycleOwner();
        AppStartupTracker.end(tag, "onCreateView");
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The owner is notified before the field is cleared. After that, viewBindingLifecycleOwner
        // throws until the next onCreateView.
        ViewBindingLifecycleOwner viewBinding = viewBindingLifecycleOwner;
        if (viewBinding != null) {
            viewBinding.onDestroyView();
        }
        this.viewBindingLifecycleOwner = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the flag lets loadFirstData run again if the fragment is attached anew.
        this.isLoadFirstData = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only while cold launch tracking is enabled, and only for classes other than
        // MainFragment, each resume overwrites the tracker's ad show status.
        if (ColdLaunchTimer.INSTANCE.trackingEnabled) {
            if (!Intrinsics.areEqual(this.getClass(), MainFragment.class)) {
                ColdLaunchTimer.INSTANCE.adShowStatus = 3;
            }
        }

        // Re-applied on every resume. With both defaults returning true, the text is dark unless a
        // subclass overrides either method.
        if (this.checkStatusBar()) {
            boolean isTextDark = this.isStatusBarTextDark();
            this.setStatusBarTextColor(isTextDark);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String tag = "Base " + this.getFragmentName();
        AppStartupTracker.begin(tag, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        AppStartupTracker.step(tag, "onViewCreated", "super");
        // init runs on each view creation, before loadFirstData, which the flag limits to the
        // first view since attach. For example, when the view is recreated after a back stack pop,
        // only init runs.
        this.init();
        AppStartupTracker.step(tag, "onViewCreated", "init");
        if (!this.isLoadFirstData) {
            this.isLoadFirstData = true;
            this.loadFirstData();
            AppStartupTracker.step(tag, "onViewCreated", "loadFirstData");
        }
        AppStartupTracker.end(tag, "onViewCreated");
    }

    /**
     * Fragment需要设置状态栏字体色的调用此方法
     */
    public final void setStatusBarTextColor(boolean isDark) {
        // true uses the light status icon helper, which the comments here call dark text, and
        // false uses the dark icon helper.
        if (isDark) {
            // 深色文字
            StatusBarUtil.setLightStatusIcon(requireActivity());
        } else {
            // 浅色文字
            StatusBarUtil.setDarkStatusIcon(requireActivity());
        }
    }

    /**
     * 是否需要改变状态栏字体色
     * 默认需要改变，如果不需要改变则重写此方法返回false即可
     */
    public boolean checkStatusBar() {
        return true;
    }

    /**
     * 状态栏文字是否为深色，true为深色，false为浅色
     * 仅在checkStatusBar为true时生效
     */
    public boolean isStatusBarTextDark() {
        return true;
    }

    /**
     * 加载数据，仅首次在onViewCreated中init之后执行
     */
    public abstract void loadFirstData();

    /**
     * 视图初始化
     */
    public abstract void init();

    @Override
    public LayoutInflater viewBindingLayoutInflater() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Throws a NullPointerException if getLayoutInflater returned null.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return layoutInflater;
    }

    @Override
    public ViewBindingLifecycleOwner viewBindingLifecycleOwner() {
        ViewBindingLifecycleOwner viewBinding = this.viewBindingLifecycleOwner;
        if (viewBinding != null) {
            return viewBinding;
        }
        // Reached when called before onCreateView or after onDestroyView.
        throw new IllegalStateException("view not create or destroy".toString());
    }
}
