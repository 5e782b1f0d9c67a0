/*
 * Hosts a three-page game manager screen: a ViewPager2 of recent, category and search list
 * fragments, linked to a TabLayout whose tabs use custom text views. The view model is the shared
 * point for the page position. Each page selection is written to it, and positions it publishes
 * move the pager, waiting for layout when needed. Tab selection sets a tab's text to 1.125 scale
 * and fake bold, while swipes blend the scale between two neighbouring tabs. The listeners come
 * from lazies, so onDestroyView removes the same instances that init registered.
 */
package com.meta.box.ui.parental;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics2.EventNames;
import app.ui.handlers.CommonUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.databinding.FragmentGameManagerBinding;
import com.meta.box.databinding.ViewEditorsChoiceTabBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabStateAdapter;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import kotlin.Unit;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GameManagerFragment extends BaseFragment {
    public static final Companion Companion;
    /**
     * Unselected tab text scale; setTabSelect repeats this value and ZOOM_SCALE as literals, so
     * change both places together.
     */
    private static final float DEFAULT_SCALE = 1.0F;
    private static final float ZOOM_SCALE = 1.125F;
    /**
     * Property metadata built in the static block; index 0 is the key passed to the binding
     * delegate in getBinding.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Set true on a touch-down on any custom tab view and cleared each time a page is selected.
     */
    private boolean isClickTab;
    private final LifecycleViewBindingProperty bindingProperty;
    private final kotlin.Lazy gameManagerViewModelLazy;
    /**
     * Created in initView and detached in onDestroyView; it stays null until initView runs, hence
     * the null check there.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Lazy so that one page-change callback instance is both registered and unregistered; a
     * freshly built callback would not match on removal.
     */
    private final kotlin.Lazy pageChangeCallbackLazy;
    /**
     * Lazy for the same reason: the tab listener removed in onDestroyView must be the very object
     * added in initView.
     */
    private final kotlin.Lazy tabChangerCallbackLazy;
    /**
     * String resource ids for the tab labels, indexed by tab position; the order must match the
     * page factories in initView: recent, category, search.
     */
    private final Integer[] tabTitles;

    static {
        // Builds the property reference that identifies the binding delegate; the empty Companion
        // is created here as well.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(GameManagerFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentGameManagerBinding;", 0);
        properties[0] = property;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public GameManagerFragment() {
        // The fragment itself is the owner for both the view model store and the Koin factory.
        kotlin.jvm.functions.Function0 ownerProducer = new FragmentOwnerProvider(this);
        org.koin.core.scope.Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        // Creation is deferred until getGameManagerViewModel is first called, from initData or
        // from a page selection.
        this.gameManagerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameManagerModel.class), new ViewModelStoreProvider(ownerProducer), new GameManagerViewModelFactory(ownerProducer, null, null, scope));

        // Defers building the tab listener until tabChangerCallbackLazy is first read.
        final class TabChangeCallbackProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public TabChangeCallbackProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return getTabChangeCallBack();
            }
        }
        this.tabChangerCallbackLazy = kotlin.LazyKt.lazy(new TabChangeCallbackProvider());

        final class PageChangeCallbackProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public PageChangeCallbackProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return getViewPageChangeCallback();
            }
        }
        this.pageChangeCallbackLazy = kotlin.LazyKt.lazy(new PageChangeCallbackProvider());
        // The binding is inflated through this fragment's layout inflater and tied to its
        // lifecycle by the property.
        this.bindingProperty = new LifecycleViewBindingProperty<>(new GameManagerBindingFactory(this));
        this.tabTitles = new Integer[]{com.meta.box.party.R.string.parental_game_recent,
                com.meta.box.party.R.string.parental_game_category, com.meta.box.party.R.string.parental_game_search};
    }

    /**
     * Inflates one tab's custom view, labels it from tabTitles at the given position and records
     * touch-downs; a position outside 0 to 2 fails on the array index.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View createCustomerView(int position) {
        ViewEditorsChoiceTabBinding tabBinding = ViewEditorsChoiceTabBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tabBinding, "inflate(layoutInflater)");
        tabBinding.tabTextView.setText(getString(this.tabTitles[position]));
        // The listener only records the touch; see handleCustomerViewTouch.
        tabBinding.getRoot().setOnTouchListener((view, event) -> handleCustomerViewTouch(this, view, event));
        ConstraintLayout root = tabBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "tabBinding.root");
        return root;
    }

    /**
     * Returning false leaves the touch unconsumed, so the TabLayout still receives it and selects
     * the tab.
     */
    private static final boolean handleCustomerViewTouch(GameManagerFragment fragment, View view, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.isClickTab = true;
        }
        return false;
    }

    /**
     * Resolves the view model on the first call and returns the same instance afterwards.
     */
    private final GameManagerModel getGameManagerViewModel() {
        return (GameManagerModel) this.gameManagerViewModelLazy.getValue();
    }

    private final ViewPager2.OnPageChangeCallback getPageChangeCallback() {
        return (ViewPager2.OnPageChangeCallback) this.pageChangeCallbackLazy.getValue();
    }

    /**
     * Builds a new listener on each call; use getTabChangerCallback for the cached instance,
     * otherwise removal in onDestroyView would miss it.
     */
    private final TabLayout.OnTabSelectedListener getTabChangeCallBack() {
        return new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelect(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    private final TabLayout.OnTabSelectedListener getTabChangerCallback() {
        return (TabLayout.OnTabSelectedListener) this.tabChangerCallbackLazy.getValue();
    }

    /**
     * Builds a new callback on each call; the cached instance comes from getPageChangeCallback.
     */
    private final ViewPager2.OnPageChangeCallback getViewPageChangeCallback() {
        return new ViewPager2.OnPageChangeCallback() {

            // Interpolates the tab text scale between the current and the next tab while swiping
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // At offset 0 the pager rests on a page, so the settled styling from setTabSelect
                // is left alone.
                if (positionOffset <= 0.0F) {
                    return;
                }

                // 0.125 is ZOOM_SCALE minus DEFAULT_SCALE, so the current tab shrinks from 1.125
                // towards 1.0 while the next grows from 1.0 towards 1.125; e.g. offset 0.4 gives
                // zoomAmount 0.05, current 1.075, next 1.05.
                float zoomAmount = positionOffset * 0.125F;
                float currentScale = ZOOM_SCALE - zoomAmount;
                float nextScale = DEFAULT_SCALE + zoomAmount;
                int nextPosition = position + 1;

                FragmentGameManagerBinding binding = getBinding();
                // getTabAt returns null for a position past the last tab, so the tab, its custom
                // view and its text are each null-checked before scaling.
                TabLayout.Tab currentTab = binding.tabLayout.getTabAt(position);
                if (currentTab != null) {
                    View currentTabView = currentTab.getCustomView();
                    if (currentTabView != null) {
                        TextView currentTabText = (TextView) currentTabView.findViewById(com.meta.box.party.R.id.tabTextView);
                        if (currentTabText != null) {
                            currentTabText.setScaleX(currentScale);
                            currentTabText.setScaleY(currentScale);
                        }
                    }
                }

                // When no tab exists at nextPosition, only the current tab is scaled.
                TabLayout.Tab nextTab = binding.tabLayout.getTabAt(nextPosition);
                if (nextTab != null) {
                    View nextTabView = nextTab.getCustomView();
                    if (nextTabView != null) {
                        TextView nextTabText = (TextView) nextTabView.findViewById(com.meta.box.party.R.id.tabTextView);
                        if (nextTabText != null) {
                            nextTabText.setScaleX(nextScale);
                            nextTabText.setScaleY(nextScale);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Records the selected page in the view model.
                getGameManagerViewModel().setCategoryTabSelectedItemPosition(position);

                // Logs one click event per page: 0 is recent, 1 is category, and any other
                // position is search.
                if (position != 0) {
                    if (position != 1) {
                        app.event.EventDescriptor e = EventNames.eventParentalGameManagerSearchClick;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "event");
                        Pandora.instance.newEvent(e).send();
                    } else {
                        app.event.EventDescriptor e = EventNames.eventParentalGameManagerCategoryClick;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "event");
                        Pandora.instance.newEvent(e).send();
                    }
                } else {
                    app.event.EventDescriptor e = EventNames.eventParentalGameManagerRecentClick;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "event");
                    Pandora.instance.newEvent(e).send();
                }
                // Cleared after every selection, whether it came from a tab touch or a swipe.
                isClickTab = false;
            }
        };
    }

    private final void initData() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        getGameManagerViewModel().getCategoryTabSelectItemLiveData()
                .observe(getViewLifecycleOwner(), toSelectPos -> selectCategoryTab(this, toSelectPos));
    }

    /**
     * Moves the pager to a position published by the view model, without smooth scrolling; nothing
     * happens when the pager already shows it, e.g. target 1 while on 1.
     */
    private static final void handleCategorySelect(GameManagerFragment fragment, Integer toSelectPos) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        int oldPos = fragment.getBinding().viewPager.getCurrentItem();
        if (toSelectPos == null || oldPos != toSelectPos.intValue()) {
            ViewPager2 viewPager = fragment.getBinding().viewPager;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
            // setCurrentItem is applied at once only after the pager has been laid out with no
            // layout pending; otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(viewPager) && !viewPager.isLayoutRequested()) {
                ViewPager2 viewPager2 = fragment.getBinding().viewPager;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toSelectPos, "toSelectPos");
                viewPager2.setCurrentItem(toSelectPos.intValue(), false);
            } else {

                // One-shot listener: it removes itself first and then applies the saved position,
                // so later layouts do not reset the page; e.g. target 2 arriving before the first
                // layout is applied right after it.
                View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        view.removeOnLayoutChangeListener(this);
                        ViewPager2 viewPager2 = fragment.getBinding().viewPager;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toSelectPos, "toSelectPos");
                        viewPager2.setCurrentItem(toSelectPos.intValue(), false);
                    }
                };
                viewPager.addOnLayoutChangeListener(listener);
            }
        }
    }

    /**
     * Builds the pager, its adapter, the tab wiring and the back button; called from init before
     * initData.
     */
    private final void initView() {
        FragmentGameManagerBinding binding = getBinding();
        ViewPager2 viewPager = binding.viewPager;
        // Retains one page on each side of the visible page.
        viewPager.setOffscreenPageLimit(1);
        // List order fixes each page's position and must stay aligned with tabTitles.
        List factoryList = new ArrayList<>();
        factoryList.add(RecentTabFactory.INSTANCE);
        factoryList.add(CategoryTabFactory.INSTANCE);
        factoryList.add(SearchTabFactory.INSTANCE);
        FragmentManager childFragmentManager = getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The adapter receives the factories together with the child fragment manager and this
        // fragment's lifecycle.
        EditorsChoiceTabStateAdapter tabStateAdapter = new EditorsChoiceTabStateAdapter(factoryList, childFragmentManager, lifecycle);
        viewPager.setAdapter(tabStateAdapter);

        // Uses the cached listener and callback so that onDestroyView can remove exactly these
        // instances.
        binding.tabLayout.addOnTabSelectedListener(getTabChangerCallback());
        binding.viewPager.registerOnPageChangeCallback(getPageChangeCallback());
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager2 = binding.viewPager;
        // The mediator makes one tab per page and asks configureTab for each custom view, which
        // setTabSelect and onPageScrolled later search for tabTextView.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> configureTab(this, tab, position));
        tabLayoutMediator.attach();

        AppCompatImageButton ibBack = getBinding().ibBack;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ibBack, "binding.ibBack");

        final class BackNavigationListener extends Lambda implements Function1 {
            public BackNavigationListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) o, "it");
                // Back navigates up one destination in this fragment's navigation graph.
                NavController navController = FragmentKt.findNavController(GameManagerFragment.this);
                navController.navigateUp();
                return Unit.INSTANCE;
            }
        }

        CommonUtils.setOnClick(ibBack, 0, new BackNavigationListener(), 1);
    }

    /**
     * Gives the tab at this position the custom view built by createCustomerView.
     */
    private static final void handleTabConfigure(GameManagerFragment fragment, TabLayout.Tab tab, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        View customerView = fragment.createCustomerView(position);
        tab.setCustomView(customerView);
    }

    /**
     * Applies the selected or unselected styling; returns quietly when the tab, its custom view or
     * the text view is missing.
     */
    private final void setTabSelect(TabLayout.Tab tab, boolean isSelect) {
        if (tab == null) {
            return;
        }
        TextView tabTextView = null;
        View customerView = tab.getCustomView();
        if (customerView != null) {
            tabTextView = (TextView) customerView.findViewById(com.meta.box.party.R.id.tabTextView);
        }
        if (tabTextView == null) {
            return;
        }
        // Selected gives scale 1.125 and fake bold text, unselected gives 1.0 and regular text.
        tabTextView.setScaleX(isSelect ? 1.125F : 1.0F);
        tabTextView.setScaleY(isSelect ? 1.125F : 1.0F);
        tabTextView.getPaint().setFakeBoldText(isSelect);
        // Fake bold is a paint flag, so a redraw is requested explicitly; postInvalidate also
        // works off the UI thread.
        tabTextView.postInvalidate();
    }

    @Override
    public String getFragmentName() {
        // Reports the fully qualified class name as the fragment name.
        return GameManagerFragment.class.getName();
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Undoes the wiring from initView; it runs before super, and every step reads the binding.
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator != null) {
            mediator.detach();
        }
        TabLayout tabLayout = getBinding().tabLayout;
        TabLayout.OnTabSelectedListener callback = getTabChangerCallback();
        tabLayout.removeOnTabSelectedListener(callback);
        getBinding().viewPager.unregisterOnPageChangeCallback(getPageChangeCallback());
        // Detaches the adapter from the pager before the view is released.
        getBinding().viewPager.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public FragmentGameManagerBinding getBinding() {
        // Delegates to the lifecycle binding property, keyed by the property reference from the
        // static block.
        return (FragmentGameManagerBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    // Called by the observer registered in initData()
    public static void selectCategoryTab(GameManagerFragment fragment, Integer position) {
        handleCategorySelect(fragment, position);
    }

    // Called by the tab configuration strategy of the mediator
    public static void configureTab(GameManagerFragment fragment, TabLayout.Tab tab, int position) {
        handleTabConfigure(fragment, tab, position);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
