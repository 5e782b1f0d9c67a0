/*
 * Shows an expanded popup for a multiplayer game room, with a pager of two tab views (room members
 * and friends) and buttons for sharing the room. onBindView builds the pager and wires the click
 * listeners. onViewReady fills the member list from the room LiveData; when there is no current
 * room it dismisses at once, otherwise it registers the presenter with the room service and
 * observes room info. dismiss undoes that registration. Member callbacks from RoomListener edit
 * the room tab's adapter, and the invite and chat callbacks handed to the tab views call the room
 * service and send analytics events tagged with game id, name and package.
 */
package app.mgs.expand;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.interactor.MgsInteractor;
import app.interactor.SendInviteRoomCoroutineKt;
import app.popup.PopupPage;
import app.ui.handlers.CommonUtils;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import account2.FragmentDataObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.im.MgsGameInviteEventInfo;
import com.meta.box.party.R;
import com.meta.box.ui.mgs.adapter.MgsGameTabAdapter;
import com.meta.box.ui.mgs.expand.MgsExpandFriendTabView;
import com.meta.box.ui.mgs.expand.MgsExpandRoomTabView;
import com.meta.box.ui.mgs.view.MgsTabLayout;
import com.meta.box.ui.view.CommonViewPager;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import mgs.callback.MgsInviteListener;
import mgs.callback.MgsExpandListener;
import mgs.callback.MgsTextListener;

public final class MgsExpandView extends PopupPage implements RoomListener {
    /**
     * Stored from the constructor; nothing in this class reads it.
     */
    public final boolean isLandscape;
    /**
     * Map of gameid, gamename and gamepkg that is attached to most analytics events sent here; as
     * a kotlin Lazy it is built on first use from whatever getGameInfo returns at that moment.
     */
    public final Lazy extraParams;
    /**
     * Friend tab, built on first use with shareCallback so that its invite actions reach this
     * popup.
     */
    public final Lazy friendTabView;
    /**
     * Game info read from the room service the first time it is needed; each null check in this
     * class guards against it being absent.
     */
    public final Lazy gameInfo;
    public final Application metaApp;
    public final MgsInviteListener shareCallback;
    public final MgsTextListener chatCallback;
    public final Lazy roomTabView;
    /**
     * Presenter that forwards room events to this object as RoomListener; it is added to the room
     * service's listeners in onViewReady and removed in dismiss.
     */
    public final MgsRoomPresenter roomObserver;
    /**
     * Tab list in pager order, room tab first and friend tab second; MgsGameTabAdapter takes its
     * pages from this list.
     */
    public final Lazy tabViews;
    public CommonViewPager viewPage;
    public MgsGameTabAdapter adapter;
    /**
     * Told to close the expanded view on dismiss, then cleared, so repeated dismiss calls notify
     * it only once.
     */
    public MgsExpandListener expandListener;
    /**
     * Set only in onViewReady once a current room exists; dismiss checks it for null because the
     * popup can be dismissed before registration happens.
     */
    public androidx.lifecycle.Observer roomInfoObserver;
    public final Application app;

