/*
 * Bridges room events from the SelmeTra callback interface to a RoomListener and exposes the
 * current room through Koin-resolved services. MgsInteractor and AccountInteractor are each
 * wrapped in a kotlin.Lazy whose initializer looks them up in Koin. Room-info and member events
 * are forwarded straight to the listener, and getCurrentRoom reads the room from the interactor's
 * LiveData.
 */
package app.mgs.expand;

import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.mgs.TorriTor;

import app.interactor.AccountInteractor;
import app.interactor.MgsInteractor;
import app.util2.PackageUtils;
import mgs.callback.SelmeTra;

import java.util.ArrayList;
import java.util.List;

public final class MgsRoomPresenter implements SelmeTra, org.koin.core.component.KoinComponent {
    /**
     * roomListener receives every forwarded event; it is public and non-final, so it can be
     * replaced after construction.
     */
    public RoomListener roomListener;
    public final kotlin.Lazy roomService;
    public final kotlin.Lazy accountService;
    public final kotlin.jvm.functions.Function1<MgsRoomInfo, kotlin.Unit> roomInfoCallback;


    public MgsRoomPresenter(RoomListener roomListener) {
        this.roomListener = roomListener;
        // The Function0 below looks up MgsInteractor in Koin; it is wrapped in a kotlin.Lazy from
        // PackageUtils.createLazyWithMode, and getRoomService reads it through getValue.
        this.roomService = PackageUtils.createLazyWithMode(
                1,
                new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        org.koin.core.component.KoinComponent component = MgsRoomPresenter.this;
                        // The instanceof test picks the component's own scope for a
                        // KoinScopeComponent and otherwise the root scope of the Koin instance
                        // returned by getKoin.
                        return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, null);
                    }
                });
        // Same lookup pattern as above, resolving AccountInteractor instead.
        this.accountService = PackageUtils.createLazyWithMode(
                1,
                new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        org.koin.core.component.KoinComponent component = MgsRoomPresenter.this;
                        return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
                    }
                });
        // RoomInfoCallback forwards an MgsRoomInfo to roomListener as read at call time, so a
        // replaced listener receives later updates.
        final class RoomInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public RoomInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                MgsRoomInfo info = (MgsRoomInfo) o;
                MgsRoomPresenter.this.roomListener.onRoomChanged(info);
                return kotlin.Unit.INSTANCE;
            }
        }
        this.roomInfoCallback = new RoomInfoCallback();
    }

    @Override
    public void onRoomInfo(MgsRoomInfo info) {
        // Events pass straight through with no filtering; onMemberList hands the listener the same
        // ArrayList it was given.
        roomListener.onRoomChanged(info);
    }

    @Override
    public void onMemberJoin(Member member) {
        roomListener.onMemberJoined(member);
    }

    @Override public void onMemberLeave(Member member) {
        roomListener.onMemberLeft(member);
    }

    @Override public void onMemberList(ArrayList<Member> members) {
        roomListener.onMembersChanged(members);
    }

    @Override public void onMemberChanged(Member member, int index) {
        roomListener.onMemberKicked(member);
    }

    public final MgsInteractor getRoomService() {
        // getValue runs the Koin lookup on first access; if Koin has no definition for
        // MgsInteractor, that lookup throws.
        return (MgsInteractor)roomService.getValue();
    }

    public final MgsRoomInfo getCurrentRoom() {
        // Returns the latest value held by roomInfoLiveData, which is null until a value has been
        // set.
        return getRoomService().roomInfoLiveData.getValue();
    }


    @Override
    public void onMessage(TorriTor message) {
        
    }

    @Override
    public void onMessageList(List<TorriTor> messages) {
        
    }

    @Override
    public void onRoomReset() {
        
    }

    @Override
    public void onSwitchResult(boolean success, String msg) {
        
    }

    @Override
    public void onGameStart() {
        
    }

    @Override
    public void onPlayerState(MgsPlayerInfo mgsPlayerInfo, boolean isKick) {
        
    }

    @Override
    public void updateSceneView(boolean isFinish) {
        
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // GlobalContext.get throws if Koin has not been started, so both lazy lookups require Koin
        // to be running before first use.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
