/*
 * Shows related game search results and lets a parent lock or unlock each game. The list comes
 * from a GameManagerSearchModel held in the parent fragment's ViewModelStore. init builds the
 * RecyclerView and then observes three LiveData: related words replace the adapter's rows (null
 * clears them through hide), and lock and unlock results update one row. Tapping a row's lock
 * control stores the game id as pending and calls the ViewModel; lock taps also send an analytics
 * event first. When a result arrives, the pending id becomes currentLockId, its row is found by
 * id, and that row's lock flag is set and redrawn.
 */
package com.meta.box.ui.parental;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.analytics.Pandora;
import app.util2.PackageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.search.SearchGameDisplayInfo;
import com.meta.box.databinding.FragmentGameCategorySearchRelateListBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;



import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class GameCategorySearchRelateListFragment extends BaseFragment {
    /**
     * Reflective handle to the binding property, built once in the static block; getBinding passes
     * element 0 to the binding delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    private final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    /**
     * The adapter is built by RelatedAdapterCreator when first read, so Glide is bound to this
     * fragment.
     */
    private final Lazy mRelatedAdapter$delegate = PackageUtils.createLazy(new RelatedAdapterCreator());
    /**
     * Assigned in the constructor and scoped to the parent fragment, so the parent must exist
     * before this is first read.
     */
    private final Lazy mViewModel$delegate;
    /**
     * Row index of the last lock toggle, or -1 before any. Each lock result looks up the row of
     * the game it belongs to and stores that row here.
     */
    private int currentLockPos;
    /**
     * Id of the game last sent to lockGame; handleGameLockChanged reads it when the lock result
     * arrives.
     */
    private Object pendingLockId;
    /**
     * Id of the game last sent to unLockGame; handleGameUnLockChanged reads it.
     */
    private Object pendingUnLockId;
    /**
     * Id of the game the latest result applies to; notifyItemLockStatus searches the rows for it.
     */
    private Object currentLockId;

    // Entry points used by the LiveData observers
    public static void onGameUnLockChanged(GameCategorySearchRelateListFragment fragment, Boolean bool) {
        fragment.handleGameUnLockChanged(bool);
    }

    public static void onGameLockChanged(GameCategorySearchRelateListFragment fragment, Boolean bool) {
        fragment.handleGameLockChanged(bool);
    }

    public static void onRelateWordsChanged(GameCategorySearchRelateListFragment fragment, List list) {
        fragment.handleRelateWords(list);
    }

    private void initView() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.getBinding().recyclerView.setAdapter(this.getMRelatedAdapter());
        // The callback receives the adapter position of the tapped row.
        this.getMRelatedAdapter().setGameLockCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // The game id is recorded before the ViewModel call so the result observers know
                // which game to update.
                GameCategorySearchRelateListFragment.this.currentLockPos = integer;
                SearchGameDisplayInfo info = GameCategorySearchRelateListFragment.this.getMRelatedAdapter().getData().get(integer);
                // The row's current flag picks the action: a locked game is unlocked and an
                // unlocked one is locked.
                if (info.getGameInfo().isLock()) {
                    GameCategorySearchRelateListFragment.this.pendingUnLockId = info.getGameInfo().getId();
                    GameCategorySearchRelateListFragment.this.getViewModel().unLockGame(info.getGameInfo().getId());
                } else {
                    GameCategorySearchRelateListFragment.this.pendingLockId = info.getGameInfo().getId();
                    // Report the lock action before locking the game
                    EventDescriptor event = EventNames.eventParentalGameManagerLock;
                    // The event carries one "search" parameter holding the game id; each pair is
                    // copied into the builder before send.
                    Pair[] params = new Pair[1];
                    params[0] = new Pair<>("search", info.getGameInfo().getId());
                    EventBuilder builder = Pandora.instance.newEvent(event);
                    for (Pair param : params) {
                        builder.put((String) param.getFirst(), param.getSecond());
                    }
                    builder.send();
                    GameCategorySearchRelateListFragment.this.getViewModel().lockGame(info.getGameInfo().getId());
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public String getFragmentName() {
        return GameCategorySearchRelateListFragment.class.getName();
    }

    public final GameManagerSearchModel getViewModel() {
        return (GameManagerSearchModel)this.mViewModel$delegate.getValue();
    }

    private void handleGameLockChanged(Boolean b) {
        // A null emission fails here, before the row is touched.
        Intrinsics.checkNotNullExpressionValue(b, "it");
        // Copying the pending id lets the row lookup find the right game even if the rows were
        // replaced after the tap.
        this.currentLockId = this.pendingLockId;
        this.notifyItemLockStatus(b);
    }

    private void handleGameUnLockChanged(Boolean b) {
        this.currentLockId = this.pendingUnLockId;
        // An unlock result is inverted before use: true (unlocked) stores a lock flag of false.
        this.notifyItemLockStatus(b ^ true);
    }

    private void handleRelateWords(List list) {
        GameCategorySearchListAdapter adapter;
        Unit unit;
        // Only null hides the list; an empty list is still set as the new data and shows no rows.
        if (list != null) {
            // The adapter gets its own copy, so later changes to the emitted list do not reach the
            // shown rows.
            List list1 = new ArrayList<>();
            list1.addAll(list);
            adapter = this.getMRelatedAdapter();
            adapter.setNewInstance(list1);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            this.hide();
        }
    }

    @Override
    public FragmentGameCategorySearchRelateListBinding getBinding() {
        return (FragmentGameCategorySearchRelateListBinding)
                this.bindingProperty
                        .getValue(this, GameCategorySearchRelateListFragment.$$delegatedProperties[0]);
    }

    private final void notifyItemLockStatus(boolean isLock) {
        // Skips when no rows are shown, no toggle has happened yet, or the game is no longer in
        // the list.
        this.currentLockPos = this.currentLockId == null ? -1 : this.indexOfGame(this.currentLockId);
        if (this.getMRelatedAdapter().getData().size() != 0) {
            if (this.currentLockPos >= 0) {
                this.getMRelatedAdapter().getData().get(this.currentLockPos).getGameInfo().setLock(isLock);
                if (this.currentLockPos >= 0) {
                    GameCategorySearchListAdapter mRelatedAdapter = this.getMRelatedAdapter();
                    mRelatedAdapter.notifyItemChanged(this.currentLockPos);
                }
            }
        }
    }

    /**
     * Linear scan by id with Objects.equals, returning the first match, or -1 when none matches.
     */
    private int indexOfGame(Object id) {
        List<SearchGameDisplayInfo> data = this.getMRelatedAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getGameInfo().getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    public final void hide() {
        GameCategorySearchListAdapter adapter = this.getMRelatedAdapter();
        // Passes null as the new data set; called when the related words LiveData emits null.
        adapter.setNewInstance(null);
    }

    @Override
    public void init() {
        // initView runs first so the adapter and its lock callback exist before any observer
        // delivers data.
        this.initView();
        // Observers use the view lifecycle owner, so they stop with the view and are added again
        // on the next init.
        this.getViewModel().getRelateWord().observe(this.getViewLifecycleOwner(), list -> onRelateWordsChanged(this, list));
        this.getViewModel().getGameLockLiveData().observe(this.getViewLifecycleOwner(), bool -> onGameLockChanged(this, bool));
        this.getViewModel().getGameUnLockLiveData().observe(this.getViewLifecycleOwner(), bool -> onGameUnLockChanged(this, bool));
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(GameCategorySearchRelateListFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentGameCategorySearchRelateListBinding;", 0);
        properties[0] = bindingReference;
        $$delegatedProperties = properties;
    }

    public GameCategorySearchRelateListFragment() {
        GameCategorySearchRelateListFragment.ParentFragmentProvider parentFragmentProvider = new GameCategorySearchRelateListFragment.ParentFragmentProvider();
        // Both producers use the parent fragment, so this fragment shares its
        // GameManagerSearchModel with any other child of that parent asking for the same class.
        this.mViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameManagerSearchModel.class), new ViewModelStoreProducer(parentFragmentProvider), new ViewModelFactoryProducer(parentFragmentProvider, this));
        // -1 marks that no lock toggle has happened yet.
        this.currentLockPos = -1;
    }

    private GameCategorySearchListAdapter getMRelatedAdapter() {
        return (GameCategorySearchListAdapter)this.mRelatedAdapter$delegate.getValue();
    }

    @Override
    public void loadFirstData() {}

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = this.getBinding().recyclerView;
        // The adapter is held by the fragment and outlives the view, so it is detached before the
        // view goes.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    private final class RelatedAdapterCreator extends Lambda implements Function0 {

        RelatedAdapterCreator() {
            super(0);
        }

        @Override
        public final GameCategorySearchListAdapter invoke() {
            // Glide.with on a fragment ties image requests to that fragment's lifecycle.
            RequestManager glideRequests = Glide.with((Fragment) GameCategorySearchRelateListFragment.this);
            Intrinsics.checkNotNullExpressionValue(glideRequests, "with(this)");
            return new GameCategorySearchListAdapter(glideRequests, true);
        }
    }

    private final class ParentFragmentProvider extends Lambda implements Function0 {
        ParentFragmentProvider() {
            super(0);
        }

        @Override
        public final Fragment invoke() {
            // requireParentFragment throws IllegalStateException when this fragment is not nested
            // in another.
            Fragment parentFragment = requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
            return parentFragment;
        }
    }

}
