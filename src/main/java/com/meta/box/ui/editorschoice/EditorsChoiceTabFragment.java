/*
 * Hosts a two-page pager of editors' picks, a home page and a rank page, under a tab strip whose
 * titles grow and turn bold when selected and scale smoothly during a swipe. init builds the
 * pager, tabs and search button, then starts observing the youth-limit flag, the controller config
 * and the view model's selected position. A tab press sets isClickTab, and onPageSelected reads it
 * to label its page-show event as a click or a slide before clearing it. The tab listener and page
 * callback are built once per fragment, so onDestroyView can remove the same instances that
 * initView registered.
 */
package com.meta.box.ui.editorschoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.search.SearchAdInfo;
import com.meta.box.databinding.FragmentEditorsChoiceTabBinding;
import com.meta.box.databinding.StubYouthsLimitLayoutBinding;
import com.meta.box.databinding.ViewEditorsChoiceTabBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.search.SearchFragmentArgs;
import com.meta.box.ui.youthslimit.YouthsLimitDialog;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.interactor.ControllerInteractor;
import app.interactor.YouthLimitManager;
import app.kv.DataStores;
import app.ui.handlers.CommonUtils;
import app.util2.PackageUtils;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

/**
 * @desc 精选tab 页面
 */
public final class EditorsChoiceTabFragment extends BaseFragment {
    /**
     * Title scale of an unselected tab; setTabSelect applies it, and onPageScrolled interpolates
     * from it.
     */
    public static final float DEFAULT_SCALE = 1.0F;
    /**
     * Title scale of the selected tab. Its difference from DEFAULT_SCALE, 0.125, is the range each
     * title moves across during a swipe.
     */
    public static final float ZOOM_SCALE = 1.125F;

    /**
     * Property reference handed to the binding delegate whenever getBinding reads it.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(EditorsChoiceTabFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentEditorsChoiceTabBinding;", 0)};
    public static final Companion Companion = new Companion(null);
    /**
     * Set on a tab press and cleared by onPageSelected or onTabReselected, so it tells the next
     * page change whether a tab or a swipe started it.
     */
    private boolean isClickTab;
    /**
     * Kept so that onDestroyView can detach the mediator created in initView; it is null before
     * the first initView.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Creates the view binding through FragmentBindingInflater and ties it to the view lifecycle.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new FragmentBindingInflater(this));
    /**
     * Koin lookups are deferred until an interactor is first read.
     */
    private final Lazy youthsLimitInteractor$delegate = PackageUtils.createLazyWithMode(1, new YouthsLimitInteractorProvider(this, null, null));
    private final Lazy controllerInteractor$delegate = PackageUtils.createLazyWithMode(1, new ControllerInteractorProvider(this, null, null));
    private final Lazy tabViewModel$delegate;
    private final Lazy metaKV$delegate;
    /**
     * Title string resources by page index: home at 0 and top at 1. This order must match the
     * order of pages given to the adapter.
     */
    private final Integer[] tabTitles;
    /**
     * Lives as long as the fragment, not the view, so the listener added to each new tab layout is
     * the same object later removed from it.
     */
    private final Lazy tabChangerCallback$delegate;
    private final Lazy pageChangeCallback$delegate;

