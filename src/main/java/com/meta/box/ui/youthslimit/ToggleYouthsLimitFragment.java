/*
 * Screen that turns the youths limit on or off and lets the user change its password. init first
 * fills the texts from the current state in DataStores, which is fetched through a lazy Koin
 * lookup, and then wires three click handlers. Every action that changes state navigates to
 * youths_password_fragment with a code string rather than changing anything here. The on/off flag
 * is read again on each toggle tap, so the handler follows the stored state even if it changed
 * after initView ran.
 */
package com.meta.box.ui.youthslimit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentToggleYouthsLimitBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.kv.DataStores;
import kotlin.LazyKt;
import app.analytics2.EventNames;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class ToggleYouthsLimitFragment extends BaseFragment {
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(ToggleYouthsLimitFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentToggleYouthsLimitBinding;", 0)};
    /**
     * Resolved on the first getMetaKV call through KoinMetaKvProvider, which throws
     * IllegalStateException if Koin has not started.
     */
    private final Lazy metaKVDelegate = LazyKt.lazy(KoinMetaKvProvider.INSTANCE);
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new FragmentToggleYouthsLimitBindingInflater(this));

    private final DataStores getMetaKV() {
        return (DataStores)this.metaKVDelegate.getValue();
    }

    private final void initEvent() {
        TextView changePassword = getBinding().changePassword;
        final class ChangePasswordClick extends Lambda<Unit> implements Function1<View, Unit> {
            public ChangePasswordClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                // Code "3" marks the change-password entry; the toggle handler below sends "2" or
                // "0" instead.
                Bundle bundle = new YouthsPasswordFragmentArgs("3").toBundle();
                FragmentKt.findNavController(ToggleYouthsLimitFragment.this)
                        .navigate(R.id.youths_password_fragment, bundle, null);
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(changePassword, 0, new ChangePasswordClick(), 1);
        TextView tvToggleYouthsLimit = getBinding().tvToggleYouthsLimit;
        final class ToggleLimitClick extends Lambda<Unit> implements Function1<View, Unit> {
            public ToggleLimitClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                // Either way the password page decides; the argument tells it whether to turn the limit off or on
                if (ToggleYouthsLimitFragment.this.getMetaKV().getYouthsLimitStore().isLimitOpened()) {
                    // Limit on: log the close-click event, then open the password page with "2".
                    EventDescriptor event = EventNames.eventYouthsLimitClickCloseLimit;
                    Pandora.INSTANCE.event(event).send();
                    Bundle bundle = new YouthsPasswordFragmentArgs("2").toBundle();
                    FragmentKt.findNavController(ToggleYouthsLimitFragment.this)
                            .navigate(R.id.youths_password_fragment, bundle, null);
                } else {
                    // Limit off: log the open-click event, then open the password page with "0".
                    EventDescriptor event = EventNames.eventYouthsLimitClickOpenLimit;
                    Pandora.INSTANCE.event(event).send();
                    Bundle bundle = new YouthsPasswordFragmentArgs("0").toBundle();
                    FragmentKt.findNavController(ToggleYouthsLimitFragment.this)
                            .navigate(R.id.youths_password_fragment, bundle, null);
                }
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(tvToggleYouthsLimit, 0, new ToggleLimitClick(), 1);
        ImageView imageView = getBinding().imgBack;
        final class BackClick extends Lambda<Unit> implements Function1<View, Unit> {
            public BackClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                // Pops back to the previous destination of this fragment's NavController.
                FragmentKt.findNavController(ToggleYouthsLimitFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(imageView, 0, new BackClick(), 1);
    }

    private final void initView() {
        // The labels and the change-password visibility are set only here, all from this one read
        // of the stored state.
        boolean isOpen = getMetaKV().getYouthsLimitStore().isLimitOpened();
        if (isOpen) {
            getBinding().tvToggleYouthsLimit.setText(getString(R.string.youths_pattern_close_title));
            getBinding().tvSubTitle.setText(getString(R.string.youths_pattern_open_title));
        } else {
            getBinding().tvToggleYouthsLimit.setText(getString(R.string.youths_pattern_open_desc));
            getBinding().tvSubTitle.setText(getString(R.string.youths_pattern_un_open_title));
        }
        TextView textView = getBinding().changePassword;
        // Changing the password is only offered while the limit is on
        CommonUtils.setVisibleAnimatedDefault$default(textView, isOpen, false, 2);
    }

    @Override
    public void init() {
        // initView runs before initEvent, so the labels already match the stored state before any
        // tap is handled.
        initView();
        initEvent();
    }

    @Override
    public FragmentToggleYouthsLimitBinding getBinding() {
        return (FragmentToggleYouthsLimitBinding)this.bindingDelegate.getValue(this, ToggleYouthsLimitFragment.$$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "青少年模式管理页面";
    }

    @Override
    public void loadFirstData() {
    }
}
