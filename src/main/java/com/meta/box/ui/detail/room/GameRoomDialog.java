/*
 * Shows a paged list of rooms for one game in a dialog and reports the room the user picks.
 * loadFirstData reads the game id from the GAME_ID argument and triggers the first refresh. The
 * view model then publishes Triples of a load type, the next page cursor and a room list, and
 * showRoomListState uses them to replace or extend the adapter and to drive its load-more module.
 * Load-more calls back into requestMoreRooms, which asks for the page after maxId. Tapping a room
 * with free places passes the game id and room id to the listener set through
 * clickGameJoinListener, and every item tap closes the dialog.
 */
package com.meta.box.ui.detail.room;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.analytics2.EventNames;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.game.GameRoomDetail;
import com.meta.box.databinding.DialogDetailRoomListBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import kotlin.LazyKt;
import app.util2.NetworkMonitor;
import app.util2.ToastUtils;

import app.ui.handlers.CommonUtils;
import uilisteners.ItemClickCallback;

public final class GameRoomDialog extends BaseDialogFragment {
    /**
     * Argument key for the game id read in loadFirstData. A missing key gives 0, which blocks
     * every room request in this class.
     */
    public static final String GAME_ID = "game_id";
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    private final Lazy adapterLazy;
    /**
     * Set in loadFirstData. While it is 0, refresh and load-more requests to the view model are
     * skipped.
     */
    private long gameId;
    private final Lazy heightLazy;
    /**
     * Receives the game id and room id of a room that still has space. It stays null until
     * clickGameJoinListener is called, and with no listener a tap only closes the dialog.
     */
    private Function2<? super Long, ? super String, Unit> listener;
    /**
     * True when the last full replace brought at least 8 rooms. Later load states touch the
     * load-more module only while this is set.
     */
    private boolean loadMoreIsOpen;
    /**
     * Cursor sent with each load-more request. It starts as "0" and is replaced by the second
     * element of every list update.
     */
    private String maxId;
    private final Lazy viewModelLazy;
    private final LifecycleViewBindingProperty bindingProperty;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(GameRoomDialog.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogDetailRoomListBinding;", 0);
        properties[0] = reference;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    // Dialog height: 76% of the screen height
    public final class HeightProvider extends Lambda<Float> implements Function0<Float> {
        public HeightProvider() {
            super(0);
        }

        @Override // jvmfunctions.Function0
        public Float invoke() {
            // requireContext throws if the dialog is not attached, so the height lazy must first
            // be read after attachment. The lazy then caches the value.
            Context requireContext = GameRoomDialog.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            DisplayMetrics displayMetrics = requireContext.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
            // For a screen 2400 pixels tall this gives 1824.0.
            return Float.valueOf(((float) displayMetrics.heightPixels) * 0.76f);
        }
    }

    public GameRoomDialog() {
        this.heightLazy = LazyKt.lazy(new HeightProvider());
        this.adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
        Function0<Fragment> fragmentProvider = new RoomFragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameRoomViewModel.class), new RoomViewModelStoreProvider(fragmentProvider), new RoomViewModelFactory(fragmentProvider, null, null, AndroidKoinScopeExtKt.getKoinScope(this)));
        this.maxId = "0";
        this.bindingProperty = new LifecycleViewBindingProperty<>(new RoomBindingFactory(this));
    }

    private final GameRoomListAdapter getAdapter() {
        return (GameRoomListAdapter) this.adapterLazy.getValue();
    }

    private final float getHeight() {
        return ((Number) this.heightLazy.getValue()).floatValue();
    }

    private final GameRoomViewModel getViewModel() {
        return (GameRoomViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Handles a tap on the row at position. The item must be a GameRoomDetail, and a room is
     * joined only while its number is below its limit: 3 of 4 passes the game id and room id to
     * the listener, while 4 of 4 shows a short toast instead.
     */
    private static final void openClickedRoom(GameRoomDialog gameRoomDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(gameRoomDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Object obj = baseQuickAdapter.getData().get(position);
        if (obj != null && (obj instanceof GameRoomDetail)) {
            GameRoomDetail gameRoomDetail = (GameRoomDetail) obj;
            if (gameRoomDetail.getNumber() < gameRoomDetail.getLimitNumber()) {
                Function2<? super Long, ? super String, Unit> function2 = gameRoomDialog
                        .listener;
                if (function2 != null) {
                    function2.invoke(gameRoomDialog.gameId, gameRoomDetail.getRoomId());
                }
            } else {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                Context requireContext = gameRoomDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                toastUtils.showShortToast(requireContext, "当前房间已满");
            }
        }
        // The dialog is dismissed on every tap, whether the room was joined, was full, or was not
        // a room item.
        gameRoomDialog.dismiss();
    }

    /**
     * Without a network, the load-more row is put into its failed state at once. With gameId 0,
     * nothing is requested and the module is left as it is.
     */
    private static final void requestMoreRooms(GameRoomDialog gameRoomDialog) {
        Intrinsics.checkNotNullParameter(gameRoomDialog, "this$0");
        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            gameRoomDialog.getAdapter().getLoadMoreModule().loadMoreFail();
        } else if (gameRoomDialog.gameId != 0) {
            // maxId is the cursor from the last list update, so the view model is asked for the
            // page after it.
            gameRoomDialog.getViewModel().loadMore(gameRoomDialog.gameId, gameRoomDialog.maxId);
        }
    }

    /**
     * Applies one list update. The Triple holds a LoadType whose ordinal picks the branch, the
     * next cursor, and the room list, which must be non-null for the branches that append or
     * replace.
     */
    private static final void showRoomListState(GameRoomDialog gameRoomDialog, Triple triple) {
        Intrinsics.checkNotNullParameter(gameRoomDialog, "this$0");
        TextView textView = gameRoomDialog.getBinding().tvNoData;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoData");
        // This runs with false before the branch on every update. Only the ordinal 0 branch calls
        // it again, with true.
        CommonUtils.setVisibleAnimatedDefault$default(textView, false, false, 2);
        // The cursor is taken even for ordinals that ignore the list, so the next load-more always
        // uses the latest value.
        gameRoomDialog.maxId = (String) triple.getSecond();
        int ordinal = ((LoadType) triple.getFirst()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Ordinals above 4 stop here, having only touched the no-data text and the
                        // cursor.
                        if (ordinal != 4) {
                            return;
                        }
                        // Ordinal 4 only signals failure to the load-more module, and only when
                        // load-more is enabled. The rows stay as they are.
                        if (gameRoomDialog.loadMoreIsOpen) {
                            gameRoomDialog.getAdapter().getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        return;
                    } else {
                        // Ordinal 3 appends the rooms and, when load-more is on, marks the end of
                        // data. In this adapter library, the true argument hides the end-of-list
                        // view.
                        if (gameRoomDialog.loadMoreIsOpen) {
                            gameRoomDialog.getAdapter().getLoadMoreModule().loadMoreEnd(true);
                        }
                        gameRoomDialog.loadMore((List) triple.getThird());
                        return;
                    }
                } else {
                    // Ordinal 2 appends another page and lets the load-more module accept the next
                    // request.
                    if (gameRoomDialog.loadMoreIsOpen) {
                        gameRoomDialog.getAdapter().getLoadMoreModule().loadMoreComplete();
                    }
                    gameRoomDialog.loadMore((List) triple.getThird());
                    return;
                }
            } else {
                // Ordinal 1 replaces the whole list. Load-more is turned on only when this page
                // holds at least 8 rooms: 8 rooms enables it, while 5 rooms leaves it off with no
                // listener.
                boolean enable = true;
                if (((List) triple.getThird()).size() < 8) {
                    enable = false;
                }
                gameRoomDialog.loadMoreIsOpen = enable;
                gameRoomDialog.openLoadMore(enable);
                gameRoomDialog.refresh((List) triple.getThird());
                return;
            }
        } else {
            // Ordinal 0 changes only the no-data text and leaves the rows and the load-more state
            // as they were.
            TextView textView2 = gameRoomDialog.getBinding().tvNoData;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNoData");
            CommonUtils.setVisibleAnimatedDefault$default(textView2, true, false, 2);
        }
    }

    /**
     * Enabling turns on both manual and automatic load-more and installs the listener that leads
     * to requestMoreRooms. Disabling clears the listener so no old callback can fire.
     */
    private final void openLoadMore(boolean enable) {
        getAdapter().getLoadMoreModule().setEnableLoadMore(enable);
        getAdapter().getLoadMoreModule().setAutoLoadMore(enable);
        if (enable) {
            BaseLoadMoreModule loadMoreModule = getAdapter().getLoadMoreModule();
            loadMoreModule.setOnLoadMoreListener(() -> onLoadMoreRequested(this));
            loadMoreModule.setEnableLoadMore(true);
            return;
        }
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(null);
    }

    /**
     * Replaces any earlier listener. It must be set before the user taps a room, because taps with
     * no listener only dismiss the dialog.
     */
    public final void clickGameJoinListener(Function2<? super Long, ? super String, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "listener");
        this.listener = function2;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        ImageView ivRoomListClose = getBinding().ivRoomListClose;
        Intrinsics.checkNotNullExpressionValue(ivRoomListClose, "binding.ivRoomListClose");
        final class CloseClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                GameRoomDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public CloseClick() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(ivRoomListClose, 0, new CloseClick(), 1);
        ImageView ivRoomListRefreshBg = getBinding().ivRoomListRefreshBg;
        Intrinsics.checkNotNullExpressionValue(ivRoomListRefreshBg, "binding.ivRoomListRefreshBg");
        // Spins the refresh icon, reports the click and reloads the list from the top
        final class RefreshClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The rotation is animated to an absolute 720 degrees, which is two turns. The end
                // action resets it to 0, because otherwise the next click would find the view
                // already at 720 and nothing would spin.
                ViewPropertyAnimator animator = GameRoomDialog.this.getBinding().ivRoomListRefresh.animate()
                        .rotation(720.0F).setDuration(600L);
                GameRoomDialog dialog = GameRoomDialog.this;
                animator.withEndAction(() -> dialog.getBinding().ivRoomListRefresh.setRotation(0f)).start();
                Pandora pandora = Pandora.INSTANCE;
                EventNames eventNames = EventNames.INSTANCE;
                EventBuilder event = pandora.newEvent(EventNames.ROOM_LIST_REFRESH);
                // The refresh event is sent even when gameId is 0, although no reload follows in
                // that case.
                event.putParam("gameid", GameRoomDialog.this.gameId);
                event.send();
                GameRoomDialog.this.getBinding().rvRoomList.smoothScrollToPosition(0);
                if (GameRoomDialog.this.gameId != 0L) {
                    GameRoomDialog.this.getViewModel().refresh(GameRoomDialog.this.gameId);
                }
                return Unit.INSTANCE;
            }

            public RefreshClick() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(ivRoomListRefreshBg, 0, new RefreshClick(), 1);
        getBinding().rvRoomList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rvRoomList.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener(new ItemClickCallback(this, 1));
        // Observed with the view lifecycle owner, so list updates stop when the view is destroyed.
        getViewModel().getGameRoomListLiveData().observe(getViewLifecycleOwner(), triple -> onRoomListChanged(this, triple));
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
        long id;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing Bundle or key gives 0, and the view model is then not asked for rooms.
            id = arguments.getLong(GAME_ID, 0);
        } else {
            id = 0;
        }
        this.gameId = id;
        if (id != 0) {
            getViewModel().refresh(this.gameId);
        }
        Pandora pandora = Pandora.INSTANCE;
        EventNames eventNames = EventNames.INSTANCE;
        // The show event is sent on every first load and carries gameId even when it is 0.
        EventBuilder newEvent = pandora.newEvent(EventNames.ROOM_LIST_SHOW);
        newEvent.putParam("gameid", Long.valueOf(this.gameId));
        newEvent.send();
    }

    /**
     * Appends rooms after the current rows. The ordinal 2 and 3 updates use this.
     */
    public final void loadMore(List<GameRoomDetail> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        getAdapter().addData(list);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        // The refresh spin is cancelled first. ViewPropertyAnimator skips withEndAction on cancel,
        // so the reset that reads the binding does not run after the view is gone.
        getBinding().ivRoomListRefresh.animate().cancel();
        super.onDestroyView();
        // The listener is installed only while load-more is enabled, so it is cleared only in that
        // case.
        if (this.loadMoreIsOpen) {
            getAdapter().getLoadMoreModule().setOnLoadMoreListener(null);
        }
    }

    /**
     * Replaces all rows with the new list. The ordinal 1 update uses this.
     */
    public final void refresh(List<GameRoomDetail> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        getAdapter().setList(list);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int windowHeight() {
        // The cast truncates the cached height, so 1824.9 becomes 1824.
        return (int) getHeight();
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogDetailRoomListBinding getBinding() {
        return (DialogDetailRoomListBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    public static void onLoadMoreRequested(GameRoomDialog gameRoomDialog) {
        requestMoreRooms(gameRoomDialog);
    }

    public static void onRoomItemClick(GameRoomDialog gameRoomDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        openClickedRoom(gameRoomDialog, baseQuickAdapter, view, position);
    }

    /**
     * Called by the LiveData observer set up in init for each list update.
     */
    public static void onRoomListChanged(GameRoomDialog gameRoomDialog, Triple triple) {
        showRoomListState(gameRoomDialog, triple);
    }
}
