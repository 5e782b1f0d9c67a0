/*
 * Shows a two-page view of virtual space games, a my-game page and a played-history list, in a
 * ViewPager2 linked to a TabLayout. On creation it logs a page-show event carrying the source from
 * its navigation arguments. init builds the view: back navigation, a help link, the pager adapter,
 * the tab mediator and a selection listener. The label builder and the listener share
 * currentSelectTabPosition, which decides both the highlight and the tab bar padding.
 * onDestroyView detaches the mediator and removes the listener before the view goes away.
 */
package com.meta.box.ui.virtualspace;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.databinding.FragmentVirtualSpaceHomeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.virtualspace.mygame.VirtualSpaceMyGameFragment;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualMyGameListFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import app.event.EventDescriptor;
import app.analytics2.EventNames;
import timber.log.Timber;
import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;
import app.community.nav.WebNavigator;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.view.Gravity;

public final class VirtualSpaceHomeFragment extends BaseFragment {

    /**
     * Property reference for "binding", passed as the key when getBinding reads bindingProperty.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
        new PropertyReference1Impl(VirtualSpaceHomeFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentVirtualSpaceHomeBinding;", 0)
    };
    /**
     * The binding is created through BindingInflater and tied to the view lifecycle by
     * LifecycleViewBindingProperty.
     */
    private final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Arguments are parsed into VirtualSpaceHomeFragmentArgs on the first getArgs call, through
     * FragmentArgumentsGetter, which throws if the fragment has no bundle.
     */
    private final NavArgsLazy argsProperty = new NavArgsLazy(Reflection.getOrCreateKotlinClass(VirtualSpaceHomeFragmentArgs.class), new FragmentArgumentsGetter(this));
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Position of the last selected tab, starting at 0; configureTabLabel reads it and the
     * selection listener updates it.
     */
    private int currentSelectTabPosition;

    private final void setTabTextSelected(TextView textView, boolean selected) {
        if (textView != null) {
            // A selected label gets the rounded background, and resource 0 clears it; a null view,
            // such as a tab whose custom view is not a TextView, is skipped.
            textView.setBackgroundResource(selected ? R.drawable.shape_fff7210_corner_8 : 0);
        }
    }

    /**
     * Called by TabLayoutMediator once per pager page; position 0 gets the my-game label and any
     * other position gets the history label.
     */
    private static final void configureTabLabel(VirtualSpaceHomeFragment fragment, TabLayout.Tab tab, int position) {
        TextView textView = new TextView(fragment.requireContext());
        textView.setText(fragment.getString(position == 0 ? R.string.my_game : R.string.history_played));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextColor(ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_tab_white_797979_selected));
        textView.setTextSize(15.0f);
        textView.setGravity(Gravity.CENTER);
        // Highlights only the label whose position matches the stored selection, so a label built
        // while another tab is selected starts plain.
        fragment.setTabTextSelected(textView, position == fragment.currentSelectTabPosition);
        tab.setCustomView(textView);
    }

    private final TabLayout.OnTabSelectedListener onTabSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            VirtualSpaceHomeFragment.this.setTabTextSelected(tab.getCustomView() instanceof TextView ? (TextView) tab.getCustomView() : null, true);
            Timber.Forest.d("onTabSelected", new Object[0]);
            // The position is stored before the padding is set because the padding depends on it:
            // top is always 10, bottom is 4 for position 0 and 10 otherwise, each passed through
            // dpToPxInt.
            VirtualSpaceHomeFragment.this.currentSelectTabPosition = tab.getPosition();
            VirtualSpaceHomeFragment.this.getBinding().rlParentTabLayout.setPadding(
                0, CrashReporter.dpToPxInt(10), 0, CrashReporter.dpToPxInt(VirtualSpaceHomeFragment.this.currentSelectTabPosition == 0 ? 4 : 10)
            );
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            VirtualSpaceHomeFragment.this.setTabTextSelected(tab.getCustomView() instanceof TextView ? (TextView) tab.getCustomView() : null, false);
            Timber.Forest.d("onTabUnselected", new Object[0]);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public String getFragmentName() {
        return "虚拟空间主页";
    }

    /**
     * The first call reads and parses the arguments bundle, and later calls reuse the parsed
     * value.
     */
    private final VirtualSpaceHomeFragmentArgs getArgs() {
        return (VirtualSpaceHomeFragmentArgs) this.argsProperty.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here means a fragment started without a bundle fails in onCreate;
        // sourceFrom is an Integer and may be null, and it is sent as the "source" parameter once
        // per onCreate.
        Integer sourceFrom = getArgs().getSourceFrom();
        Map map = kotlin.collections.MapsKt.mapOf(new Pair<>("source", sourceFrom));
        EventDescriptor eventVirtualSpaceHomePageShow = EventNames.eventVirtualSpaceHomePageShow;
        Pandora.instance.newEvent(eventVirtualSpaceHomePageShow).putParams(map).send();
    }

    private final void initView() {
        getBinding().titleBar.setOnBackClickedListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Back pops the navigation back stack rather than finishing the activity.
                FragmentKt.findNavController(VirtualSpaceHomeFragment.this).popBackStack();
                return Unit.INSTANCE;
            }
        });
        TextView tvHelp = getBinding().tvHelp;
        CommonUtils.setClickListenerDefault(tvHelp, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Opens the help center web page titled with the localized help_center string; the
                // remaining arguments are fixed values.
                WebNavigator.openWebPage(WebNavigator.instance, VirtualSpaceHomeFragment.this, VirtualSpaceHomeFragment.this.getString(R.string.help_center), "https://help.example/home/virtualSpace/help", false, null, null, false, false, null, 504);
                return Unit.INSTANCE;
            }
        }, 1);
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Exactly two pages, matching the two labels that configureTabLabel builds.
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    Fragment fragment = new VirtualSpaceMyGameFragment();
                    // The my-game page receives the requested inner tab position from the
                    // navigation arguments under the "tabJump" key.
                    fragment.setArguments(BundleKt.bundleOf(new Pair<>("tabJump", VirtualSpaceHomeFragment.this.getArgs().getMyGameTabPos())));
                    return fragment;
                } else if (position == 1) {
                    return VirtualMyGameListFragment.Companion.newInstance(2);
                } else {
                    // Not reached while getItemCount returns 2; it guards against any larger
                    // position.
                    throw new IllegalStateException("no support type".toString());
                }
            }
        });
        // attach builds the tabs from the pager's adapter, so the adapter must be set first.
        this.tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, true, true,
            (tab, position) -> configureTabLabel(this, tab, position));
        this.tabLayoutMediator.attach();
        // The listener is added after attach, so the initial highlight comes from
        // configureTabLabel rather than from a selection callback.
        getBinding().tabLayout.addOnTabSelectedListener(this.onTabSelectListener);
    }

    private final void initData() {
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public FragmentVirtualSpaceHomeBinding getBinding() {
        // Reads the lifecycle-bound binding, keyed by the property reference; it is meant for use
        // between view creation and onDestroyView.
        return (FragmentVirtualSpaceHomeBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void init() {
        // The view is built before initData, whose body is empty.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Detaching and removing the listener before super keeps the binding readable while the
        // tab layout is unhooked.
        this.tabLayoutMediator.detach();
        getBinding().tabLayout.removeOnTabSelectedListener(this.onTabSelectListener);
        super.onDestroyView();
    }
}
