package floatball;

import android.app.Application;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.event.EventBuilder;
import app.interactor.MgsInteractor;
import app.ipc2.NotifyEventManager;
import app.mgs.ball.MgsRoomViewCallback;
import app.notice.GameInitReceiver;
import app.notice.GameNoticeReceiver;
import app.room.RoomEventRegistry;
import app.util2.PackageUtils;

import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.mgs.TorriTor;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mgs.callback.SelmeTra;
import mgs.command.MgsFriendInteractor;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bridges MGS room callbacks to the float ball view; every event goes on to mgsRoomViewCallback,
 * and the presenter keeps only the unread counter and room flags.
 */
public final class FloatBallPresenter implements SelmeTra, KoinComponent {
    public final Lazy gameInfoLazy;
    public final Lazy gameInfoParams;
    public MgsRoomViewCallback mgsRoomViewCallback;
    public AtomicBoolean roomLoadedFlag;
    public AtomicBoolean roomOpenFlag;
    public AtomicBoolean statusFlag;
    public int unreadCount;
    public final Lazy mgsInteractorLazy;

    /**
     * Member events are ignored by this presenter.
     */
    @Override
    public void onMemberChanged(Member member, int i) {
    }

    @Override
    public void onMemberJoin(Member member) {
    }

    @Override
    public void onMemberLeave(Member member) {
    }

    @Override
    public void onMemberList(ArrayList<Member> arrayList) {
    }

