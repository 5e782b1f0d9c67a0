/*
 * Shows the related-word list for a search and handles taps on it. SearchViewModel is shared with
 * the parent fragment: its related-word data fills the adapter, and a null list empties it.
 * Tapping the first row opens that game's detail page. Tapping any other row asks the view model
 * to go to the result page with that row's name as the keyword, and logs an analytics event. init
 * sets up the RecyclerView before it starts observing, and onDestroyView detaches the adapter,
 * which lives as long as the fragment does.
 */
package com.meta.box.ui.search;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.Pandora;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.game.GameInfo;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.FragmentSearchRelateLayoutBinding;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import animation2.GameDetailNavigation;

import app.analytics2.EventNames;

import app.util2.PackageUtils;
import app.ui.click2.SearchItemClickDispatcher;

public final class SearchRelateFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate; index 0 is passed to its getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SearchRelateFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentSearchRelateLayoutBinding;", 0))};
    /**
     * The binding is inflated through BindingFactory, with this fragment as the host.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(new BindingFactory(this));
    /**
     * One adapter per fragment instance, created on first access and kept across view recreation.
     */
    private final Lazy mRelatedAdapter$delegate = PackageUtils.createLazy(AdapterFactory.INSTANCE);
    /**
     * Resolved lazily, so the parent fragment is looked up only when getViewModel is first called.
     */
    private final Lazy viewModel$delegate;

    /**
     * Both the store and the factory come from the parent fragment, so this fragment and its
     * parent get the same SearchViewModel instance. requireParentFragment throws
     * IllegalStateException if the view model is read while the fragment has no parent.
     */
    public SearchRelateFragment() {
        // The view model is shared with the parent fragment
        final class ParentFragmentProducer extends Lambda implements Function0 {
            @Override
            public Fragment invoke() {
                return SearchRelateFragment.this.requireParentFragment();
            }

            public ParentFragmentProducer() {
                super(0);
            }
        }
        ParentFragmentProducer ownerProducer = new ParentFragmentProducer();
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
    }

    /**
     * Builds the analytics bean for opening a game's detail page. A null request id or keyword
     * becomes an empty string, and param1 is the 1-based position, so the card at position 0
     * records 1.
     */
    private final ResIdBean getAnalyticResIdBean(String keyWord, GameInfo info, int position) {
        ResIdBean bean = new ResIdBean();
        String reqId = info.getReqId();
        bean.setReqId(reqId == null ? "" : reqId);
        bean.setGameId(String.valueOf(info.getId()));
        bean.setCategoryID(3401);
        bean.setParam1(position + 1);
        bean.setParamExtra(keyWord == null ? "" : keyWord);
        return bean;
    }

    private final SearchRelateAdapter getMRelatedAdapter() {
        return (SearchRelateAdapter) this.mRelatedAdapter$delegate.getValue();
    }

    /**
     * A non-null list is copied into a new ArrayList, so the adapter holds its own list rather
     * than the one that was emitted. A null list leaves result null and falls through to hide().
     */
    private static final void showRelateWords(SearchRelateFragment fragment, List list) {
        Unit result;
        if (list != null) {
            List items = new ArrayList<>();
            items.addAll(list);
            fragment.getMRelatedAdapter().setNewInstance(items);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            fragment.hide();
        }

    }

    /**
     * Sets up a vertical linear list. Clicks go through a SearchItemClickDispatcher created with
     * this fragment.
     */
    private final void initSearchRelated() {
        this.getBinding().relatedWordListview.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.getBinding().relatedWordListview.setAdapter(this.getMRelatedAdapter());
        this.getMRelatedAdapter().setOnItemClickListener(new SearchItemClickDispatcher(this, 1));
    }

    /**
     * Returns before indexing when the data is null or empty. Position 0, the adapter's game card
     * row, opens the detail page with the analytics bean. Any other position uses the row's
     * display name as a keyword: it asks the view model to move to the result page with the
     * 1-based position, then sends a fuzzy-search click event carrying that keyword. Rows with a
     * null display name do nothing.
     */
    private static final void onRelatedWordClick(SearchRelateFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Collection data = adapter.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        Object item = adapter.getData().get(position);
        if (item != null) {
            GameInfo gameInfo = ((SearchGameDisplayInfo) item).getGameInfo();
            if (position == 0) {
                GameDetailNavigation.navigateToDetail$default(GameDetailNavigation.INSTANCE, fragment, gameInfo.getId(), fragment.getAnalyticResIdBean(fragment.getViewModel().getKeyWord(), gameInfo, position), gameInfo.getPackageName(), gameInfo.getCdnUrl(), gameInfo.getIconUrl(), gameInfo.getDisplayName(), null, false, false, false, false, false, 8064);
            } else {
                String displayName = gameInfo.getDisplayName();
                if (displayName != null) {
                    fragment.getViewModel().willGoResultPage(displayName, 5, position + 1);
                    EventDescriptor event = EventNames.eventSearchClickFuzzysearch;
                    Map params = MapsKt.mapOf(new Pair<>("keyword", displayName), new Pair<>("searchtype", "vagueinput"));
                    EventBuilder builder = Pandora.instance.newEvent(event);
                    builder.putParams(params);
                    builder.send();
                }
            }
        }

    }

    @Override
    public String getFragmentName() {
        return "SearchRelatePageFragment";
    }

    @Override
    public FragmentSearchRelateLayoutBinding getBinding() {
        return (FragmentSearchRelateLayoutBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public boolean hasChildFragment() {
        return true;
    }

    /**
     * Passes null to setNewInstance rather than hiding a view. It is called when the observed list
     * is null.
     */
    public final void hide() {
        this.getMRelatedAdapter().setNewInstance(null);
    }

    /**
     * The list is set up before observing starts, so the first related-word emission already finds
     * the adapter attached.
     */
    @Override
    public void init() {
        this.initSearchRelated();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        this.initData(viewLifecycleOwner);
    }

    /**
     * The observer is registered with the given view lifecycle owner, so it follows the view
     * rather than the whole fragment.
     */
    public final void initData(LifecycleOwner viewLifecycleOwner) {
        this.getViewModel().getRelateWord().observe(viewLifecycleOwner, new com.meta.box.ui.videofeed.FeedRefreshObserver(this, 1));
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void loadFirstData() {
    }

    /**
     * The adapter outlives the view, so it is detached before the view is destroyed. Otherwise the
     * old RecyclerView would stay registered as an observer of the adapter.
     */
    @Override
    public void onDestroyView() {
        this.getBinding().relatedWordListview.setAdapter(null);
        super.onDestroyView();
    }

    // Entry points used by the item click listener and the related word observer
    public static void handleItemClick(SearchRelateFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        onRelatedWordClick(fragment, adapter, view, position);
    }

    public static void handleRelateWords(SearchRelateFragment fragment, List list) {
        showRelateWords(fragment, list);
    }
}
