/*
 * Opens the room-list dialog for a game and relays room joins back to its owner. The constructor
 * registers the observer on the fragment's lifecycle, so the fragment's destroy event dismisses
 * the dialog that was shown last. showRoomListPage logs a click event with the game id and passes
 * that id to the dialog as an argument. It also wires the dialog's join callback to log a join
 * event and hand the room id to the listener set through clickGameJoinListener. The listener can
 * be set before or after the dialog opens; while it is null, joins are only logged.
 */
package com.meta.box.ui.detail.room;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import app.analytics.Pandora;

import app.event.EventBuilder;

import app.analytics2.EventNames;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GameRoomObserver implements LifecycleObserver {
    /**
     * Only the most recently shown dialog is kept here.
     */
    private GameRoomDialog dialog;
    private final Fragment fragment;
    private Function1<? super String, Unit> listener;

    public GameRoomObserver(Fragment fragment) {
        this.fragment = fragment;
        // Registering here means callers do not have to add the observer themselves to get the
        // destroy handling.
        fragment.getLifecycle().addObserver(this);
    }

    /**
     * Fires on the fragment lifecycle's ON_DESTROY event, whatever the method's name suggests.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        GameRoomDialog gameRoomDialog = this.dialog;
        // The dialog stays null until showRoomListPage has run.
        if (gameRoomDialog != null) {
            gameRoomDialog.dismiss();
        }
    }

    public final void showRoomListPage(MetaAppInfoEntity appInfo) {
        EventBuilder clickEvent = Pandora.instance.newEvent(EventNames.EVENT_GAME_DETAIL_TS_ROOM_CLICK);
        clickEvent.putParams("gameid", appInfo.getId());
        clickEvent.send();
        final GameRoomDialog gameRoomDialog = new GameRoomDialog();
        gameRoomDialog.clickGameJoinListener(new Function2<Long, String, Unit>() {
            @Override
            public Unit invoke(Long gameId, String roomId) {
                // Unboxes the Long and passes it to the primitive overload below.
                invoke(gameId.longValue(), roomId);
                return Unit.INSTANCE;
            }

            public final void invoke(long gameId, String roomId) {
                EventBuilder joinEvent = Pandora.instance.newEvent(EventNames.EVENT_GAME_DETAIL_TS_ROOM_LIST_CLICK_JOIN);
                joinEvent.putParams("gameid", Long.valueOf(gameId));
                joinEvent.send();
                // Read at click time so a listener set after the dialog opened is still used
                Function1<? super String, Unit> joinListener = GameRoomObserver.this.listener;
                if (joinListener != null) {
                    joinListener.invoke(roomId);
                }
            }
        });
        // The game id goes to the dialog under the key "game_id".
        gameRoomDialog.setArguments(BundleKt.bundleOf(new Pair<>("game_id", appInfo.getId())));
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        // Using the child fragment manager ties the dialog to this fragment, under the tag
        // "DetailRoomList".
        gameRoomDialog.show(childFragmentManager, "DetailRoomList");
        // Storing the dialog lets the destroy handler dismiss it later.
        this.dialog = gameRoomDialog;
    }

    public final void clickGameJoinListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
