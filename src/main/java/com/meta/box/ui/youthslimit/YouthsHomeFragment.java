/*
 * Shows the games available in youths mode as a four-column grid and opens a game's detail page
 * when a cell is tapped. YouthsHomeViewModel is built by Koin with the scope from e_2.g(this) and
 * kept in this fragment's own ViewModelStore. loadFirstData starts the first load, and the retry
 * button on loadingView starts any later one. Each list posted to getGamesLiveData replaces the
 * adapter contents and decides whether the loading view hides or shows its error state.
 */
package com.meta.box.ui.youthslimit;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.handlers.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.youths.YouthsResult;
import com.meta.box.databinding.FragmentYouthsHomeBinding;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import animation2.GameDetailNavigation;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class YouthsHomeFragment extends BaseFragment {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(YouthsHomeFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentYouthsHomeBinding;", 0)};
    private final Lazy viewModelDelegate;
    private final LifecycleViewBindingProperty bindingDelegate;

    public YouthsHomeFragment() {
        // This fragment is both the store owner and, through the factory, the owner passed to
        // Koin, so the view model is tied to this fragment rather than to its activity.
        HostFragmentProvider ownerProducer = new HostFragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        KoinViewModelFactory factoryProducer = new KoinViewModelFactory(ownerProducer, null, null, scope);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(YouthsHomeViewModel.class), new ViewModelStoreProvider(ownerProducer),
                factoryProducer);
        this.bindingDelegate = new LifecycleViewBindingProperty(new FragmentYouthsHomeBindingInflater(this));
    }

    private final YouthsHomeViewModel getViewModel() {
        return (YouthsHomeViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public void init() {
        // Built from the context and this fragment, then shared by every cell the adapter binds.
        RequestManager glide = Glide.with(this);
        final YouthsHomeAdapter youthsHomeAdapter = new YouthsHomeAdapter(glide);
        final YouthsHomeFragment fragment = this;
        // The lambda captures the adapter and the fragment so the static onItemClick can look up
        // the tapped item by position.
        youthsHomeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                onItemClick(youthsHomeAdapter, fragment, baseQuickAdapter, view, position));
        getBinding().rv.setAdapter(youthsHomeAdapter);
        getBinding().rv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        final class RetryLoad extends Lambda<Unit> implements Function0<Unit> {
            public RetryLoad() {
                super(0);
            }

            @Override
            public Unit invoke() {
                YouthsHomeFragment.this.getViewModel().load();
                return Unit.INSTANCE;
            }
        }
        getBinding().loadingView.setOnClickRetry(new RetryLoad());
        // Observed with the view lifecycle owner, so updates only reach the current view and the
        // observer goes away when that view is destroyed.
        getViewModel().getGamesLiveData().observe(getViewLifecycleOwner(),
                list -> onGamesLoaded(youthsHomeAdapter, fragment, list));
    }

    private static final void onItemClick(YouthsHomeAdapter youthsHomeAdapter, YouthsHomeFragment youthsHomeFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getItem reads the adapter's current list, so the position must refer to the list that
        // was showing when the click was raised.
        YouthsResult.Data item = youthsHomeAdapter.getItem(i);
        ResIdBean resIdBean = new ResIdBean();
        // Category id for this entry point, carried to the detail page inside ResIdBean.
        resIdBean.categoryId = 5102;
        GameDetailNavigation.navigateToDetail$default(GameDetailNavigation.INSTANCE,
                youthsHomeFragment,
                item.getGameId(),
                resIdBean, item.getPackageName(),
                null,
                item.getIconUrl(),
                item.getDisplayName(),
                null,
                false,
                false,
                false,
                false,
                false,
                7824);
    }

    /**
     * A null list and an empty list are handled the same way: both are passed to setList and then
     * show the error state. For example, a load that returns zero games shows the retry view
     * instead of an empty grid.
     */
    private static final void onGamesLoaded(YouthsHomeAdapter youthsHomeAdapter, YouthsHomeFragment youthsHomeFragment, List list) {
        boolean isEmpty = true;
        youthsHomeAdapter.setList(list);
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            // Nothing to show: keep the loading view up in its error state
            LoadingView loadingView = youthsHomeFragment.getBinding().loadingView;
            CommonUtils.setVisibleAnimatedDefault$default(loadingView, false, false, 3);
            youthsHomeFragment.getBinding().loadingView.showError();
        } else {
            LoadingView loadingView2 = youthsHomeFragment.getBinding().loadingView;
            CommonUtils.hide(loadingView2);
        }
    }

    @Override
    public void loadFirstData() {
        // First load only; later loads come from the retry button.
        getViewModel().load();
    }

    @Override
    public FragmentYouthsHomeBinding getBinding() {
        return (FragmentYouthsHomeBinding)this.bindingDelegate.getValue(this, YouthsHomeFragment.$$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "YouthsHomeFragment";
    }
}
