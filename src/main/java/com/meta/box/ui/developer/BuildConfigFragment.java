/*
 * Developer screen that lists build configuration entries in a RecyclerView and can restart the
 * app. The view model loads the data; its LiveData feeds the adapter and ends the pull-to-refresh
 * spinner. Both the first load and each pull-to-refresh call requestBuildConfigData, so results
 * always arrive through that one observer. Init must wire the views before the observer is
 * attached, because the observer reaches into the binding and adapter. The view model, adapter and
 * binding are all lazy and are built on first use.
 */
package com.meta.box.ui.developer;

import app.listener.FragmentClickListener;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meta.box.databinding.FragmentDeveloperBuildConfigBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.developer.adapter.BuildConfigAdapter;
import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;
import com.meta.box.util.property.LifecycleViewBindingProperty;


import app.util2.PackageUtils;



import kotlin.reflect.KProperty;

import kotlin.Lazy;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.Objects;

public final class BuildConfigFragment extends BaseFragment {

    /**
     * Property metadata for the binding delegate; entry 0 is passed to every getValue call in
     * getBinding.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Lazily resolves BuildConfigViewModel, scoped to this fragment's own ViewModelStore.
     */
    private final Lazy viewModel$delegate;
    private final Lazy adapter$delegate;
    /**
     * Inflates the layout binding through the fragment's layout inflater on first access.
     */
    private final LifecycleViewBindingProperty binding$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(BuildConfigFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentDeveloperBuildConfigBinding;", 0);
        properties[0] = bindingReference;
        $$delegatedProperties = properties;
    }

    private final BuildConfigAdapter getAdapter() {
        return (BuildConfigAdapter) adapter$delegate.getValue();
    }

    private final BuildConfigViewModel getViewModel() {
        return (BuildConfigViewModel) viewModel$delegate.getValue();
    }

    public BuildConfigFragment() {
        final Function0<Fragment> function0 = new BuildConfigFragment$FragmentProvider(this);
        final Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        // The same fragment provider feeds both the store lookup and the factory, so the view
        // model lives in this fragment's store and is created from the fragment's Koin scope.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BuildConfigViewModel.class), new BuildConfigFragment$ViewModelStoreProvider(function0), new BuildConfigFragment$ViewModelFactory(function0, null, null, koinScope));
        // Wraps the shared adapter factory in a lazy holder, so one adapter per fragment is
        // created on first getAdapter call.
        this.adapter$delegate = PackageUtils.createLazy(BuildConfigFragment$AdapterFactory.INSTANCE);
        this.binding$delegate = new LifecycleViewBindingProperty<>(new BuildConfigFragment$BindingInflater(this));
    }

    private void initData() {
        // Observes with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume with a recreated view.
        getViewModel().getBuildConfigLivedata().observe(getViewLifecycleOwner(), list -> onBuildConfigChanged(this, list));
    }

    /**
     * Handles each new list from the view model: it stops the refresh spinner and then replaces
     * the adapter contents.
     */
    private static final void onBuildConfigChanged(BuildConfigFragment fragment, List it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clears the spinner on every update, whether the load came from loadFirstData or from a
        // pull-to-refresh.
        fragment.getBinding().refreshLayout.setRefreshing(false);
        BuildConfigAdapter adapter = fragment.getAdapter();
        adapter.setList(it);
    }

    private void initView() {
        getBinding().restart.setOnClickListener(new FragmentClickListener(this, 4));
        getBinding().refreshLayout.setOnRefreshListener(() -> onRefreshRequested(this));
        // Vertical, non-reversed list layout.
        getBinding().rv.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        getBinding().rv.setAdapter(getAdapter());
    }

    private static final void onRestartClick(BuildConfigFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Asks the package manager for this app's own launcher intent; if the app has no launcher
        // activity this is null.
        Intent it = fragment.requireActivity().getPackageManager().getLaunchIntentForPackage(fragment.requireContext().getPackageName());
        if (it != null) {
            // FLAG_ACTIVITY_CLEAR_TASK, so the relaunch starts in a fresh task instead of
            // on top of the old back stack.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fragment.startActivity(it);
        }
        // Kills the current process after queuing the relaunch, so the app starts again from a
        // cold process; this happens even when no launch intent was found.
        Process.killProcess(Process.myPid());
    }

    private static final void onRefreshRequested(BuildConfigFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Pull-to-refresh reloads the data through the same path as the first load; the observer
        // ends the spinner when results arrive.
        fragment.getViewModel().requestBuildConfigData();
    }

    @Override
    public void init() {
        // Views first, then the observer, since the observer uses the binding and adapter.
        initView();
        initData();
    }

    @Override
    public void loadFirstData() {
        // Starts the initial data load; results arrive through the observer that initData
        // attached.
        getViewModel().requestBuildConfigData();
    }

    @Override
    public FragmentDeveloperBuildConfigBinding getBinding() {
        // Delegates to the lifecycle binding property with this fragment and the binding property
        // metadata.
        return (FragmentDeveloperBuildConfigBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    // Entry points used by the generated listener classes.
    public static void dispatchRestartClick(BuildConfigFragment fragment, View view) {
        onRestartClick(fragment, view);
    }

    public static void dispatchRefresh(BuildConfigFragment fragment) {
        onRefreshRequested(fragment);
    }

    public static void dispatchBuildConfig(BuildConfigFragment fragment, List list) {
        onBuildConfigChanged(fragment, list);
    }

    @Override
    public String getFragmentName() {
        // Fixed display name for this screen.
        return "dev配置页面";
    }
}
