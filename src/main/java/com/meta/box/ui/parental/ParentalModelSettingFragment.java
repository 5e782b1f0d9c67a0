/*
 * Shows the parental settings page for either pay limits or play-time limits, chosen by the page
 * type in the fragment arguments. init reads that type, sets the title, attaches a one-column list
 * and subscribes to the view model; loadFirstData asks the view model for the matching item list
 * and for the current limits. Tapping an item sends new limits that change only this page's field
 * and keep the other field from the last known limits. A true update result then selects the
 * tapped item, and a false one shows a network-check toast. Every page-specific step reads
 * currentPageType and throws while it is unset, so init must run first.
 */
package com.meta.box.ui.parental;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.parental.GameManageItem;
import com.meta.box.data.model.parental.ParentModelParams;
import com.meta.box.databinding.FragmentParentalModelSettingBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;


import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.observers.FragmentObserver;
import ui.click.SettingsItemClickListener;
import app.util2.PackageUtils;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.ui.handlers.ToastExtKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


/**
 * 家长中心-充值/时长管理页
 */
public final class ParentalModelSettingFragment extends BaseFragment {
    public static final ParentalModelSettingFragmentCompanion Companion = new ParentalModelSettingFragmentCompanion(null);
    /**
     * Defaults equal to the 0 and 3600 literals the code below falls back to when no limits have
     * been loaded.
     */
    public static final int DEFAULT_PAY_LIMIT = 0;
    public static final int DEFAULT_PLAY_TIME_LIMIT = 3600;
    public static final KProperty<Object>[] $$delegatedProperties;
    private final LifecycleViewBindingProperty binding;
    /**
     * Item last tapped. It is set before the update is sent so that handleUpdateResult can select
     * it once the update succeeds.
     */
    private GameManageItem curItem;
    /**
     * Set only in init from the arguments; every method that switches on it throws
     * UninitializedPropertyAccessException while it is null.
     */
    private GameManageStatus currentPageType;
    /**
     * Created on first access by ManageListAdapterFactory, and the same adapter is returned on
     * every later access.
     */
    private final Lazy manageListAdapter;
    private final Lazy parentalViewModel;