    public MgsExpandView(Application app, Application metaApp,
            boolean isLandscape) {
        super();

        this.app = app;
        this.metaApp = metaApp;
        this.isLandscape = isLandscape;

        // The tab-view lambdas read chatCallback and shareCallback when they run, not when they
        // are created, so these fields are already assigned later in this constructor by the time
        // a tab is first built.
        this.roomTabView = PackageUtils.createLazy(() -> {
            return new MgsExpandRoomTabView(this.app, this.metaApp, MgsExpandView.this.chatCallback);
        });

        this.friendTabView = PackageUtils.createLazy(() -> {
            return new MgsExpandFriendTabView(this.app, this.metaApp, MgsExpandView.this.shareCallback);
        });

        this.tabViews = PackageUtils.createLazy(() -> {
            return CollectionsKt.arrayListOf(new RelativeLayout[]{
                    this.getRoomTabView(), (MgsExpandFriendTabView) this.friendTabView.getValue()});
        });

        this.roomObserver = new MgsRoomPresenter(this);

        this.extraParams = PackageUtils.createLazy(() -> {
            Pair[] arr = new Pair[3];
            // String.valueOf turns a missing game into the text "null" for gameid, while name and
            // package fall back to empty text; with no game info the map is gameid="null",
            // gamename="", gamepkg="".
            arr[0] = new Pair<>("gameid", String.valueOf(this.getGameInfo() == null ? null
                    : this.getGameInfo().getId()));
            MetaAppInfoEntity gameInfoValue = this.getGameInfo();
            String gameName = gameInfoValue == null ? null : gameInfoValue.getDisplayName();
            String gameNameFinal = gameName == null ? "" : gameName;
            arr[1] = new Pair<>("gamename", gameNameFinal);

            MetaAppInfoEntity gameInfoValue2 = this.getGameInfo();
            String pkgName = gameInfoValue2 == null ? null : gameInfoValue2.getPackageName();
            String pkgFinal = pkgName == null ? "" : pkgName;
            arr[2] = new Pair<>("gamepkg", pkgFinal);

            return MapsKt.mapOf(arr);
        });

        this.gameInfo = PackageUtils.createLazy(() -> {
            // Reads the gameInfo field held by the room service behind the presenter.
            return this.roomObserver.getRoomService().gameInfo;
        });

        this.shareCallback = new MgsInviteListener() {
            @Override
            public void onInviteEvent(MgsGameInviteEventInfo info) {
                MgsExpandView.this.roomObserver.getRoomService();
                org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // Resolves the interactor from Koin; fails when Koin has not been started
                MgsInteractor interactor = (MgsInteractor) koin.getScopeRegistry().getRootScope().get(
                        Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, null);
                String gameId = info.getGameInfo().getGameId();
                if (gameId == null) {
                    gameId = "";
                }
                String cpInfo = info.getRoomInfo().getRoomIdFromCp();
                if (cpInfo == null) {
                    cpInfo = "";
                }
                String otherUuid = info.getOtherUuid();
                final String inviteGameId = gameId, inviteRoomId = cpInfo;
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SendInviteRoomCoroutineKt.sendInviteRoom(inviteGameId, inviteRoomId, otherUuid, continuation));
            }

            @Override
            public void onInviteFailed(String uuid) {
                MgsInteractor roomService = MgsExpandView.this.roomObserver.getRoomService();
                roomService.showUserCardByUid(uuid);
                Map<String, String> params = MgsExpandView.this.getExtraParams();
                EventBuilder builder = Pandora.INSTANCE.newEvent(EventNames.eventClickMgsUser);
                if (params != null) {
                    builder.putParams(params);
                }
                builder.send();
            }

            @Override
            public Activity getActivity() {
                return MgsExpandView.this.getActivity();
            }

            @Override
            public MetaAppInfoEntity getGameInfo() {
                return MgsExpandView.this.getGameInfo();
            }

            @Override
            public MgsRoomInfo getRoomInfo() {
                // The room the friend tab invites into is always the presenter's current room, not
                // a copy captured at construction.
                return MgsExpandView.this.roomObserver.getCurrentRoom();
            }
        };

