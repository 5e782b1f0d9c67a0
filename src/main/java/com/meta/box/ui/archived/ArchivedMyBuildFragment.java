/*
 * Screen with a two-page archive pager (all and published) and a "like" link. init wires the link
 * to the archived_i_like destination and observes the ArchiveInteractor's appInfo. Only a non-null
 * emission builds the pager in initView; a null one shows a toast. initView attaches the tab
 * mediator, page-change analytics and, when the interactor's busy flag is true, a posted jump to
 * the published page. Tab titles come from tabTitles by position, TabCallback restyles them on
 * selection changes, and the interactor is fetched lazily from Koin.
 */
package com.meta.box.ui.archived;

import app.callbacks.CallbackBridge;
import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.interactor.ArchiveInteractor;
import androidx.lifecycle.Observer;
import app.ui.handlers.ToastExtKt;
import app.ui.handlers.CommonUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.FragmentArchivedBuildBinding;
import com.meta.box.databinding.ViewTabArchivedBuildBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabStateAdapter;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ArchivedMyBuildFragment extends BaseFragment {

    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * String resource ids indexed by tab position: 0 is "all" and 1 is "published".
     * createCustomerView indexes it directly, so its length must equal the pager's page count of
     * 2.
     */
    private final Integer[] tabTitles;
    private final Lazy archiveInteractorDelegate;
    private final LifecycleViewBindingProperty bindingDelegate;
    /**
     * A single listener instance handles both the select and unselect events for every tab.
     */
    private final TabCallback tabCallback = new TabCallback();

    /**
     * Koin lookup of ArchiveInteractor from this fragment's scope; invoke passes null qualifier
     * and null parameters.
     */
    public static final class ArchiveInteractorProvider extends Lambda<ArchiveInteractor> implements Function0<ArchiveInteractor> {
        public final ComponentCallbacks callbacks;

        public ArchiveInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
            super(0);
            this.callbacks = componentCallbacks;
        }

        @Override
        public final ArchiveInteractor invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, null);
        }
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(ArchivedMyBuildFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentArchivedBuildBinding;", 0);
        $$delegatedProperties = new KProperty[]{property};
    }

    public ArchivedMyBuildFragment() {
        Integer[] numArr = new Integer[2];
        numArr[0] = Integer.valueOf(R.string.archived_all);
        numArr[1] = Integer.valueOf(R.string.archived_published);
        this.tabTitles = numArr;
        this.bindingDelegate = new LifecycleViewBindingProperty(new ArchivedBindingInflater(this));
        // The Koin lookup runs on the first getArchiveInteractor call, which at the earliest is in
        // init when appInfo is observed.
        this.archiveInteractorDelegate = PackageUtils.createLazyWithMode(1, new ArchiveInteractorProvider(this, null, null));
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final View createCustomerView(int position) {
        ViewTabArchivedBuildBinding inflate = ViewTabArchivedBuildBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        inflate.tabTextView.setText(this.tabTitles[position].intValue());
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "tabBinding.root");
        return root;
    }

    private final ArchiveInteractor getArchiveInteractor() {
        return (ArchiveInteractor) this.archiveInteractorDelegate.getValue();
    }

    /**
     * Observer body for appInfo. A null entity is treated as a failed detail fetch: a toast
     * appears and the pager stays empty.
     */
    private static final void handleAppInfoLoaded(ArchivedMyBuildFragment fragment, MetaAppInfoEntity metaAppInfoEntity) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (metaAppInfoEntity == null) {
            ToastExtKt.toast(fragment, R.string.fetch_game_detail_failed);
        } else {
            fragment.initView(metaAppInfoEntity);
        }
    }

    /**
     * Order matters here: the adapter is set before TabLayoutMediator.attach, because the mediator
     * throws IllegalStateException when the ViewPager2 has no adapter.
     */
    private final void initView(MetaAppInfoEntity appInfo) {
        ArrayList arrayList = new ArrayList();
        // List order fixes page order: AllTabFactory is page 0 and PublishedTabFactory is page 1.
        // This matches tabTitles and the position check in the analytics callback.
        arrayList.add(AllTabFactory.instance);
        arrayList.add(PublishedTabFactory.instance);
        ViewPager2 viewPager = getBinding().viewPager;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The adapter gets the view's lifecycle rather than the fragment's own, so it is tied to
        // this view instance.
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        viewPager.setAdapter(new EditorsChoiceTabStateAdapter(arrayList, childFragmentManager, lifecycle));
        // TabCallback applies bold or regular styling as tabs change selection on this layout.
        getBinding().tabLayout.addOnTabSelectedListener(this.tabCallback);
        TabLayout tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager2 = getBinding().viewPager;
        // Passed as the mediator's TabConfigurationStrategy, which is called once per tab;
        // configureTab is the matching entry point that installs the custom view.
        CallbackBridge callbackBridge = new CallbackBridge(this);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, callbackBridge);
        tabLayoutMediator.attach();
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 logs the all-files event, and any other position (only 1 exists) logs
                // the release-files event. This also fires for programmatic changes such as the
                // posted jump to page 1.
                EventDescriptor event = position == 0 ? EventNames.yhAllFileTabClick : EventNames.yhReleaseFileTabClick;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.instance.newEvent(event).send();
            }
        });
        // Comparing with Boolean.TRUE treats a null busy value as false. The jump is posted to the
        // pager's message queue, so it runs after this method returns and the adapter is in place.
        if (Intrinsics.areEqual(getArchiveInteractor().busy.getValue(), Boolean.TRUE)) {
            getBinding().viewPager.post(() -> selectPublishedTabPage(this));
            getArchiveInteractor().setBusy(true);
        }
    }

    /**
     * Installs the custom title view for the mediator's tab at index; the same index selects the
     * title in tabTitles.
     */
    private static final void applyTabView(ArchivedMyBuildFragment fragment, TabLayout.Tab tab, int index) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setCustomView(fragment.createCustomerView(index));
    }

    private static final void selectPublishedTabPage(ArchivedMyBuildFragment fragment) {
        // Passing false skips the smooth-scroll animation, so page 1 appears directly.
        fragment.getBinding().viewPager.setCurrentItem(1, false);
    }

    /**
     * A null tab, a missing custom view or a missing tabTextView each end the method without a
     * change. Selected tabs get DEFAULT_BOLD and color_333333; unselected tabs get DEFAULT and
     * gray_99.
     */
    private final void setTabSelect(TabLayout.Tab tab, boolean isSelect) {
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        TextView textView = view == null ? null : (TextView) view.findViewById(R.id.tabTextView);
        if (textView == null) {
            return;
        }
        textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setTextColor(getResources().getColor(isSelect ? R.color.color_333333 : R.color.gray_99));
    }

    public final class TabCallback implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ArchivedMyBuildFragment.this.setTabSelect(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            ArchivedMyBuildFragment.this.setTabSelect(tab, false);
        }

        /**
         * Reselecting the current tab leaves its styling as it is.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    @Override
    public String getFragmentName() {
        return "ArchivedMyBuildFragment";
    }

    @Override
    public void init() {
        TextView tvLike = getBinding().tvLike;
        Intrinsics.checkNotNullExpressionValue(tvLike, "binding.tvLike");
        final class LikeClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            LikeClickHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Navigates with no arguments and no NavOptions.
                FragmentKt.findNavController(ArchivedMyBuildFragment.this).navigate(R.id.archived_i_like, null, null);
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault(tvLike, 0, new LikeClickHandler(), 1);
        getArchiveInteractor().appInfo.observe(getViewLifecycleOwner(), (Observer<MetaAppInfoEntity>) info -> handleAppInfoLoaded(this, info));
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public FragmentArchivedBuildBinding getBinding() {
        // Index 0 is the only property registered in the static block.
        return (FragmentArchivedBuildBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    // Entry points for the runnable, tab configuration and observer callbacks.
    public static void selectPublishedTab(ArchivedMyBuildFragment fragment) {
        selectPublishedTabPage(fragment);
    }

    public static void configureTab(ArchivedMyBuildFragment fragment, TabLayout.Tab tab, int index) {
        applyTabView(fragment, tab, index);
    }

    public static void onAppInfoLoaded(ArchivedMyBuildFragment fragment, MetaAppInfoEntity metaAppInfoEntity) {
        handleAppInfoLoaded(fragment, metaAppInfoEntity);
    }
}