    public EditorsChoiceTabFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        // The store comes from this fragment through FragmentProvider, and the factory comes from
        // the fragment's Koin scope, so the view model lasts as long as this fragment rather than
        // its view.
        tabViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditorsChoiceTabViewModel.class), new ViewModelStoreProvider(fragmentProvider), new TabViewModelFactory(fragmentProvider, null, null, scope));
        metaKV$delegate = PackageUtils.createLazyWithMode(1, new MetaKVProvider(this, null, null));
        this.tabTitles = new Integer[]{Integer.valueOf(com.meta.box.party.R.string.editors_choice_tab_home),
                Integer.valueOf(com.meta.box.party.R.string.editors_choice_tab_top)};
        final class TabChangeCallbackProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return EditorsChoiceTabFragment.this.getTabChangeCallBack();
            }

            public TabChangeCallbackProvider() {
                super(0);
            }
        }

        this.tabChangerCallback$delegate = PackageUtils.createLazy(new TabChangeCallbackProvider());
        final class TabPageChangeCallbackProvider extends Lambda implements Function0{
            @Override
            public Object invoke() {
                return EditorsChoiceTabFragment.this.getViewPageChangeCallback();
            }

            public TabPageChangeCallbackProvider() {
                super(0);
            }
        }

        this.pageChangeCallback$delegate = PackageUtils.createLazy(new TabPageChangeCallbackProvider());
    }

    @SuppressLint("ClickableViewAccessibility")
    private final View createCustomerView(int i10) {
        ViewEditorsChoiceTabBinding inflate = ViewEditorsChoiceTabBinding.inflate(getLayoutInflater());
        inflate.tabTextView.setText(getString(this.tabTitles[i10].intValue()));
        inflate.getRoot().setOnTouchListener((view, motionEvent) -> {
            return onTabTouch(this, view, motionEvent);
        });
        return inflate.getRoot();
    }

    // Remembers that the next page change was started by touching a tab rather than by swiping.
    private static final boolean onTabTouch(EditorsChoiceTabFragment editorsChoiceTabFragment, View view, MotionEvent motionEvent) {
        // Only the press marks a tab click.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            editorsChoiceTabFragment.isClickTab = true;
            // Returning false leaves the event unconsumed, so the tab still handles the touch and
            // gets selected.
            return false;
        }
        return false;
    }

    private final ControllerInteractor getControllerInteractor() {
        return (ControllerInteractor) this.controllerInteractor$delegate.getValue();
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKV$delegate.getValue();
    }

    private final ViewPager2.OnPageChangeCallback getPageChangeCallback() {
        return (ViewPager2.OnPageChangeCallback) this.pageChangeCallback$delegate.getValue();
    }

    private final TabLayout.OnTabSelectedListener getTabChangeCallBack() {
        // Selection changes drive title scale and boldness through setTabSelect.
        return new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                EditorsChoiceTabFragment.this.setTabSelect(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                EditorsChoiceTabFragment.this.setTabSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Pressing the tab already shown changes no page, so the press must not carry over.
                EditorsChoiceTabFragment.this.isClickTab = false;
            }
        };
    }

    private final TabLayout.OnTabSelectedListener getTabChangerCallback() {
        return (TabLayout.OnTabSelectedListener) this.tabChangerCallback$delegate.getValue();
    }

    private final EditorsChoiceTabViewModel getTabViewModel() {
        return (EditorsChoiceTabViewModel) this.tabViewModel$delegate.getValue();
    }

    private final ViewPager2.OnPageChangeCallback getViewPageChangeCallback() {
        // Both callbacks act on pager events: scrolling rescales the two titles, and selecting a
        // page records it and sends the show event.
        return new ViewPager2.OnPageChangeCallback() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Shrink the first tab's title and grow the second one's as the pager is swiped.
                float scaleOffset = 0.125f * positionOffset;
                // Example: positionOffset 0.4 gives scaleOffset 0.05, so the first title is 1.075
                // and the second 1.05. Near 1.0 they reach 1.0 and 1.125, the settled values
                // setTabSelect applies.
                float firstScale = 1.125f - scaleOffset;
                float secondScale = scaleOffset + 1.0f;
                // Offset 0 means the pager rests on a page, so the scales setTabSelect set are
                // left untouched.
                if (positionOffset <= 0.0f) {
                    return;
                }
                FragmentEditorsChoiceTabBinding binding = getBinding();

                // Tabs 0 and 1 are updated whatever the current position, which fits the two
                // pages; a missing tab or custom view is skipped.
                TabLayout.Tab firstTab = binding.tabLayout.getTabAt(0);
                if (firstTab != null) {
                    View firstView = firstTab.getCustomView();
                    TextView textView = firstView != null ? (TextView) firstView.findViewById(com.meta.box.party.R.id.tabTextView) : null;
                    if (textView != null) {
                        textView.setScaleX(firstScale);
                        textView.setScaleY(firstScale);
                    }
                }
                TabLayout.Tab secondTab = binding.tabLayout.getTabAt(1);
                if (secondTab != null) {
                    View secondView = secondTab.getCustomView();
                    TextView textView2 = secondView != null ? (TextView) secondView.findViewById(com.meta.box.party.R.id.tabTextView) : null;
                    if (textView2 != null) {
                        textView2.setScaleX(secondScale);
                        textView2.setScaleY(secondScale);
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stores the position in the view model, whose selected-item data onSelectItem
                // observes.
                getTabViewModel().setSelectedItemPosition(position);
                String str = "click";
                String str2 = "show_type";
                // Page 0 sends the recommend page event and any other page sends the rank page
                // event. Each carries show_type "click" when a tab press led here and "slide"
                // otherwise.
                if (position == 0) {
                    if (!isClickTab) {
                        str = "slide";
                    }
                    Pandora pandora = Pandora.instance;
                    pandora.newEvent(EventNames.eventShowEditorsChoiceRecommendPage).putParams(MapsKt.mapOf(new Pair<>(str2, str))).send();
                } else {
                    if (!isClickTab) {
                        str = "slide";
                    }
                    Pandora pandora2 = Pandora.instance;
                    pandora2.newEvent(EventNames.eventShowEditorsChoiceRankPage).putParams(MapsKt.mapOf(new Pair<>(str2, str))).send();
                }
                // Cleared after the event so that a later swipe is not reported as a click.
                isClickTab = false;
            }

        };
    }

    private final YouthLimitManager getYouthsLimitInteractor() {
        return (YouthLimitManager) this.youthsLimitInteractor$delegate.getValue();
    }

    /**
     * The observers are bound to the view lifecycle, so each one stops when this view is
     * destroyed.
     */
    private final void initData() {
        getYouthsLimitInteractor().youthLimitResult.observe(getViewLifecycleOwner(), bool -> {
            onYouthsLimitChanged(this, bool);
        });
        getControllerInteractor().getConfig().observe(getViewLifecycleOwner(), controllerConfigResult -> {
            onControllerConfigChanged(this, controllerConfigResult);
        });
        getTabViewModel().getSelectItemLiveData().observe(getViewLifecycleOwner(), num -> {
            onSelectItem(this, num);
        });
    }

    private static final void onYouthsLimitChanged(EditorsChoiceTabFragment editorsChoiceTabFragment, Boolean bool) {
        // The emitted flag must be non-null, since it is unboxed here.
        editorsChoiceTabFragment.updateYouthsLimitViewStatus(bool.booleanValue());
    }

    private static final void onControllerConfigChanged(EditorsChoiceTabFragment editorsChoiceTabFragment, ControllerConfigResult controllerConfigResult) {
        // Any config emission opens the youths-limit dialog; the config value itself is not read.
        YouthsLimitDialog.Companion.showInFragment(editorsChoiceTabFragment);
    }

    private static final void onSelectItem(EditorsChoiceTabFragment editorsChoiceTabFragment, final Integer num) {
        final int currentItem = editorsChoiceTabFragment.getBinding().viewPager.getCurrentItem();
        // Nothing happens when the pager already shows the requested page.
        if (num == null || currentItem != num.intValue()) {
            final ViewPager2 viewPager2 = editorsChoiceTabFragment.getBinding().viewPager;
            // Switching pages before the pager is laid out is deferred to its first layout.
            if (!ViewCompat.isLaidOut(viewPager2) || viewPager2.isLayoutRequested()) {
                // One-shot listener: it removes itself on the first layout and then jumps to the
                // page.
                viewPager2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        ViewPager2 viewPager22 = editorsChoiceTabFragment.getBinding().viewPager;
                        // Passing false jumps to the page without the swipe animation.
                        viewPager22.setCurrentItem(num.intValue(), false);
                    }
                });
            } else {
                ViewPager2 viewPager22 = editorsChoiceTabFragment.getBinding().viewPager;
                viewPager22.setCurrentItem(num.intValue(), false);
            }
        }
    }

    private static final void configureTab(EditorsChoiceTabFragment editorsChoiceTabFragment, TabLayout.Tab tab, int i10) {
        // The mediator calls this for each tab with its page position.
        tab.setCustomView(editorsChoiceTabFragment.createCustomerView(i10));
    }


    /**
     * A null tab, or a tab without the title view, is ignored. A selected tab gets 1.125 scale and
     * fake bold; an unselected one gets 1.0 and normal weight.
     */
    private final void setTabSelect(TabLayout.Tab tab, boolean selected) {
        TextView textView;
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view != null) {
            textView = (TextView) view.findViewById(com.meta.box.party.R.id.tabTextView);
        } else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        textView.setScaleX(selected ? 1.125F : DEFAULT_SCALE);
        textView.setScaleY(selected ? 1.125F : DEFAULT_SCALE);
        textView.getPaint().setFakeBoldText(selected);
        // Requests a redraw so the change to the paint's bold flag becomes visible.
        textView.postInvalidate();
    }

    /**
     * Only true inflates the youths-limit overlay from its stub; false leaves the screen
     * unchanged.
     */
    private final void updateYouthsLimitViewStatus(boolean z10) {
        if (z10) {
            StubYouthsLimitLayoutBinding viewInflate = StubYouthsLimitLayoutBinding.bind(getBinding().vsYouthsLimit.inflate());
            // Registering even an empty listener makes the background clickable, so taps on it are
            // consumed instead of reaching the views beneath.
            viewInflate.viewBg.setOnClickListener(view -> {
                onYouthsLimitBgClick(view);
            });
            TextView textView = viewInflate.btnSwitchLimit;
            final class YouthsLimitClickAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object view) {
                    // Logs the close-limit click, then opens the youths toggle destination.
                    Pandora.instance.newEvent(EventNames.eventYouthsLimitClickCloseLimit).send();
                    EditorsChoiceTabFragment editorsChoiceTabFragment = EditorsChoiceTabFragment.this;
                    FragmentKt.findNavController(editorsChoiceTabFragment).navigate(com.meta.box.party.R.id.youths_toggle_fragment, null, (NavOptions) null);
                    return Unit.INSTANCE;
                }

                public YouthsLimitClickAction() {
                    super(1);
                }
            }

            CommonUtils.setClickListenerDefault(textView, 0, new YouthsLimitClickAction(), 1);
        }
    }

    @Override
    public void init() {
        // initView runs first so the pager and tabs exist before initData's observers update them.
        initView();
        initData();
    }

    public final void initView() {
        FragmentEditorsChoiceTabBinding binding = getBinding();
        // Keeps one page on each side alive; with two pages, both stay created once shown.
        binding.viewPager.setOffscreenPageLimit(1);
        ArrayList arrayList = new ArrayList();
        // Page order must match tabTitles: home at 0, rank at 1.
        arrayList.add(ChoiceHomeFragmentFactory.INSTANCE);
        arrayList.add(RankFragmentFactory.INSTANCE);
        ViewPager2 viewPager2 = binding.viewPager;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The pages are child fragments of this one and follow this fragment's lifecycle.
        viewPager2.setAdapter(new EditorsChoiceTabStateAdapter(arrayList, childFragmentManager, lifecycle));

        // Added before the mediator attaches, so the selection the mediator makes while filling
        // the tabs also passes through setTabSelect.
        binding.tabLayout.addOnTabSelectedListener(getTabChangerCallback());
        binding.viewPager.registerOnPageChangeCallback(getPageChangeCallback());
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager22 = binding.viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager22, (tab, position) -> configureTab(this, tab, position));
        this.tabLayoutMediator = mediator;
        // attach fills the tab strip from the adapter and keeps tab selection and page selection
        // in step.
        mediator.attach();

        AppCompatImageView appCompatImageView = binding.ivGameSearch;
        final class SearchClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object view) {
                // Logs the search click, then opens search with a default SearchAdInfo packed as
                // navigation arguments.
                Pandora.instance.newEvent(EventNames.eventEditorsChoiceSearchClick).send();
                EditorsChoiceTabFragment editorsChoiceTabFragment2 = EditorsChoiceTabFragment.this;
                SearchAdInfo searchAdInfo = new SearchAdInfo(0L, null, 3, null);
                Bundle bundle = new SearchFragmentArgs(searchAdInfo).toBundle();
                FragmentKt.findNavController(editorsChoiceTabFragment2).navigate(com.meta.box.party.R.id.search, bundle, (NavOptions) null);
                return Unit.INSTANCE;
            }

            public SearchClickAction() {
                super(1);
            }
        }

        CommonUtils.setClickListenerDefault(appCompatImageView, 0, new SearchClickAction(), 1);
    }

    @Override
    public void loadFirstData() {

    }

    @Override
    public void onDestroyView() {
        // Each step undoes one registration from initView on the current views. The
        // fragment-lifetime callback objects are kept, so the next view registers the same ones
        // again.
        TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        TabLayout tabLayout = getBinding().tabLayout;
        TabLayout.OnTabSelectedListener tabChangerCallback = getTabChangerCallback();
        // Removes the cached listener from the tab layout.
        tabLayout.removeOnTabSelectedListener(tabChangerCallback);
        getBinding().viewPager.unregisterOnPageChangeCallback(getPageChangeCallback());
        getBinding().viewPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public FragmentEditorsChoiceTabBinding getBinding() {
        // Reads the binding from the lifecycle delegate using the stored property reference.
        return (FragmentEditorsChoiceTabBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private static final void onYouthsLimitBgClick(View view) {
    }

    @Override
    public String getFragmentName() {
        return "\u7cbe\u9009tab\u9875\u9762";
    }

    @Override
    public boolean hasChildFragment() {
        // True because the two pages are child fragments of this one.
        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