        this.chatCallback = new MgsTextListener() {
            @Override
            public void onInputSubmit(String openId) {
                MgsInteractor roomService = MgsExpandView.this.roomObserver.getRoomService();
                roomService.addFriendByOpenId(openId);
                Pair[] arr = new Pair[4];
                MetaAppInfoEntity gameInfoValue = MgsExpandView.this.getGameInfo();
                arr[0] = new Pair<>("gameName", String.valueOf(gameInfoValue == null ? null :
                        gameInfoValue.getDisplayName()));
                MetaAppInfoEntity gameInfoValue2 = MgsExpandView.this.getGameInfo();
                arr[1] = new Pair<>("gameId", String.valueOf(gameInfoValue2 == null ? null :
                        gameInfoValue2.getId()));
                MetaAppInfoEntity gameInfoValue3 = MgsExpandView.this.getGameInfo();
                arr[2] = new Pair<>("gamepkg",
                        String.valueOf(gameInfoValue3 == null ? null :
                                gameInfoValue3.getPackageName()));
                arr[3] = new Pair<>("location", "chatroom_user_picture");
                EventBuilder builder = Pandora.INSTANCE.newEvent(EventNames.eventMgsClickAddFriend);
                // Each pair is copied into the event one key at a time; extraParams is not used
                // for this event.
                for (Pair pair : arr) {
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                builder.send();
            }

            @Override
            public void onInputChange(String openId) {
                MgsInteractor roomService = MgsExpandView.this.roomObserver.getRoomService();
                roomService.showUserCardByOpenId(openId);
                Map<String, String> params = MgsExpandView.this.getExtraParams();
                EventBuilder builder = Pandora.INSTANCE.newEvent(EventNames.eventClickMgsUser);
                if (params != null) {
                    builder.putParams(params);
                }
                builder.send();
            }
        };
    }