    public FloatBallPresenter(Application metaApp, MgsRoomViewCallback mFloatBallViewCall) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        Intrinsics.checkNotNullParameter(mFloatBallViewCall, "mFloatBallViewCall");
        this.mgsRoomViewCallback = mFloatBallViewCall;
        this.roomOpenFlag = new AtomicBoolean(false);
        this.roomLoadedFlag = new AtomicBoolean(false);
        this.statusFlag = new AtomicBoolean(false);
        // builds the game parameters attached to analytics events
        final class GameInfoParams extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MetaAppInfoEntity entity = getGameInfo();
                // A missing name or package becomes an empty string, but a missing game makes
                // gameid the text "null", since String.valueOf gets a null Long.
                Pair[] pairs = new Pair[3];
                MetaAppInfoEntity idEntity = getGameInfo();
                String gameId = String.valueOf(idEntity != null ? Long.valueOf(idEntity.getId()) : null);
                pairs[0] = new Pair<>("gameid", gameId);
                String gamePkg = "";
                String displayName;
                if (entity == null || (displayName = entity.getDisplayName()) == null) {
                    displayName = "";
                }
                pairs[1] = new Pair<>("gamename", displayName);
                if (entity != null) {
                    String packageName = entity.getPackageName();
                    if (packageName != null) {
                        gamePkg = packageName;
                    }
                }
                pairs[2] = new Pair<>("gamepkg", gamePkg);
                return MapsKt.mapOf(pairs);
            }

            public GameInfoParams() {
                super(0);
            }
        }
        this.gameInfoParams = PackageUtils.createLazy(new GameInfoParams());
        // The initializers resolve these from Koin when invoked, not here.
        this.mgsInteractorLazy = PackageUtils.createLazyWithMode(1, new ViewModelInitializer(this, null, null));
        this.gameInfoLazy = PackageUtils.createLazyWithMode(1, new GameInfoInitializer(this, null, null));
    }

    /**
     * Reads roomLoadedFlag, which setRoomStatus sets and a null room info clears.
     */
    public final boolean isRoomOpen() {
        return this.roomLoadedFlag.get();
    }

    public final MgsInteractor getMgsInteractor() {
        return (MgsInteractor) this.mgsInteractorLazy.getValue();
    }

    public final MetaAppInfoEntity getGameInfo() {
        return getMgsInteractor().gameInfo;
    }

    @Override
    public void onRoomInfo(MgsRoomInfo mgsRoomInfo) {
        // A null room info clears the loaded flag yet is still passed on to the view.
        if (mgsRoomInfo == null) {
            this.roomLoadedFlag.set(false);
        }
        this.mgsRoomViewCallback.viewCallUpdateRoomStatus(mgsRoomInfo);
    }

    @Override
    public void onMessage(TorriTor message) {
        // Counts toward unread only while the room is not loaded; the message reaches the view
        // either way.
        if (!this.roomLoadedFlag.get()) {
            setUnreadCount(this.unreadCount + 1);
        }
        this.mgsRoomViewCallback.addMessageList(message);
    }

    @Override
    public void onMessageList(List<TorriTor> list) {
        // History always adds to the unread count, whatever the loaded flag; the list must not be
        // null.
        setUnreadCount(this.unreadCount + list.size());
        this.mgsRoomViewCallback.addHistoryMessageList(list);
    }

    @Override
    public void onRoomReset() {
        // Zeroes the counter and passes null to clear the view's message list.
        setUnreadCount(0);
        this.mgsRoomViewCallback.viewCallUpdateMessageList(null);
    }

    @Override
    public void onSwitchResult(boolean z, String message) {
        this.mgsRoomViewCallback.viewCallOnAddFriendResult(z, message);
    }

    // The room's call without arguments: the float ball shows its quit prompt.
    @Override
    public void onGameStart() {
        this.mgsRoomViewCallback.viewCallShowQuitGame();
    }

    @Override
    public void onPlayerState(MgsPlayerInfo mgsPlayerInfo, boolean z) {
        this.mgsRoomViewCallback.viewCallShowUserCardDialog(mgsPlayerInfo, z);
    }

    @Override
    public void updateSceneView(boolean z) {
        this.mgsRoomViewCallback.updateSceneView(z);
    }

    public final void setRoomStatus(boolean roomLoaded, boolean status) {
        // Marking the room loaded resets unread to zero; marking it unloaded leaves the count as
        // is.
        this.roomLoadedFlag.set(roomLoaded);
        this.statusFlag.set(status);
        if (this.roomLoadedFlag.get()) {
            setUnreadCount(0);
        }
    }

    public final void updateEventTracking(boolean confirmed) {
        // true records a confirmed quit and tears down this game's exit state; false only records
        // the cancel.
        if (confirmed) {
            EventDescriptor event = EventNames.eventClickMgsGameSure;
            Map value = (Map) this.gameInfoParams.getValue();
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder builder = Pandora.instance.newEvent(event);
            if (value != null) {
                builder.putAll(value);
            }
            builder.send();
            MetaAppInfoEntity gameInfo = getGameInfo();
            // Game id 42 gives "42"; no game info gives "null", which is then used as the key
            // below.
            String valueOf = String.valueOf(gameInfo != null ? Long.valueOf(gameInfo.getId()) : null);
            MgsFriendInteractor mgsFriendInteractor = MgsFriendInteractor.INSTANCE;
            GameInitReceiver.callback = null;
            NotifyEventManager notifyEventManager = NotifyEventManager.instance;
            String packageName = mgsFriendInteractor.getMgsRepository().getMgsKv().getPackageNameByGameId(valueOf);
            // The exit notice and package removal need a known package name; the notice and room
            // entries below are dropped regardless.
            if (packageName != null) {
                Timber.tag("LeoWnNotifyEvent").d("exitGameEvent --> packageName: " + packageName + " , gameId: " + valueOf);
                notifyEventManager.notifyEvent(packageName, "exitGameEvent", "");
                mgsFriendInteractor.getMgsRepository().removePackage(packageName);
            }
            GameNoticeReceiver.handlers.remove(valueOf);
            RoomEventRegistry.release(valueOf);
        } else {
            EventDescriptor event2 = EventNames.eventClickMgsGameCancel;
            Map value2 = (Map) this.gameInfoParams.getValue();
            Intrinsics.checkNotNullParameter(event2, "event");
            EventBuilder builder2 = Pandora.instance.newEvent(event2);
            if (value2 != null) {
                builder2.putAll(value2);
            }
            builder2.send();
        }
    }

    /**
     * Always pushes the value to the view, even when unchanged.
     */
    public final void setUnreadCount(int count) {
        this.unreadCount = count;
        this.mgsRoomViewCallback.updateUnreadMessageCount(count);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
