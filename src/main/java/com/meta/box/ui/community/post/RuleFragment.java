/*
 * Shows the posting rules page and then sends the user on to the publish-post screen. As soon as
 * init runs, it stores is_read_post_rule = true in the community preferences. The confirm button
 * pops this page and opens publish-post through CommunityNavigator, forwarding the values of
 * PublishPostFragmentArgs. argsDelegate reads those values from the fragment arguments through
 * ArgsBundleProvider, so missing arguments fail with IllegalStateException on the first getArgs
 * call.
 */
package com.meta.box.ui.community.post;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.community.nav.CommunityNavigator;
import app.kv.DataStores;
import app.ui.handlers.CommonUtils;
import app.util2.PackageUtils;

import com.meta.box.databinding.FragmentRuleBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class RuleFragment extends BaseFragment {

    public static final KProperty<Object>[] $$delegatedProperties;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new RuleBindingInflater(this));
    /**
     * Uses the publish screen's own argument type, whose fields publishPost forwards one by one.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PublishPostFragmentArgs.class), new ArgsBundleProvider(this));
    /**
     * DataStores comes from Koin through MetaKvProvider and is read via this Lazy.
     */
    private final Lazy metaKVDelegate = PackageUtils.createLazy(MetaKvProvider.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(RuleFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentRuleBinding;", 0);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKVDelegate.getValue();
    }

    public final PublishPostFragmentArgs getArgs() {
        return (PublishPostFragmentArgs) this.argsDelegate.getValue();
    }

    @Override
    public void init() {
        // Written in init, not on confirm, so the rules count as read even if the user leaves
        // without pressing the button.
        getMetaKV().communityKv().prefs.putBoolean("is_read_post_rule", true);
        TextView tvRuleSure = getBinding().tvRuleSure;
        Intrinsics.checkNotNullExpressionValue(tvRuleSure, "binding.tvRuleSure");
        CommonUtils.setClickListenerDefault$default(tvRuleSure, 0, new RuleSureClickHandler(), 1);
    }

    final class RuleSureClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        RuleSureClickHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            publishPost(RuleFragment.this, it);
            return Unit.INSTANCE;
        }
    }

    private static void publishPost(RuleFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Popping first means this rules page is not left on the back stack beneath the publish
        // screen.
        FragmentKt.findNavController(fragment).popBackStack();
        CommunityNavigator communityNavigator = CommunityNavigator.INSTANCE;
        long gameId = fragment.getArgs().getGameId();
        String gameCircleId = fragment.getArgs().getGameCircleId();
        // A null circle id is passed on as an empty string; the other arguments are forwarded as
        // they are, nulls included.
        if (gameCircleId == null) {
            gameCircleId = "";
        }
        communityNavigator.navigateToPublishPost(fragment, gameId, gameCircleId, fragment.getArgs().getGameCircleName(), fragment.getArgs().getResId(), fragment.getArgs().getArticleContent(), fragment.getArgs().getArticleTitle(), fragment.getArgs().getArticleBlockId(), fragment.getArgs().getGameBean());
    }

    @Override
    public String getFragmentName() {
        return "发帖规则页";
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public FragmentRuleBinding getBinding() {
        return (FragmentRuleBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
