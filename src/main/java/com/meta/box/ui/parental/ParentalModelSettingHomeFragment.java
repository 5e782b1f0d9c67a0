/*
 * Shows the parental-mode settings home screen: a title bar with back and customer-service icons,
 * entries for charge, time and game management, and a button that leaves the screen. init sets the
 * title and then wires the click listeners; most of them send an analytics event and move through
 * the navigation controller. The charge and time entries share one destination and are told apart
 * only by the GameManageStatus in their arguments. DataStores is fetched from Koin only when the
 * open-parental-mode button needs to read the stored state.
 */
package com.meta.box.ui.parental;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentParentalModelSettingHomeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.ui.handlers.CommonUtils;
import app.kv.DataStores;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ParentalModelSettingHomeFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate; index 0 is handed to bindingDelegate.getValue so
     * the delegate knows which property it backs.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ParentalModelSettingHomeFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentParentalModelSettingHomeBinding;", 0))};
    /**
     * Deferred DataStores lookup; MetaKVProvider resolves it from Koin when getMetaKV first reads
     * the value.
     */
    private final Lazy metaKV$delegate = PackageUtils.createLazyWithMode(1, new MetaKVProvider(this, null, null));
    /**
     * View binding kept in step with the fragment's lifecycle and inflated by BindingInflater;
     * every view access goes through getBinding.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKV$delegate.getValue();
    }

    @Override
    public void init() {
        initView();
        initEvent();
    }

    private final void initEvent() {
        // The back arrow pops this screen off the navigation stack without sending any event.
        ImageView imgBack = getBinding().titleBar.imgBack;
        Intrinsics.checkNotNullExpressionValue(imgBack, "binding.titleBar.imgBack");
        CommonUtils.setClickListenerDefault$default(imgBack, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                FragmentKt.findNavController(ParentalModelSettingHomeFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }, 1);
        ImageView ivKefu = getBinding().titleBar.ivKefu;
        Intrinsics.checkNotNullExpressionValue(ivKefu, "binding.titleBar.ivKefu");
        CommonUtils.setClickListenerDefault$default(ivKefu, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                FragmentActivity activity = ParentalModelSettingHomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Opens customer service through ParentalModelFragment, passing setting as the
                // source tag.
                ParentalModelFragment.Companion.openKefu(activity, "setting");
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvChargeManage = getBinding().tvChargeManage;
        Intrinsics.checkNotNullExpressionValue(tvChargeManage, "binding.tvChargeManage");
        CommonUtils.setClickListenerDefault$default(tvChargeManage, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Pandora.INSTANCE.event(EventNames.eventParentalRechargeManagerClick).send();
                // The GameManageStatus packed into the bundle tells the shared
                // parentalModelGameSetting destination which management mode to show.
                Bundle bundle = new ParentalModelSettingFragmentArgs(GameManageStatus.MANAGE_CHARGE).toBundle();
                FragmentKt.findNavController(ParentalModelSettingHomeFragment.this)
                        .navigate(R.id.parentalModelGameSetting, bundle, null);
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvTimeManage = getBinding().tvTimeManage;
        Intrinsics.checkNotNullExpressionValue(tvTimeManage, "binding.tvTimeManage");
        CommonUtils.setClickListenerDefault$default(tvTimeManage, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Pandora.INSTANCE.event(EventNames.eventParentalTimeManagerClick).send();
                // Same destination as the charge entry, differing only in MANAGE_TIME.
                Bundle bundle = new ParentalModelSettingFragmentArgs(GameManageStatus.MANAGE_TIME).toBundle();
                FragmentKt.findNavController(ParentalModelSettingHomeFragment.this)
                        .navigate(R.id.parentalModelGameSetting, bundle, null);
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvGameManage = getBinding().tvGameManage;
        Intrinsics.checkNotNullExpressionValue(tvGameManage, "binding.tvGameManage");
        CommonUtils.setClickListenerDefault$default(tvGameManage, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Unlike the charge and time entries, navigation runs before the analytics event
                // and no arguments are passed.
                FragmentKt.findNavController(ParentalModelSettingHomeFragment.this)
                        .navigate(R.id.gameManagerFragment, null, null);
                Pandora.INSTANCE.event(EventNames.eventParentalGameManagerClick).send();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvOpenParentalMode = getBinding().tvOpenParentalMode;
        Intrinsics.checkNotNullExpressionValue(tvOpenParentalMode, "binding.tvOpenParentalMode");
        CommonUtils.setClickListenerDefault$default(tvOpenParentalMode, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Pandora.INSTANCE.event(EventNames.eventParentalManagerOpenClick).send();
                // The toast appears only when the stored prefs already report parental mode as
                // open; either way the screen is closed afterwards.
                if (getMetaKV().getParentalModelPrefs().isParentalModelOpen()) {
                    FragmentActivity context = ParentalModelSettingHomeFragment.this.getActivity();
                    // getActivity returns null once the fragment is detached, so the toast is
                    // skipped in that case instead of failing.
                    if (context != null) {
                        ToastUtils.showToast(context,
                                ParentalModelSettingHomeFragment.this.getString(R.string.parental_open_parental_model_success));
                    }
                }
                FragmentKt.findNavController(ParentalModelSettingHomeFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }, 1);
    }

    private final void initView() {
        getBinding().titleBar.tvTitle.setText(getString(R.string.parental_set_parental_model));
    }

    /**
     * Nothing to load, since the screen's content is fixed.
     */
    @Override
    public void loadFirstData() {
    }

    @Override
    public String getFragmentName() {
        // Fixed label identifying this screen to BaseFragment.
        return "家长中心-游戏限制页";
    }

    @Override
    public FragmentParentalModelSettingHomeBinding getBinding() {
        // Reads the binding through the delegate registered under $$delegatedProperties[0].
        return (FragmentParentalModelSettingHomeBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
