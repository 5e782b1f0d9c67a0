/*
 * Hosts a two-tab screen in which a ViewPager2 shows two LocalGamePageFragment pages, of types 1
 * and 2, kept in step with a TabLayout by a TabLayoutMediator. init wires the back button, the
 * pager adapter, the mediator and a tab listener, and onDestroyView detaches the mediator. The
 * listener restyles tab titles and sends a page-show analytics event. currentSelectTabPosition is
 * shared by the listener and tab setup, so newly created tab titles start in the correct style.
 * popBack returns a list of selected ApkInfo as a fragment result and pops the back stack.
 */
package com.meta.box.ui.virtualspace.local;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.analytics.Pandora;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.data.model.ApkInfo;
import com.meta.box.databinding.FragmentLocalGameBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.event.EventDescriptor;

import app.analytics2.EventNames;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class LocalGameFragment extends BaseFragment {
    /**
     * Holds the KProperty for binding, passed to the delegate on each getBinding call.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * The binding is tied to the view lifecycle and is inflated through BindingInflater on first
     * access.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    /**
     * Starts at 0, which matches the pager's first page. onTabSelected writes it and setupTab
     * reads it.
     */
    private int currentSelectTabPosition;
    private final TabLayout.OnTabSelectedListener onTabSelectListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting a tab needs no handling
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            LocalGameFragment localGameFragment = LocalGameFragment.this;
            View view = tab.getCustomView();
            // A custom view that is not a TextView is passed on as null, and setTabTextSelected
            // then does nothing.
            localGameFragment.setTabTextSelected(view instanceof TextView ? (TextView) view : null, true);
            Timber.Forest.d("onTabSelected", new Object[0]);
            LocalGameFragment.this.currentSelectTabPosition = tab.getPosition();
            // Position 0 sends the local game page event, and every other position, here only 1,
            // sends the installation package event.
            if (LocalGameFragment.this.currentSelectTabPosition == 0) {
                EventDescriptor event = EventNames.eventVirtualSpaceLocalGamePageShow;
                Pandora.instance.event(event).send();
                return;
            }
            EventDescriptor event = EventNames.eventVirtualSpaceLocalInstallationPackagePageShow;
            Pandora.instance.event(event).send();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            LocalGameFragment localGameFragment = LocalGameFragment.this;
            View view = tab.getCustomView();
            localGameFragment.setTabTextSelected(view instanceof TextView ? (TextView) view : null, false);
            Timber.Forest.d("onTabUnselected", new Object[0]);
        }
    };
    private TabLayoutMediator tabLayoutMediator;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(LocalGameFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLocalGameBinding;", 0);
        $$delegatedProperties = new KProperty[]{property};
    }

    // Gives each tab a custom text view as its title
    private static void setupTab(LocalGameFragment localGameFragment, TabLayout.Tab tab, int i) {
        TextView textView = new TextView(localGameFragment.requireContext());
        // Position 0 gets the first title and every other position gets the second.
        textView.setText(i == 0 ? "本机游戏" : "本机安装包");
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColorStateList(localGameFragment.requireContext(), com.meta.box.party.R.color.color_local_game_tab_text_selector));
        textView.setTextSize(14.0f);
        // The mediator can rebuild tabs at any time, so each new title takes its style from the
        // tracked selection rather than always starting unselected.
        localGameFragment.setTabTextSelected(textView, i == localGameFragment.currentSelectTabPosition);
        tab.setCustomView(textView);
    }

    @Override
    public String getFragmentName() {
        return "虚拟空间主页-本机游戏主页";
    }

    @Override
    public boolean hasChildFragment() {
        return true;
    }

    @Override
    public void init() {
        getBinding().titleBar.setOnBackClickedListener(new Function1<View, Unit>() {

            @Override
            public Unit invoke(View view) {
                FragmentKt.findNavController(LocalGameFragment.this).popBackStack();
                return Unit.INSTANCE;
            }
        });
        // The pages are child fragments of this fragment, which matches hasChildFragment returning
        // true.
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public Fragment createFragment(int i) {
                if (i == 0) {
                    return LocalGamePageFragment.Companion.newInstance(1);
                }
                if (i == 1) {
                    return LocalGamePageFragment.Companion.newInstance(2);
                }
                // getItemCount keeps positions at 0 or 1, so this throw is reached only if the
                // count and this switch fall out of step.
                throw new IllegalStateException("no support type".toString());
            }
        });
        // With autoRefresh and smooth scrolling both true, the mediator rebuilds tabs whenever the
        // adapter changes and animates tab-driven page switches. Each tab gets its title through
        // setupTab.
        TabLayoutMediator mediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, true, true, (tab, i) -> setupTab(this, tab, i));
        this.tabLayoutMediator = mediator;
        mediator.attach();
        getBinding().tabLayout.addOnTabSelectedListener(this.onTabSelectListener);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        // The mediator links views that die with this view, so it is detached and cleared here.
        // init builds a new one when the view is recreated.
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator != null) {
            mediator.detach();
        }
        this.tabLayoutMediator = null;
        super.onDestroyView();
    }

    public final void popBack(List<ApkInfo> list) {
        // The receiving fragment must listen for key_local_game_result and read
        // EXTRA_KEY_SELECTED_GAME from the bundle.
        androidx.fragment.app.FragmentKt.setFragmentResult(this, "key_local_game_result", BundleKt.bundleOf(new Pair<>("EXTRA_KEY_SELECTED_GAME", list)));
        FragmentKt.findNavController(this).popBackStack();
    }

    /**
     * A selected title is drawn at full scale in fake bold, and an unselected one at 0.875 scale
     * in normal weight, so 14sp text looks like 12.25sp. A null view leaves everything unchanged.
     */
    private final void setTabTextSelected(TextView textView, boolean z) {
        TextPaint textPaint = null;
        if (z) {
            if (textView != null) {
                textView.setScaleX(1.0f);
            }
            if (textView != null) {
                textView.setScaleY(1.0f);
            }
            TextPaint paint = textView != null ? textView.getPaint() : null;
            if (paint != null) {
                paint.setFakeBoldText(true);
            }
        } else {
            if (textView != null) {
                textView.setScaleX(0.875f);
            }
            if (textView != null) {
                textView.setScaleY(0.875f);
            }
            if (textView != null) {
                textPaint = textView.getPaint();
            }
            if (textPaint != null) {
                textPaint.setFakeBoldText(false);
            }
        }
        if (textView != null) {
            // Changing the paint directly does not trigger a redraw, so the view is invalidated
            // explicitly.
            textView.postInvalidate();
        }
    }

    @Override
    public FragmentLocalGameBinding getBinding() {
        return (FragmentLocalGameBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