    public static final class ParentalModelSettingFragmentCompanion {
        public ParentalModelSettingFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ParentalModelSettingFragment() {
        final Function0 ff = new FragmentProvider(this);
        // The view model store comes from the provider built on this fragment, and
        // ParentalViewModelFactory supplies a Koin factory that uses this fragment's Koin scope.
        this.parentalViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ParentalViewModel.class), new ViewModelStoreProvider(ff), new ParentalViewModelFactory(ff, null, null, AndroidKoinScopeExtKt.getKoinScope(this)));
        this.manageListAdapter = PackageUtils.createLazy(ManageListAdapterFactory.INSTANCE);
        // SettingBindingInflater inflates the page layout, with this fragment acting as the host
        // that provides the inflater.
        this.binding = new LifecycleViewBindingProperty(new SettingBindingInflater(this));
    }

    private final GameManageListAdapter getManageListAdapter() {
        return (GameManageListAdapter) this.manageListAdapter.getValue();
    }

    private final ParentalViewModel getParentalViewModel() {
        return (ParentalViewModel) this.parentalViewModel.getValue();
    }

    /**
     * These public accessors let other code read or replace the tapped item that
     * handleUpdateResult later selects.
     */
    public final GameManageItem getCurItem() {
        return this.curItem;
    }

    public final void setCurItem(GameManageItem gameManageItem) {
        this.curItem = gameManageItem;
    }

    @Override
    public String getFragmentName() {
        return "家长中心-充值/时长管理页";
    }

    @Override
    public void init() {
        ParentalModelSettingFragmentArgs.Companion argsCompanion = ParentalModelSettingFragmentArgs.Companion;
        Bundle bundle = requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
        ParentalModelSettingFragmentArgs parentalModelSettingFragmentArgs = argsCompanion.fromBundle(bundle);

        // The page type must be stored before the helpers below run, because each of them switches
        // on it.
        this.currentPageType = parentalModelSettingFragmentArgs.getPageType();
        initView();
        initEvent();
        initObserver();
    }

    private final void initView() {
        GameManageStatus pageType = this.currentPageType;
        if (pageType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }
        // Only the two handled page types set a title; any other value leaves the layout's title
        // text as it is.
        switch (pageType) {
            case MANAGE_CHARGE:
                getBinding().titleBar.tvTitle.setText(getString(R.string.parental_charge_manage));
                break;
            case MANAGE_TIME:
                getBinding().titleBar.tvTitle.setText(getString(R.string.parental_time_manage));
                break;
        }
        ImageView image = getBinding().titleBar.ivKefu;
        Intrinsics.checkNotNullExpressionValue(image, "binding.titleBar.ivKefu");
        CommonUtils.setVisibleAnimatedDefault(image, false, false, 2);
        getBinding().rvManageList.setAdapter(getManageListAdapter());
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        getBinding().rvManageList.setLayoutManager(new GridLayoutManager(requireContext(), 1));
    }

    private final void initEvent() {
        ImageView imgBack = getBinding().titleBar.imgBack;
        Intrinsics.checkNotNullExpressionValue(imgBack, "binding.titleBar.imgBack");
        CommonUtils.setOnClick(imgBack, 0, new BackClickAction(), 1);
        // Item clicks go to the shared SettingsItemClickListener created with this fragment.
        getManageListAdapter().setOnItemClickListener(new SettingsItemClickListener(this, 2));
    }

    /**
     * Back handler: it pops this page through the fragment's NavController.
     */
    final class BackClickAction extends Lambda implements Function1 {
        BackClickAction() {
            super(1);
        }

        Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            FragmentKt.findNavController(ParentalModelSettingFragment.this).navigateUp();
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((View) obj);
        }
    }

    /**
     * Handles a tap at adapter position i. It records the item, builds limits that change only the
     * current page's field, asks the view model to save them and logs the chosen value.
     */
    private static final void updateClickedItem(ParentalModelSettingFragment parentalModelSettingFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(parentalModelSettingFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // curItem is stored before the page-type check so that a later update result can select
        // this same item.
        parentalModelSettingFragment.curItem = parentalModelSettingFragment.getManageListAdapter().getItem(i);
        GameManageStatus pageType = parentalModelSettingFragment.currentPageType;
        if (pageType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }
        ParentModelParams parentModelParams;
        switch (pageType) {
            case MANAGE_CHARGE:
                GameManageItem gameManageItem = parentalModelSettingFragment.curItem;
                // If the adapter returns no item for the position, the handler ends without
                // sending anything.
                if (gameManageItem == null) {
                    return;
                }
                // Charge page: the pay limit comes from the tapped item, and the play-time limit
                // is kept from the current limits, or 3600 if none are loaded. For example,
                // tapping an item with payLimit 50 while the current limits are pay 0 and time
                // 7200 sends pay 50 and time 7200.
                ParentModelParams parentModelParams2 = new ParentModelParams(null, gameManageItem.getPayLimit(), ((parentModelParams = parentalModelSettingFragment.getParentalViewModel().getGameLimitLiveData().getValue()) != null ? parentModelParams.getPlayTimeLimit() : 3600));
                // The selection is not changed here; handleUpdateResult applies it once the update
                // reports true.
                parentalModelSettingFragment.getParentalViewModel().updateParentalModel(parentModelParams2);
                EventNames eventNames = EventNames.instance;
                EventDescriptor event = EventNames.eventParentalRechargeManagerItemClick;
                // The event is logged at tap time, before the update result is known, so it fires
                // even if saving later fails.
                Pair[] pairArr = new Pair[]{new Pair("payLimit", Integer.valueOf(parentModelParams2.getPayLimit()))};
                Intrinsics.checkNotNullParameter(event, "event");
                EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
                if (pairArr.length != 0) {
                    for (Pair pair : pairArr) {
                        eventBuilder.put((String) pair.getFirst(), pair.getSecond());
                    }
                }
                eventBuilder.send();
                return;
            case MANAGE_TIME:
                GameManageItem gameManageItem2 = parentalModelSettingFragment.curItem;
                if (gameManageItem2 == null) {
                    return;
                }
                // Time page, the mirror of the charge case: the item supplies the play-time limit,
                // and the current pay limit is kept, falling back to 0. For example, an item with
                // playTimeLimit 1800 and no loaded limits sends pay 0 and time 1800.
                ParentModelParams parentModelParams3 = new ParentModelParams(null, ((parentModelParams = parentalModelSettingFragment.getParentalViewModel().getGameLimitLiveData().getValue()) != null ? parentModelParams.getPayLimit() : 0), gameManageItem2.getPlayTimeLimit());
                parentalModelSettingFragment.getParentalViewModel().updateParentalModel(parentModelParams3);
                EventNames eventNames2 = EventNames.instance;
                EventDescriptor event2 = EventNames.eventParentalTimeManagerItemClick;
                Pair[] pairArr2 = new Pair[]{new Pair("playTimeLimit", Integer.valueOf(parentModelParams3.getPlayTimeLimit()))};
                Intrinsics.checkNotNullParameter(event2, "event");
                EventBuilder eventBuilder2 = Pandora.INSTANCE.event(event2);
                if (pairArr2.length != 0) {
                    for (Pair pair : pairArr2) {
                        eventBuilder2.put((String) pair.getFirst(), pair.getSecond());
                    }
                }
                eventBuilder2.send();
                return;

        }
    }

    /**
     * Every observer is bound to the view lifecycle owner, so it stops receiving values once the
     * view is destroyed.
     */
    private final void initObserver() {
        GameManageStatus pageType = this.currentPageType;
        if (pageType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }
        // Only the item list for the current page type is observed; the other list never reaches
        // this page's adapter.
        switch (pageType) {
            case MANAGE_CHARGE:
                getParentalViewModel().getChargeItems().observe(getViewLifecycleOwner(), list -> onChargeItems(this, list));
                break;
            case MANAGE_TIME:
                getParentalViewModel().getTimeItems().observe(getViewLifecycleOwner(), list -> onTimeItems(this, list));
                break;
        }
        // The current limits feed selectGameLimit, so the selection follows the saved values.
        // Update results go to the shared observer built with this fragment.
        getParentalViewModel().getGameLimitLiveData().observe(getViewLifecycleOwner(), params -> onGameLimit(this, params));
        getParentalViewModel().getUpdateLiveData().observe(getViewLifecycleOwner(), new FragmentObserver(this, 15));
    }

    /**
     * Both list handlers replace the adapter's whole list with the one just posted.
     */
    private static final void showChargeItems(ParentalModelSettingFragment parentalModelSettingFragment, List list) {
        Intrinsics.checkNotNullParameter(parentalModelSettingFragment, "this$0");
        parentalModelSettingFragment.getManageListAdapter().setList(list);
    }

    private static final void showTimeItems(ParentalModelSettingFragment parentalModelSettingFragment, List list) {
        Intrinsics.checkNotNullParameter(parentalModelSettingFragment, "this$0");
        parentalModelSettingFragment.getManageListAdapter().setList(list);
    }

    private static final void selectGameLimit(ParentalModelSettingFragment parentalModelSettingFragment, ParentModelParams parentModelParams) {
        Intrinsics.checkNotNullParameter(parentalModelSettingFragment, "this$0");
        // Wraps the current limits in an item with an empty string and false for its first two
        // fields and passes it to selectItem. Null limits produce an item with pay 0 and time
        // 3600.
        parentalModelSettingFragment.selectItem(new GameManageItem("", false, parentModelParams != null ? parentModelParams.getPayLimit() : 0, parentModelParams != null ? parentModelParams.getPlayTimeLimit() : 3600));
    }

    /**
     * A null Boolean fails the not-null check and throws before either branch runs.
     */
    private static final void handleUpdateResult(ParentalModelSettingFragment parentalModelSettingFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(parentalModelSettingFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            GameManageItem gameManageItem = parentalModelSettingFragment.curItem;
            // A true result that arrives with no tapped item, for example one delivered before any
            // tap, changes nothing.
            if (gameManageItem == null) {
                return;
            }
            parentalModelSettingFragment.selectItem(gameManageItem);
            return;
        }
        ToastExtKt.toast(parentalModelSettingFragment, R.string.parental_net_check);
    }

    /**
     * Passes the item to the view model's selection method for the current page type; any other
     * type does nothing.
     */
    private final void selectItem(GameManageItem gameManageItem) {
        GameManageStatus pageType = this.currentPageType;
        if (pageType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }
        switch (pageType) {
            case MANAGE_CHARGE:
                getParentalViewModel().selectChargeItem(gameManageItem);
                return;
            case MANAGE_TIME:
                getParentalViewModel().selectTimeItem(gameManageItem);
                return;
        }
    }

    /**
     * Loads the list for the page type, then queries the current limits, which reach
     * selectGameLimit through the observer registered in initObserver.
     */
    @Override
    public void loadFirstData() {
        GameManageStatus pageType = this.currentPageType;
        if (pageType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentPageType");
            throw null;
        }
        switch (pageType) {
            case MANAGE_CHARGE:
                getParentalViewModel().loadChargeItems();
                break;
            case MANAGE_TIME:
                getParentalViewModel().loadTimeItems();
                break;
        }
        getParentalViewModel().queryParentalModel();
    }

    @Override
    public FragmentParentalModelSettingBinding getBinding() {
        // SettingBindingInflater does the inflating; this only casts what the property returns for
        // the binding key.
        return (FragmentParentalModelSettingBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    // Entry points used by the shared listener and observer classes.
    public static void onItemClick(ParentalModelSettingFragment fragment, BaseQuickAdapter adapter, View view, int i) {
        updateClickedItem(fragment, adapter, view, i);
    }

    public static void onUpdateResult(ParentalModelSettingFragment fragment, Boolean bool) {
        handleUpdateResult(fragment, bool);
    }

    public static void onChargeItems(ParentalModelSettingFragment fragment, List list) {
        showChargeItems(fragment, list);
    }

    public static void onTimeItems(ParentalModelSettingFragment fragment, List list) {
        showTimeItems(fragment, list);
    }

    public static void onGameLimit(ParentalModelSettingFragment fragment, ParentModelParams params) {
        selectGameLimit(fragment, params);
    }

    static {
        // Describes the Kotlin property named binding, with the getBinding JVM signature, so the
        // property delegate can use it as its key.
        KProperty[] kPropertyArr = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ParentalModelSettingFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentParentalModelSettingBinding;", 0))};
        $$delegatedProperties = kPropertyArr;
    }
}
