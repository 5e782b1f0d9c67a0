/*
 * Shows the search page's history labels, a numbered hot search list and hot tag labels, all fed
 * by a SearchViewModel kept in the parent fragment's ViewModelStore. init wires the click handlers
 * first, then observes the history and hot LiveData with the view lifecycle owner and requests
 * page data. Each observer shows or hides its section depending on whether its list is null, empty
 * or filled. Each history, hot tag or hot word click asks the view model to open the result page
 * with an origin type and a one-based position, and sends an analytics event whose type key is
 * built from that same pair.
 */
package com.meta.box.ui.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.analytics2.EventNames;
import app.ui.handlers.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.search.SearchTag;
import com.meta.box.data.model.search.SearchTagData;
import com.meta.box.databinding.FragmentSearchHistoryBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LabelsView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SearchHistoryFragment extends BaseFragment {
    /**
     * Lazily holds one hot word adapter for the fragment's whole lifetime, so the same adapter is
     * reused if the view is recreated.
     */
    private final Lazy mHotWordAdapter$delegate;
    private final LifecycleViewBindingProperty binding$delegate;
    private final Lazy viewModel$delegate;
    /**
     * Property metadata for the binding delegate; getBinding passes element 0 together with the
     * fragment to the delegate's getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SearchHistoryFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentSearchHistoryBinding;", 0))};

    /**
     * Only builds delegates and resolves none of them, so the parent fragment is looked up the
     * first time getViewModel is called, which must happen while this fragment has a parent.
     */
    public SearchHistoryFragment() {
        // The view model is shared with the parent fragment
        final class ParentFragmentProducer extends Lambda implements Function0 {
            ParentFragmentProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Throws IllegalStateException when this fragment is not a child of another
                // fragment.
                Fragment requireParentFragment = requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
                return requireParentFragment;
            }
        }
        Function0 parentFragmentProvider = new ParentFragmentProducer();
        // Store and factory both come from the same parent producer, so the view model lives in
        // the parent's ViewModelStore and any fragment using that store with the same class gets
        // the same instance; the factory falls back to this fragment's default when the parent
        // offers none.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(parentFragmentProvider), new ViewModelFactoryProvider(parentFragmentProvider, this));
        this.binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
        this.mHotWordAdapter$delegate = LazyKt.lazy(HotWordAdapterFactory.INSTANCE);
    }

    /**
     * Records the word in history before requesting the result page; history label clicks skip
     * this and call willGoResultPage directly.
     */
    private final void doSearchByHistoryWithAddWord(String str, int originType, int position) {
        getViewModel().addWord(str);
        getViewModel().willGoResultPage(str, originType, position);
    }

    private final SearchHotWordAdapter getMHotWordAdapter() {
        return (SearchHotWordAdapter) mHotWordAdapter$delegate.getValue();
    }

    private final void initSearchHistory() {
        // Vertical scrolling is turned off for the hot list, so it does not scroll on its own
        // inside the page.
        getBinding().hotSearchListview.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireContext()) { @Override public boolean canScrollVertically() { return false; } });
        getBinding().hotSearchListview.setAdapter(getMHotWordAdapter());
        getBinding().tvClear.setOnClickListener(view -> onClearHistoryClick(this, view));
        getMHotWordAdapter().setOnItemClickListener((adapter, view, position) -> onHotWordItemClick(this, adapter, view, position));
        getBinding().history.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override // com.meta.box.ui.view.LabelsView.OnLabelClickListener
            public void onLabelClick(Object data, int position) {
                // Only String labels trigger a search; null or any other data is ignored.
                if (data != null) {
                    SearchHistoryFragment searchHistoryFragment = SearchHistoryFragment.this;
                    if (data instanceof String) {
                        SearchViewModel viewModel = searchHistoryFragment.getViewModel();
                        String keyWord = (String) data;
                        // Positions sent on are one-based: the third label (index 2) goes out as 3
                        // with origin type 4, and the same pair builds the searchtype event value.
                        int i = position + 1;
                        viewModel.willGoResultPage(keyWord, 4, i);
                        EventDescriptor event = EventNames.eventSearchClickHis;
                        Pair[] pairs = new Pair[2];
                        // The keyword parameter carries the label object itself, here the history
                        // string.
                        pairs[0] = new Pair<>("keyword", data);
                        String searchType = SearchViewModel.Companion.buildTypeKey(4, i);
                        pairs[1] = new Pair<>("searchtype", searchType);
                        Map params = MapsKt.mapOf(pairs);
                        Intrinsics.checkNotNullParameter(event, "event");
                        EventBuilder newEvent = Pandora.instance.newEvent(event);
                        newEvent.putParams(params);
                        newEvent.send();
                    }
                }
            }
        });
        // Hot tag labels use origin type 3 and, unlike history labels, add the keyword to history
        // before searching.
        getBinding().hotTag.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(Object data, int i) {
                if (data != null) {
                    SearchHistoryFragment searchHistoryFragment = SearchHistoryFragment.this;
                    if (data instanceof SearchTag) {
                        searchHistoryFragment.doSearchByHistoryWithAddWord(((SearchTag) data).getKeyword(), 3, i + 1);
                        EventDescriptor event = EventNames.eventSearchClickHot;
                        Pair[] pairs = new Pair[2];
                        // This parameter holds the SearchTag object, not its keyword string.
                        pairs[0] = new Pair<>("keyword", data);
                        String searchType = SearchViewModel.Companion.buildTypeKey(3, i + 1);
                        pairs[1] = new Pair<>("search_to_type", searchType);
                        Map params = MapsKt.mapOf(pairs);
                        Intrinsics.checkNotNullParameter(event, "event");
                        EventBuilder newEvent = Pandora.instance.newEvent(event);
                        newEvent.putParams(params);
                        newEvent.send();
                    }
                }
            }
        });
    }

    /**
     * Only asks the view model to clear; the labels are hidden later, when the history observer
     * receives an empty or null list.
     */
    private static final void onClearHistoryClick(SearchHistoryFragment searchHistoryFragment, View v) {
        Intrinsics.checkNotNullParameter(searchHistoryFragment, "this$0");
        searchHistoryFragment.getViewModel().clearHistory();
    }

    /**
     * Null and empty lists both hide the history labels and their hint; a non-empty list is set on
     * the labels before they are shown.
     */
    private static final void onSearchHistoryChanged(SearchHistoryFragment fragment, List<String> list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (list != null) {
            if (list.isEmpty()) {
                LabelsView labelsView = fragment.getBinding().history;
                Intrinsics.checkNotNullExpressionValue(labelsView, "binding.history");
                RelativeLayout relativeLayout = fragment.getBinding().rlHistoryHint;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlHistoryHint");
                fragment.setViewGone(labelsView, relativeLayout);
            } else {
                fragment.getBinding().history.setLabels(list);
                LabelsView labelsView2 = fragment.getBinding().history;
                Intrinsics.checkNotNullExpressionValue(labelsView2, "binding.history");
                RelativeLayout relativeLayout2 = fragment.getBinding().rlHistoryHint;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.rlHistoryHint");
                fragment.setViewVisible(labelsView2, relativeLayout2);
            }
            Unit unit = Unit.INSTANCE;
            return;
        }
        LabelsView labelsView3 = fragment.getBinding().history;
        Intrinsics.checkNotNullExpressionValue(labelsView3, "binding.history");
        RelativeLayout relativeLayout3 = fragment.getBinding().rlHistoryHint;
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "binding.rlHistoryHint");
        fragment.setViewGone(labelsView3, relativeLayout3);
    }

    /**
     * Updates the hot word list and the hot tags separately, so one section can be shown while the
     * other is hidden; null data hides all four views at once.
     */
    private static final void onSearchHotChanged(SearchHistoryFragment fragment, SearchTagData data) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (data != null) {
            List<SearchTag> hotSearch = data.getHotSearch();
            // Null and empty count alike here; the list is read again from data when the adapter
            // is filled.
            if ((hotSearch == null || hotSearch.isEmpty() ? 1 : 0) != 0) {
                TextView textView = fragment.getBinding().tvHotSearchWordHint;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHotSearchWordHint");
                RecyclerView recyclerView = fragment.getBinding().hotSearchListview;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.hotSearchListview");
                fragment.setViewGone(textView, recyclerView);
            } else {
                // Replaces the adapter's data with the new list instead of appending to it.
                fragment.getMHotWordAdapter().setNewInstance(data.getHotSearch());
                TextView textView2 = fragment.getBinding().tvHotSearchWordHint;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvHotSearchWordHint");
                RecyclerView recyclerView2 = fragment.getBinding().hotSearchListview;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.hotSearchListview");
                fragment.setViewVisible(textView2, recyclerView2);
            }
            List<SearchTag> hotTags = data.getHotTags();
            if ((hotTags == null || hotTags.isEmpty() ? 1 : 0) != 0) {
                TextView textView3 = fragment.getBinding().tvHotTagHint;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvHotTagHint");
                LabelsView labelsView = fragment.getBinding().hotTag;
                Intrinsics.checkNotNullExpressionValue(labelsView, "binding.hotTag");
                fragment.setViewGone(textView3, labelsView);
            } else {
                // Each label shows its tag's keyword; a null tag gives null text.
                fragment.getBinding().hotTag.setLabels(data.getHotTags(), new LabelsView.LabelTextProvider() {
                    @Override
                    public CharSequence getLabelText(int position, Object obj) {
                        SearchTag searchTag = (SearchTag) obj;
                        if (searchTag != null) {
                            return searchTag.getKeyword();
                        }
                        return null;
                    }
                });
                TextView textView4 = fragment.getBinding().tvHotTagHint;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvHotTagHint");
                LabelsView labelsView2 = fragment.getBinding().hotTag;
                Intrinsics.checkNotNullExpressionValue(labelsView2, "binding.hotTag");
                fragment.setViewVisible(textView4, labelsView2);
            }
            Unit unit = Unit.INSTANCE;
            return;
        }
        TextView textView5 = fragment.getBinding().tvHotTagHint;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvHotTagHint");
        LabelsView labelsView3 = fragment.getBinding().hotTag;
        Intrinsics.checkNotNullExpressionValue(labelsView3, "binding.hotTag");
        RecyclerView recyclerView3 = fragment.getBinding().hotSearchListview;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.hotSearchListview");
        TextView textView6 = fragment.getBinding().tvHotSearchWordHint;
        Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvHotSearchWordHint");
        fragment.setViewGone(textView5, labelsView3, recyclerView3, textView6);
    }

    /**
     * Looks up the clicked item in the adapter's data by position and ignores items that are not
     * SearchTag. Origin type 2 marks a hot word click, and the same one-based position, e.g. index
     * 0 sent as 1, goes to both the view model and the event.
     */
    private static final void onHotWordItemClick(SearchHistoryFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Object item = adapter.getData().get(position);
        SearchTag searchTag = item instanceof SearchTag ? (SearchTag) item : null;
        if (searchTag != null) {
            fragment.doSearchByHistoryWithAddWord(searchTag.getKeyword(), 2, position + 1);
            EventDescriptor event = EventNames.eventSearchClickHot;
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("keyword", item);
            String searchType = SearchViewModel.Companion.buildTypeKey(2, position + 1);
            pairs[1] = new Pair<>("search_to_type", searchType);
            Map params = MapsKt.mapOf(pairs);
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder newEvent = Pandora.instance.newEvent(event);
            newEvent.putParams(params);
            newEvent.send();
        }
    }

    /**
     * Hides every given view through CommonUtils; an empty array does nothing.
     */
    private final void setViewGone(View... viewArr) {
        for (View view : viewArr) {
            CommonUtils.hide(view);
        }
    }

    /**
     * Shows each view through CommonUtils' animated visibility helper with fixed arguments.
     */
    private final void setViewVisible(View... viewArr) {
        for (View view : viewArr) {
            CommonUtils.setVisibleAnimatedDefault(view, false, false, 3);
        }
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) viewModel$delegate.getValue();
    }

    /**
     * Listeners are wired before the observers start, so a value delivered right away already
     * finds working click handlers.
     */
    @Override
    public void init() {
        initSearchHistory();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        initData(viewLifecycleOwner);
        getViewModel().getHistoryPageData();
    }

    public final void initData(LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
        // Observers bound to the view lifecycle owner stop receiving updates when the view is
        // destroyed, so they never reach a binding from an old view; LiveData also delivers its
        // current value once the owner is started.
        getViewModel().getSearchHistory().observe(viewLifecycleOwner, list -> onSearchHistoryChanged(this, list));
        getViewModel().getSearchHot().observe(viewLifecycleOwner, data -> onSearchHotChanged(this, data));
        getViewModel().getHistoryPageData();
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The adapter belongs to the fragment and outlives the view, so it is detached from the
        // RecyclerView of the view being destroyed before the base class tears the view down.
        getBinding().hotSearchListview.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public FragmentSearchHistoryBinding getBinding() {
        // Reads the binding through the lifecycle property delegate built in the constructor.
        return (FragmentSearchHistoryBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "SearchHistoryFragment";
    }

    @Override
    public boolean hasChildFragment() {
        return true;
    }

    @Override
    public void loadFirstData() {
    }
}
