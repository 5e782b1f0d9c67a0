/*
 * Screen with four legal-text links and a back button. init wires each link TextView to a handler
 * that asks the lazily resolved H5PageConfigManager for a page config by a fixed id (1 to 4) and
 * opens it through WebNavigator.instance. The view binding is read through
 * LifecycleViewBindingProperty, keyed by the single KProperty built in the static block.
 * onBackClick forwards to a helper that navigates up.
 */
package com.meta.box.ui.agreement;

import app.listener.FragmentClickListener;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import app.community.nav.WebNavigator;
import app.interactor.H5PageConfigManager;
import app.ui.handlers.CommonUtils;

import com.meta.box.databinding.FragmentAgreementBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.util2.PackageUtils;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AgreementFragment extends BaseFragment {

    /**
     * Holds exactly one entry, the 'binding' property reference; getBinding passes element 0 to
     * the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final LifecycleViewBindingProperty bindingDelegate;
    /**
     * Because this is a Lazy, the Koin lookup in H5PageConfigInteractorProvider runs only when
     * getH5PageConfigInteractor is first called, which here is the first link click, not fragment
     * construction.
     */
    private final Lazy h5PageConfigInteractorDelegate = PackageUtils.createLazyWithMode(1, new H5PageConfigInteractorProvider(this, null, null));

    static {
        // Describes the binding property so the delegate's getValue can be called with a property
        // reference, as delegated Kotlin properties require.
        PropertyReference1Impl property = new PropertyReference1Impl(AgreementFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentAgreementBinding;", 0);
        $$delegatedProperties = new KProperty[]{property};
    }

    public AgreementFragment() {
        // Only the inflater is created here; it captures this fragment as ViewBindingHost, and
        // inflation waits until the delegate asks for it.
        this.bindingDelegate = new LifecycleViewBindingProperty(new AgreementBindingInflater(this));
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractorDelegate.getValue();
    }

    /**
     * Pops this fragment off its NavController's back stack; the boolean result of navigateUp is
     * dropped, so nothing happens when there is nothing to go up to.
     */
    private static final void navigateUpOnBackClick(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentKt.findNavController(fragment).navigateUp();
    }

    @Override
    public void init() {
        // The four links repeat one pattern: fetch the TextView, null-check it, and attach a
        // one-argument handler that opens the page config for that link's id.
        TextView tvUserProtocol = getBinding().tvUserProtocol;
        Intrinsics.checkNotNullExpressionValue(tvUserProtocol, "binding.tvUserProtocol");
        final class UserProtocolClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            UserProtocolClickHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                WebNavigator webNavigator = WebNavigator.instance;
                AgreementFragment agreementFragment = AgreementFragment.this;
                // Id 1 is used for the user-protocol link. The config is fetched inside the
                // handler, so every click asks the manager again rather than reusing a value from
                // init.
                webNavigator.openH5Page(agreementFragment, agreementFragment.getH5PageConfigInteractor().getPageConfig(1L));
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault(tvUserProtocol, 0, new UserProtocolClickHandler(), 1);
        TextView tvPrivateProtocol = getBinding().tvPrivateProtocol;
        Intrinsics.checkNotNullExpressionValue(tvPrivateProtocol, "binding.tvPrivateProtocol");
        final class PrivateProtocolClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            PrivateProtocolClickHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                WebNavigator webNavigator = WebNavigator.instance;
                AgreementFragment agreementFragment = AgreementFragment.this;
                // Id 2 is used for the private-protocol link.
                webNavigator.openH5Page(agreementFragment, agreementFragment.getH5PageConfigInteractor().getPageConfig(2L));
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault(tvPrivateProtocol, 0, new PrivateProtocolClickHandler(), 1);
        TextView tvPrivateAgreement = getBinding().tvPrivateAgreement;
        Intrinsics.checkNotNullExpressionValue(tvPrivateAgreement, "binding.tvPrivateAgreement");
        final class PrivateAgreementClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            PrivateAgreementClickHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                WebNavigator webNavigator = WebNavigator.instance;
                AgreementFragment agreementFragment = AgreementFragment.this;
                // Id 3 is used for the private-agreement link.
                webNavigator.openH5Page(agreementFragment, agreementFragment.getH5PageConfigInteractor().getPageConfig(3L));
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault(tvPrivateAgreement, 0, new PrivateAgreementClickHandler(), 1);
        TextView tvDisclaimers = getBinding().tvDisclaimers;
        Intrinsics.checkNotNullExpressionValue(tvDisclaimers, "binding.tvDisclaimers");
        final class DisclaimersClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            DisclaimersClickHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                WebNavigator webNavigator = WebNavigator.instance;
                AgreementFragment agreementFragment = AgreementFragment.this;
                // Id 4 is used for the disclaimers link; changing any of these ids changes which
                // page the link opens.
                webNavigator.openH5Page(agreementFragment, agreementFragment.getH5PageConfigInteractor().getPageConfig(4L));
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault(tvDisclaimers, 0, new DisclaimersClickHandler(), 1);
        // Unlike the four links, the back button gets a plain OnClickListener rather than going
        // through CommonUtils.setClickListenerDefault.
        getBinding().ibBack.setOnClickListener(new FragmentClickListener(this, 2));
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public String getFragmentName() {
        return "用户与隐私协议";
    }

    @Override
    public FragmentAgreementBinding getBinding() {
        // Index 0 is the only property registered in the static block; the cast matches the
        // inflater's return type.
        return (FragmentAgreementBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    // Entry point for the back button's click listener.
    public static void onBackClick(AgreementFragment fragment, View view) {
        navigateUpOnBackClick(fragment, view);
    }
}