    /**
     * Checks run in a fixed order, and each failure shows a toast and returns before any event is
     * sent: game info must exist, its id must be positive, and the current room must have a
     * non-empty CP room id. Only after these checks pass are the channel event and the share
     * request sent.
     */
    public static final void shareGame(MgsExpandView view, String shareType) {
        if (view.getGameInfo() == null) {
            Activity actObj = view.getActivity();
            String msg = view.metaApp.getString(R.string.fetch_game_detail_failed);
            ToastUtils.showToast(actObj, msg);
            return;
        }

        if (view.getGameInfo() == null || view.getGameInfo().getId() <= 0) {
            Activity actObj = view.getActivity();
            String msg = view.metaApp.getString(R.string.fetch_game_detail_failed);
            ToastUtils.showToast(actObj, msg);
            return;
        }

        String type = shareType;
        MgsRoomInfo roomInfo = view.roomObserver.getCurrentRoom();

        if (roomInfo == null || roomInfo.getRoomIdFromCp().length() == 0) {
            Activity actObj = view.getActivity();
            String msg = view.metaApp.getString(R.string.create_share_info_failed_no_room);
            ToastUtils.showToast(actObj, msg);
            return;
        }

        // Hash codes of "233", "QQ" and "WX"
        int hashCode = type.hashCode();
        // Each case compares the text again after the hash match, because different strings can
        // share a hash; a type other than the three handled ones sends no click event but still
        // goes on to the share request below.
        switch (hashCode) {
            // Example: shareType "233" hashes to 49682, passes equals, and sends
            // inviteFriendQrClick with extraParams.
            case 49682: {
                if (!type.equals("233")) {
                    break;
                }

                Map<String, String> params = view.getExtraParams();
                EventBuilder builder = Pandora.INSTANCE.newEvent(EventNames.inviteFriendQrClick);
                if (params != null) {
                    builder.putParams(params);
                }
                builder.send();
                break;
            }
            case 2592: {
                if (!type.equals("QQ")) {
                    break;
                }

                Map<String, String> params = view.getExtraParams();
                EventBuilder builder = Pandora.INSTANCE.newEvent(EventNames.inviteFriendQqClick);
                if (params != null) {
                    builder.putParams(params);
                }
                builder.send();
                break;
            }
            case 2785: {
                if (!type.equals("WX")) {
                    break;
                }

                Map<String, String> params = view.getExtraParams();
                EventBuilder builder = Pandora.INSTANCE.newEvent(EventNames.inviteFriendWechatClick);
                if (params != null) {
                    builder.putParams(params);
                }
                builder.send();
                break;
            }
        }

        // Unlike the checks above, these values fall back quietly: an empty package name, or the
        // text "null" for the id.
        String gamePkg = view.getGameInfo() == null ? null : view.getGameInfo().getPackageName();
        String gamePkgFinal = gamePkg == null ? "" : gamePkg;
        String gameIdStr = String.valueOf(view.getGameInfo() == null ? null :
                view.getGameInfo().getId());

        // The CP room id, already checked to be non-empty, is sent as the room password together
        // with the room's display number.
        String roomPwd = roomInfo.getRoomIdFromCp();
        String roomNo = roomInfo.getRoomShowNum();

        // The handler keeps the view so the outcome of the share coroutine can be reported to this
        // popup.
        ShareResultHandler callback = new ShareResultHandler(view);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShareRoomCoroutine(gamePkgFinal, type, roomPwd, roomNo, view.metaApp.getPackageName(), gameIdStr, callback));
    }

    public final Map<String, String> getExtraParams() {
        return (Map<String, String>) this.extraParams.getValue();
    }

    public final MetaAppInfoEntity getGameInfo() {
        return (MetaAppInfoEntity) this.gameInfo.getValue();
    }

    public final MgsExpandRoomTabView getRoomTabView() {
        return (MgsExpandRoomTabView) this.roomTabView.getValue();
    }

    @Override
    public void onRoomChanged(MgsRoomInfo roomInfo) {
        if (roomInfo == null) {
            dismiss();
        }
    }

    @Override
    public void onMemberJoined(Member member) {
        // indexOfMember returns a negative index when the member is not listed, which chooses
        // between appending and replacing.
        MgsExpandRoomTabView roomView = this.getRoomTabView();
        int index = roomView.indexOfMember(member);
        BaseQuickAdapter adapter = roomView.adapter;
        // A member already listed (say, now a friend) is updated in place.
        if (index < 0) adapter.addData(member); else adapter.setData(index, member);
        roomView.updatePlayerCount();
    }

    @Override
    public void onMemberLeft(Member member) {
        MgsExpandRoomTabView roomView = this.getRoomTabView();
        int index = roomView.indexOfMember(member);
        BaseQuickAdapter adapter = roomView.adapter;
        if (index >= 0) adapter.removeAt(index);
        roomView.updatePlayerCount();
    }

    @Override
    public void onMemberKicked(Member member) {
        MgsExpandRoomTabView roomView = this.getRoomTabView();
        int index = roomView.indexOfMember(member);
        BaseQuickAdapter adapter = roomView.adapter;
        if (index >= 0) adapter.setData(index, member);
        roomView.updatePlayerCount();
    }

    @Override
    public void onMembersChanged(ArrayList<Member> members) {
        MgsExpandRoomTabView roomView = this.getRoomTabView();
        if (members == null) {
            members = new ArrayList<>();
        }
        BaseQuickAdapter adapter = roomView.adapter;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter = roomView.adapter;
        adapter.addData(members);
        roomView.updatePlayerCount();
    }

    @Override
    public void dismiss() {
        MgsExpandListener listener = this.expandListener;
        if (listener != null) {
            listener.closeExpandView();
        }
        this.expandListener = null;
        MgsRoomPresenter observer = this.roomObserver;
        observer.getRoomService().listeners.remove(observer);
        LiveData liveData = observer.getRoomService().roomInfoLiveData;
        if (this.roomInfoObserver != null) liveData.removeObserver(this.roomInfoObserver);
        super.dismiss();
    }

    @Override
    public void onViewReady() {
        MgsRoomInfo room = this.roomObserver.getRoomService().roomInfoLiveData.getValue();
        Integer size = room == null || room.getParentRoomInfo() == null
                || room.getParentRoomInfo().getMemberList() == null ? null
                : room.getParentRoomInfo().getMemberList().size();
        // Logs the parent room's member count, or null when the room or its parent list is
        // missing.
        timber.log.Timber.Forest.d("mgs_成员列表_room %s", new Object[]{size});

        ArrayList<Member> membersList;
        if (room == null) {
            membersList = null;
        } else {
            MgsRoomInfo parentRoomInfo = room.getParentRoomInfo();

            if (parentRoomInfo == null) {
                membersList = room.getMemberList();
            } else {
                MgsRoomInfo currentParentRoomInfo = room.getParentRoomInfo();
                membersList = currentParentRoomInfo == null ? null : currentParentRoomInfo.getMemberList();
            }
        }

        this.onMembersChanged(membersList);

        // Closes before any registration, so dismiss finds no room-info observer to remove and
        // skips that step.
        if (this.roomObserver.getCurrentRoom() == null) {
            this.dismiss();
            return;
        }

        MgsRoomPresenter observer = this.roomObserver;
        observer.getRoomService().listeners.add(observer);
        LiveData liveRoomInfo = observer.getRoomService().roomInfoLiveData;
        // observeForever keeps delivering room-info changes to the presenter's callback until
        // dismiss removes this observer.
        liveRoomInfo.observeForever(this.roomInfoObserver = new FragmentDataObserver(observer.roomInfoCallback, 17));
    }

    @Override
    public void onBindView(View view) {
        MgsGameTabAdapter adapter = new MgsGameTabAdapter((ArrayList) this.tabViews.getValue());
        this.adapter = adapter;

        View viewpagerLayout = view.findViewById(R.id.vp_mgs);
        this.viewPage = (CommonViewPager) viewpagerLayout;

        viewPage.setCanScroll(false);
        viewPage.setSmoothScroll(false);
        viewPage.setAdapter(adapter);

        View tabLayoutView = view.findViewById(R.id.tlMgsExpand);
        MgsTabSelectListener tabListener = new MgsTabSelectListener(this);
        ((MgsTabLayout) tabLayoutView).addTabSelectListener(tabListener);

        View roomLayout = view.findViewById(R.id.meta_mgs_rl_room);
        RefreshClickListener refreshListener = new RefreshClickListener(this);
        CommonUtils.setClickListenerDefault(roomLayout, 0, refreshListener, 1);

        View layerView = view.findViewById(R.id.rlMgsExpandLayer);
        // The overlay layer gets a listener that does nothing.
        CommonUtils.setClickListenerDefault(layerView, 0, NoOpClickListener.instance, 1);

        View quitIcon = view.findViewById(R.id.iv_quit_game);
        QuitClickListener quitListener = new QuitClickListener(this);
        CommonUtils.setClickListenerDefault(quitIcon, 0, quitListener, 1);

        View closeIcon = view.findViewById(R.id.img_close);
        ReloadClickListener reloadListener = new ReloadClickListener(this);
        CommonUtils.setClickListenerDefault(closeIcon, 0, reloadListener, 1);

        LinearLayout qrShareLayout = (LinearLayout) view.findViewById(R.id.ll_qrcode_share);
        // The three share buttons are looked up as optional and are wired only when the inflated
        // layout contains them.
        if (qrShareLayout != null) {
            ShareUrlClickListener qrListener = new ShareUrlClickListener(this);
            CommonUtils.setClickListenerDefault(qrShareLayout, 0, qrListener, 1);
        }

        LinearLayout wxShareLayout = (LinearLayout) view.findViewById(R.id.ll_wechat_share);
        if (wxShareLayout != null) {
            WeChatShareClickListener wxListener = new WeChatShareClickListener(this);
            CommonUtils.setClickListenerDefault(wxShareLayout, 0, wxListener, 1);
        }

        LinearLayout qqShareLayout = (LinearLayout) view.findViewById(R.id.ll_qq_share);
        if (qqShareLayout != null) {
            QQShareClickListener qqListener = new QQShareClickListener(this);
            CommonUtils.setClickListenerDefault(qqShareLayout, 0, qqListener, 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mgs_expand;
    }

    @Override
    public int getLandscapeLayoutId() {
        return R.layout.view_mgs_expand_land;
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

}
