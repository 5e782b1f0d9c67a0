/*
 * Tab screen that hosts a web page in a child fragment and, when the youth limit result is true,
 * overlays a panel that swallows taps. init runs on each view creation: it adds the web child only
 * if the container holds none, then observes the youth limit result using the view lifecycle
 * owner. Both managers are resolved lazily from Koin through provider lambdas. The binding comes
 * from TabBindingFactory through a delegated property.
 */
package com.meta.box.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.FragmentKt;

import app.analytics2.EventNames;

import com.meta.box.databinding.FragmentCommunityTabBinding;
import com.meta.box.databinding.StubYouthsLimitLayoutBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.web.WebFragment;
import com.meta.box.ui.web.WebFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.event.EventDescriptor;

import app.ui.handlers.CommonUtils;

import app.interactor.H5PageConfigManager;
import app.interactor.YouthLimitManager;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


import app.analytics.Pandora;

import app.util2.PackageUtils;

public final class CommunityTabFragment extends BaseFragment {

    public static final KProperty<Object>[] $$delegatedProperties;

    private final LifecycleViewBindingProperty binding$delegate =
            new LifecycleViewBindingProperty<>(new TabBindingFactory(this));

    /**
     * Resolved on the first getH5PageConfigInteractor call, not when the fragment is constructed.
     */
    private final Lazy h5PageConfigInteractor$delegate =
            PackageUtils.createLazyWithMode(1, new H5PageConfigInteractorProvider(this, null, null));

    private final Lazy youthslimitInteractor$delegate =
            PackageUtils.createLazyWithMode(1, new YouthsLimitInteractorProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(CommunityTabFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentCommunityTabBinding;", 0);
        properties[0] = Reflection.property1(reference);
        $$delegatedProperties = properties;
    }

    private H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) h5PageConfigInteractor$delegate.getValue();
    }

    private YouthLimitManager getYouthslimitInteractor() {
        return (YouthLimitManager) youthslimitInteractor$delegate.getValue();
    }

    @Override
    public String getFragmentName() {
        return "社区";
    }

    @Override
    public FragmentCommunityTabBinding getBinding() {
        return (FragmentCommunityTabBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void loadFirstData() {}

    @Override
    public void init() {
        // Runs on every onViewCreated; a web child is added only when none is held yet, and a new
        // observer is registered.
        setupWebFragment();
        initData();
    }

    private void initData() {
        // Bound to the view lifecycle owner rather than the fragment, so the observer follows the
        // current view.
        getYouthslimitInteractor().youthLimitResult.observe(getViewLifecycleOwner(), youthLimit -> onYouthsLimitChanged(this, youthLimit));
    }

    private static void applyYouthsLimit(CommunityTabFragment fragment, Boolean youthLimit) {
        fragment.updateYouthsLimitViweStatus(youthLimit);
    }

    /**
     * Static entry used by the observer lambda. It forwards to the instance update through
     * applyYouthsLimit.
     */
    public static void onYouthsLimitChanged(CommunityTabFragment fragment, Boolean youthLimit) {
        applyYouthsLimit(fragment, youthLimit);
    }

    private void setupWebFragment() {
        // If a fragment is already held for the container id, for example after view recreation or
        // state restore, nothing is added.
        if (getChildFragmentManager().findFragmentById(getBinding().flWebFragmentContainer.getId()) != null) {
            return;
        }
        Fragment webFragment = new WebFragment();
        // The page URL comes from the config manager for id 9. The other arguments are passed to
        // WebFragmentArgs by position.
        webFragment.setArguments(new WebFragmentArgs("", getH5PageConfigInteractor().getPageUrl(9L), false, null, null,
                true, false, true, "inner").toBundle());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(getBinding().flWebFragmentContainer.getId(), webFragment);
        // Commits synchronously, so the child is in place before init continues. It also does not
        // throw if state was already saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void updateYouthsLimitViweStatus(boolean youthLimit) {
        // false leaves the views untouched. true inflates the stub and wires up the panel's
        // listeners.
        if (youthLimit) {
            StubYouthsLimitLayoutBinding binding = StubYouthsLimitLayoutBinding.bind(getBinding().vsYouthsLimit
                    .inflate());
            // 拦截点击事件
            binding.viewBg.setOnClickListener(view -> swallowClick(view));

            TextView btnSwitchLimit = binding.btnSwitchLimit;
            final class OnSwitchLimitClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    EventDescriptor event = EventNames.eventYouthsLimitClickCloseLimit;
                    // Sends the close-limit click event before navigating to the toggle screen.
                    Pandora.INSTANCE.event(event).send();
                    CommunityTabFragment fragment = CommunityTabFragment.this;
                    FragmentKt.findNavController(fragment).navigate(R.id.youths_toggle_fragment, null, null);
                    return Unit.INSTANCE;
                }

                public OnSwitchLimitClick() {
                    super(1);
                }
            }
            CommonUtils.setClickListenerDefault(btnSwitchLimit, 0, new OnSwitchLimitClick(), 1);
        }
    }

    /**
     * The body is empty, but having a listener makes the background consume taps.
     */
    private static void swallowClick(View view) {}
}
