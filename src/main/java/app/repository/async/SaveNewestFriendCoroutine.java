/*
 * Saves a friend list as JSON into MMKV under a key tied to the current account uuid. invoke and
 * create each build a fresh copy holding the same holder and list, and invoke runs that copy
 * immediately. The work never suspends, and its outcome is returned as a unit result.
 */
package app.repository.async;

import com.meta.box.biz.friend.model.FriendInfo;
import app.kv.MmkvBackedStore;
import app.util2.GsonHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "com.meta.box.data.repository.FriendRepository$saveNewestFriendWithStateToLocal$2", f = "FriendRepository.kt", l = {}, m = "invokeSuspend")
public final class SaveNewestFriendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocalStorageHolder repository;
    public final List<FriendInfo> friendList;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return new SaveNewestFriendCoroutine(repository, friendList, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure value passed in is rethrown before anything is read or written.
        ResultKt.throwOnFailure(result);
        LocalStorageHolder local = repository;
        List<FriendInfo> list = friendList;
        Throwable failure = null;
        // Any Throwable from the cast, the uuid lookup, Gson serialization or the write is caught
        // here rather than thrown, so callers learn of it only through the returned value.
        try {
            MmkvBackedStore store = (MmkvBackedStore) local.dataSource.fileStore.getValue();
            String uuid = local.dataSource.getAccountCache().getUuid();
            String json = GsonHolder.gson.toJson(list);
            // A uuid of "u1" gives the key "key_newest_friend_listu1". Each account keeps its own
            // entry, and putString overwrites the previous list for that account.
            store.mmkv.putString("key_newest_friend_list" + uuid, json);
        } catch (Throwable th) {
            failure = th;
        }
        // failure stays null on success, and ResultBoxing.unitResult turns it into the return
        // value.
        return ResultBoxing.unitResult(failure);
    }

    public SaveNewestFriendCoroutine(LocalStorageHolder repository, List<FriendInfo> friendList, Continuation<? super SaveNewestFriendCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.friendList = friendList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveNewestFriendCoroutine(repository, friendList, (Continuation) continuation);
    }

}
