/*
 * Coroutine body that tells every MgsInteractor listener about a fetched player's info and flags
 * whether that player is the logged-in user. create builds a fresh copy bound to a new
 * continuation. invoke builds a copy, runs its body at once and returns Unit without suspending.
 */
package app.interactor;

import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;

import mgs.callback.SelmeTra;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.data.interactor.MgsInteractor$showUserCardByUid$2$1$1", f = "MgsInteractor.kt", l = {}, m = "invokeSuspend")
public final class UserCardUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MgsInteractor owner;
    public final DataResult<MgsPlayerInfo> result;

    public UserCardUpdateCoroutine(MgsInteractor interactor, DataResult<MgsPlayerInfo> dataResult, Continuation<? super UserCardUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = interactor;
        this.result = dataResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new UserCardUpdateCoroutine(owner, result, (Continuation) c);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UserCardUpdateCoroutine f1 = new UserCardUpdateCoroutine(owner, result, (Continuation) p2);
        Unit u = Unit.INSTANCE;
        f1.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any listener is called.
        ResultKt.throwOnFailure(obj);
        MgsInteractor lVar = owner;
        Iterable iterable = lVar.listeners;
        DataResult<MgsPlayerInfo> dataResult = result;

        // 通知每个房间监听者，并标明该玩家是否为当前登录用户
        for (SelmeTra listener : (Iterable<SelmeTra>) iterable) {
            MgsPlayerInfo mgsPlayerInfo = dataResult.getData();
            // The current user is read once per listener, so each listener gets the user info
            // LiveData value at that moment.
            MetaUserInfo info = lVar.accountInteractor.getUserInfo().getValue();
            String s = null;
            // Missing user info gives a null uuid. areEqual treats two nulls as equal, so with no
            // user info and no player data the player is flagged as the current user.
            String currentAccount = info != null ? info.getUuid() : null;
            MgsPlayerInfo playerInfo = dataResult.getData();
            if (playerInfo != null) {
                s = playerInfo.getUuid();
            }
            listener.onPlayerState(mgsPlayerInfo, Intrinsics.areEqual(currentAccount, s));
        }
        return Unit.INSTANCE;
    }
}
