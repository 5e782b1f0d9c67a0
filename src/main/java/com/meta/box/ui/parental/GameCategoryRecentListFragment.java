/*
 * Shows a parent the recently played games, each row with a lock toggle, backed by a
 * GameManagerModel view model that Koin builds and this fragment's own store holds. init sets up
 * the RecyclerView, adapter, swipe refresh and lock callback, then subscribes to the history, lock
 * and unlock LiveData. onResume and swipe refresh both ask the model to reload recent games, and
 * the results arrive in notifyAdapter, which prepends to, replaces or pages the adapter list. A
 * lock tap stores the row position in currentLockPos and asks the model to lock or unlock; the
 * later LiveData result writes the new state back into that row.
 */
package com.meta.box.ui.parental;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.Pandora;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.databinding.FragmentGameCategoryRecentListBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;


import app.event.EventBuilder;
import app.event.EventDescriptor;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.ui.handlers.ToastExtKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


import app.data2.ListResult;

import org.koin.core.scope.Scope;

import app.analytics2.EventNames;

import app.util2.PackageUtils;

import java.util.ArrayList;

public final class GameCategoryRecentListFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate; getBinding passes entry 0 to the delegate's
     * getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final Lazy adapter$delegate;
    /**
     * Position of the last tapped lock toggle; -1 means no row has been tapped yet, so lock and
     * unlock results are ignored until the first tap.
     */
    private int currentLockPos = -1;
    /**
     * Lazy view model; nothing is created until getGameManagerViewModel is first called from init
     * or onResume.
     */
    private final Lazy gameManagerViewModel$delegate;

    static {
        KProperty[] delegates = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(GameCategoryRecentListFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentGameCategoryRecentListBinding;", 0);
        delegates[0] = property;
        $$delegatedProperties = delegates;
    }

    {
        // The view model store comes from this fragment itself through FragmentProvider, and the
        // factory comes from the Koin scope, so the model lives and dies with this fragment.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelOwnerProvider viewModelOwnerProvider = new ViewModelOwnerProvider(fragmentProvider, null, null, koinScope);
        gameManagerViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameManagerModel.class), new ViewModelStoreProvider(fragmentProvider), viewModelOwnerProvider);
    }

    /**
     * First access runs AdapterFactory, so the adapter and its Glide request manager are built at
     * that moment.
     */
    private final GameCategoryRecentListAdapter getAdapter() {
        return (GameCategoryRecentListAdapter) this.adapter$delegate.getValue();
    }

    private final GameManagerModel getGameManagerViewModel() {
        return (GameManagerModel) this.gameManagerViewModel$delegate.getValue();
    }

    private final void initData() {
        // The history list and the lock and unlock results below are all observed against the
        // view lifecycle.
        getGameManagerViewModel().getHistoryGameLiveData().observe(getViewLifecycleOwner(), this::notifyAdapter);
        // A true value on the lock stream marks the tapped row locked, while a true value on the
        // unlock stream marks it unlocked, because onGameUnlocked inverts the flag.
        getGameManagerViewModel().getGameLockLiveData().observe(getViewLifecycleOwner(), bool -> onGameLocked(this, bool));
        getGameManagerViewModel().getGameUnLockLiveData().observe(getViewLifecycleOwner(), bool -> onGameUnlocked(this, bool));
    }

    /**
     * Passes the lock flag through unchanged; for example, true leads to setLock(true) on the
     * tapped row.
     */
    private static final void onGameLocked(GameCategoryRecentListFragment gameCategoryRecentListFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(gameCategoryRecentListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        gameCategoryRecentListFragment.notifyItemLockStatus(bool.booleanValue());
    }

    /**
     * Inverts the flag, so an unlock result of true becomes setLock(false).
     */
    private static final void onGameUnlocked(GameCategoryRecentListFragment gameCategoryRecentListFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(gameCategoryRecentListFragment, "this$0");
        gameCategoryRecentListFragment.notifyItemLockStatus(!bool.booleanValue());
    }

    /**
     * Must run before initData so the layout manager, adapter and lock callback are in place
     * before any observer delivers data.
     */
    private final void initView() {
        FragmentGameCategoryRecentListBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(getAdapter());
        // Toggles the lock state of the tapped game; locking is also reported as an analytics event
        final class GameLockCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
            GameLockCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Integer position) {
                int intValue = position.intValue();
                // The position is stored before the model call because the lock or unlock result
                // arrives later through LiveData and needs to know which row to update.
                GameCategoryRecentListFragment.this.currentLockPos = intValue;
                // Reads the current adapter list, so the position must still point at the same
                // item when the tap is handled.
                MyGameItem item = getAdapter().getData().get(intValue);
                if (item.isLock()) {
                    getGameManagerViewModel().unLockGame(item.getGameId());
                } else {
                    getGameManagerViewModel().lockGame(item.getGameId());
                    // Only locking is reported; the event carries one pair, with key "recent" and
                    // the game id as its value.
                    EventDescriptor eventName = EventNames.eventParentalGameManagerLock;
                    Pair[] params = new Pair[1];
                    Long gameId = item.getGameId();
                    params[0] = new Pair<>("recent", gameId);
                    Intrinsics.checkNotNullParameter(eventName, "event");
                    // Each pair becomes a key and value on the event builder, and the event is
                    // sent once all pairs are added.
                    EventBuilder builder = Pandora.INSTANCE.newEvent(eventName);
                    for (int i = 0; i < params.length; i++) {
                        Pair param = params[i];
                        builder.put((String) param.getFirst(), param.getSecond());
                    }
                    builder.send();
                }
                return Unit.INSTANCE;
            }
        }
        getAdapter().setGameLockCallback(new GameLockCallback());
        // A pull to refresh only triggers a reload; notifyAdapter turns the spinner off when the
        // result comes back.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> reloadRecentGames(this));
    }

    /**
     * Returns nothing; the reloaded list comes back later through the history LiveData into
     * notifyAdapter.
     */
    private static final void reloadRecentGames(GameCategoryRecentListFragment gameCategoryRecentListFragment) {
        Intrinsics.checkNotNullParameter(gameCategoryRecentListFragment, "this$0");
        gameCategoryRecentListFragment.getGameManagerViewModel().getRecentGameListData();
    }

    /**
     * Dispatches on the result type ordinal: 0 prepends while refreshing, 1 replaces the whole
     * list, and 2 appends a page. Within 1 and 2, status 1 is success, status 2 is failure and
     * status 3 is empty or ended.
     */
    private final void notifyAdapter(ListResult<MyGameItem> result) {
        // The spinner is cleared first for every result type, including a type 0 result that
        // changes nothing.
        getBinding().swipeRefreshLayout.setRefreshing(false);
        int ordinal = result.getType().ordinal();
        if (ordinal == 0) {
            if (result.isRefreshing()) {
                // Type 0 inserts appendList at the top, and does so only while isRefreshing is
                // true; otherwise the result is dropped.
                getAdapter().addData(0, result.appendList);
            }
        } else if (ordinal == 1) {
            // A full replacement also closes any load-more still in progress, so its footer does
            // not stay in the loading state.
            if (getAdapter().getLoadMoreModule().isLoading()) {
                getAdapter().getLoadMoreModule().loadMoreComplete();
            }
            // Status is 1-based, so subtracting one gives 0 for success, 1 for failure and 2 for
            // empty; for example, status 2 gives b = 1 and takes the failure branch.
            int b = result.status - 1;
            if (b != 0) {
                if (b != 1) {
                    if (b == 2) {
                        showEmpty();
                    }
                } else if (getAdapter().getData().isEmpty()) {
                    showError();
                    ToastExtKt.toast(this, result.message);
                } else {
                    ToastExtKt.toast(this, result.message);
                }
            } else {
                showContent();
                // The adapter receives its own copy of allList, so later changes to the result's
                // list do not reach the adapter.
                getAdapter().setNewInstance(new ArrayList<>(result.allList));
            }
        } else if (ordinal == 2) {
            int b2 = result.status - 1;
            if (b2 != 0) {
                if (b2 != 1) {
                    if (b2 == 2) {
                        // Empty or ended paging tells the load-more module that no more pages
                        // follow.
                        getAdapter().getLoadMoreModule().loadMoreEnd(false);
                    }
                } else {
                    getAdapter().getLoadMoreModule().loadMoreFail();
                }
            } else {
                // The page is appended before the load-more is marked complete, so the next
                // load-more can only start once the new rows are in place.
                getAdapter().addData(result.appendList);
                getAdapter().getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * Does nothing when the list is empty or no row has been tapped. Otherwise it updates the item
     * in place and redraws only that row: after a tap on row 2 and a lock result of true, data[2]
     * becomes locked and notifyItemChanged(2) runs. The position stays set afterwards, so a later
     * emission applies to the same row again.
     */
    private final void notifyItemLockStatus(boolean locked) {
        if (getAdapter().getData().size() != 0) {
            int i = this.currentLockPos;
            if (i < 0) {
                return;
            }
            if (i >= 0) {
                getAdapter().getData().get(this.currentLockPos).setLock(locked);
                if (this.currentLockPos >= 0) {
                    getAdapter().notifyItemChanged(this.currentLockPos);
                }
            }
        }
    }

    /**
     * Called when a full replacement succeeds; the rows themselves are filled by setNewInstance
     * right after.
     */
    private final void showContent() {
        FragmentGameCategoryRecentListBinding binding = getBinding();
        View view = binding.ivEmpty;
        Intrinsics.checkNotNullExpressionValue(view, "binding.ivEmpty");
        // Hides the empty-state image and text.
        view.setVisibility(View.GONE);
        View view2 = binding.tvEmpty;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.tvEmpty");
        view2.setVisibility(View.GONE);
    }

    /**
     * Called for status 3 on a replace result; the existing rows are left as they are.
     */
    private final void showEmpty() {
        FragmentGameCategoryRecentListBinding binding = getBinding();
        View view = binding.ivEmpty;
        Intrinsics.checkNotNullExpressionValue(view, "binding.ivEmpty");
        // Shows the empty-state image and text.
        view.setVisibility(View.VISIBLE);
        View view2 = binding.tvEmpty;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.tvEmpty");
        view2.setVisibility(View.VISIBLE);
    }

    private final void showError() {
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public String getFragmentName() {
        return GameCategoryRecentListFragment.class.getName();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void init() {
        initView();
        initData();
    }

    @Override // com.meta.box.ui.base.BaseFragment
    public void loadFirstData() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        getGameManagerViewModel().getRecentGameListData();
    }

    /**
     * BindingInflater falls through to the recent-list binding here because this class is neither
     * of the two hosts it checks for.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));

    @Override // com.meta.box.ui.base.BaseFragment
    public FragmentGameCategoryRecentListBinding getBinding() {
        return (FragmentGameCategoryRecentListBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    {
        // Builds the adapter with a Glide request manager bound to this fragment, so icon loads
        // follow the fragment lifecycle.
        final class AdapterFactory extends Lambda<GameCategoryRecentListAdapter> implements Function0<GameCategoryRecentListAdapter> {
            AdapterFactory() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public GameCategoryRecentListAdapter invoke() {
                RequestManager requestManager = Glide.with(GameCategoryRecentListFragment.this);
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(this)");
                return new GameCategoryRecentListAdapter(requestManager);
            }
        }
        // The adapter is not built until getAdapter is first called.
        this.adapter$delegate = PackageUtils.createLazy(new AdapterFactory());
    }
}
