/*
 * Shows a game's developer and version and, when one is available, a privacy link that opens in
 * the in-app web page. The navigation arguments supply the developer, version and game id. init
 * fills in the first two and starts observing the view model's link LiveData, while loadFirstData
 * asks the view model to load the link for the game id. Each link update reaches
 * bindPrivateProtocol through onLinkChanged. The view model, the arguments and the binding are all
 * created lazily through small Function0 providers built in the constructor.
 */
package com.meta.box.ui.detail.relevant;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.DialogGameDetailPermissionDescBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.reflect.KProperty;


import app.ui.handlers.CommonUtils;

import app.community.nav.WebNavigator;

public final class RelevantInfoFragment extends BaseFragment {
    /**
     * Holds the reflected binding property that bindingProperty.getValue receives. It is filled
     * once in the static block.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final Lazy viewModelLazy;
    private final NavArgsLazy argsLazy;
    private final LifecycleViewBindingProperty bindingProperty;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(RelevantInfoFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogGameDetailPermissionDescBinding;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public RelevantInfoFragment() {
        Function0<Fragment> fragmentProvider = new FragmentProvider(this);
        // The view model lives in this fragment's own ViewModelStore and is built from this
        // fragment's Koin scope. Nothing is created until getViewModel is first called.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RelevantInfoViewModule.class), new ViewModelStoreProvider(fragmentProvider), new ViewModelFactory(fragmentProvider, null, null, AndroidKoinScopeExtKt.getKoinScope(this)));
        // Arguments are parsed into RelevantInfoFragmentArgs on the first getArgs call, and a
        // missing Bundle throws at that point.
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RelevantInfoFragmentArgs.class), new ArgumentsProvider(this));
        this.bindingProperty = new LifecycleViewBindingProperty<>(new BindingFactory(this));
    }

    private final RelevantInfoViewModule getViewModel() {
        return (RelevantInfoViewModule) this.viewModelLazy.getValue();
    }

    private final void initData() {
        // Because the view lifecycle owner is used, updates arrive only while the view is active,
        // and the observer is dropped when the view is destroyed.
        getViewModel().getLinkLiveData().observe(getViewLifecycleOwner(), link -> onLinkChanged(this, link));
    }

    private static final void bindPrivateProtocol(RelevantInfoFragment relevantInfoFragment, String str) {
        Intrinsics.checkNotNullParameter(relevantInfoFragment, "this$0");
        // A null or empty link leaves the privacy text as it is: no click handler is set and the
        // visibility helper is not called.
        if (!(str == null || str.length() == 0)) {
            TextView textView = relevantInfoFragment.getBinding().tvPrivateProtocol;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPrivateProtocol");
            // Opens the privacy link in the in-app web page
            final class PrivateProtocolClick extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((View) o, "it");
                    // The received link string is passed as the page address, with this fragment
                    // as the caller.
                    WebNavigator.openWebPage(WebNavigator.instance, relevantInfoFragment, null, str, false, null, null, false, false, null, 504);
                    return Unit.INSTANCE;
                }

                public PrivateProtocolClick() {
                    super(1);
                }
            }
            // The listener captures this link value. A later non-empty link installs a new
            // listener for the new value.
            CommonUtils.setClickListenerDefault$default(textView, 0, new PrivateProtocolClick(), 1);
            TextView textView2 = relevantInfoFragment.getBinding().tvPrivateProtocol;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPrivateProtocol");
            CommonUtils.setVisibleAnimatedDefault$default(textView2, false, false, 3);
        }
    }

    public final RelevantInfoFragmentArgs getArgs() {
        return (RelevantInfoFragmentArgs) this.argsLazy.getValue();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public String getFragmentName() {
        return RelevantInfoFragment.class.getName();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public DialogGameDetailPermissionDescBinding getBinding() {
        // Returns the binding held by the lifecycle property, keyed by the reflected property from
        // the static block.
        return (DialogGameDetailPermissionDescBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void init() {
        final class BackClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Back pops this destination off the navigation back stack.
                FragmentKt.findNavController(RelevantInfoFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(1);
            }
        }
        getBinding().titleBar.setOnBackClickedListener(new BackClick());
        getBinding().tvDeveloper.setText(getArgs().getDeveloper());
        getBinding().tvVersion.setText(getArgs().getVersion());
        // Observation starts after the developer and version texts have been set from the
        // arguments.
        initData();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void loadFirstData() {
        // Requests the privacy link for the game id from the arguments. The result comes back
        // through the link LiveData observed in initData.
        getViewModel().loadPrivateUrl(getArgs().getGameId());
    }

    /**
     * Public entry that the LiveData observer in initData calls with each new link.
     */
    public static void onLinkChanged(RelevantInfoFragment relevantInfoFragment, String str) {
        bindPrivateProtocol(relevantInfoFragment, str);
    }
}
