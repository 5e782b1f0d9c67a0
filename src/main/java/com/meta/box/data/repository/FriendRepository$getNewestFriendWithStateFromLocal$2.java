/*
 * Suspending body that loads the newest friend list for the current account from a key-value
 * store. It reads a JSON string under an account-specific key and parses it into a list of
 * FriendInfo. A non-empty list is wrapped as a success result. A missing, unparsable or empty
 * value yields an error result with the message "Empty". create and invoke each build a fresh copy
 * around the same storage holder before the body runs.
 */
package com.meta.box.data.repository;

import app.repository.async.LocalStorageHolder;

import com.meta.box.data.base.DataResult;

import app.util2.GsonHolder;

import java.util.Collection;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.meta.box.biz.friend.model.FriendInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import app.kv.MmkvBackedStore;

@DebugMetadata(c = "com.meta.box.data.repository.FriendRepository$getNewestFriendWithStateFromLocal$2", f = "FriendRepository.kt", l = {}, m = "invokeSuspend")
public final class FriendRepository$getNewestFriendWithStateFromLocal$2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalStorageHolder storageHolder;

    public FriendRepository$getNewestFriendWithStateFromLocal$2(LocalStorageHolder localStorageHolder, Continuation<? super FriendRepository$getNewestFriendWithStateFromLocal$2> continuation) {
        super(2, (Continuation) continuation);
        this.storageHolder = localStorageHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FriendRepository$getNewestFriendWithStateFromLocal$2(this.storageHolder, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new FriendRepository$getNewestFriendWithStateFromLocal$2(this.storageHolder, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is not
        // used.
        kotlin.ResultKt.throwOnFailure(obj);
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        MmkvBackedStore friendKV = (MmkvBackedStore) this.storageHolder.dataSource.fileStore.getValue();
        String uuid = this.storageHolder.dataSource.getAccountCache().getUuid();
        // The key is the fixed prefix followed directly by the uuid, so each account keeps its own
        // list; for example, uuid "u1" gives "key_newest_friend_listu1". When no value is stored,
        // the default null is returned.
        String str = friendKV.mmkv.getString("key_newest_friend_list" + uuid, null);
        Object fromJson;
        try {
            // Gson returns null for a null input, and a parse failure is logged and also turned
            // into null, so both cases fall through to the error branch.
            fromJson = GsonHolder.GSON.fromJson(str, new TypeToken<List<FriendInfo>>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            fromJson = null;
        }
        Collection list = (List) fromJson;
        // A null list and an empty list both count as no data and lead to the error result.
        if (!(list == null || list.isEmpty())) {
            return DataResult.Companion.success(list, null);
        }
        return DataResult.Companion.error("Empty", null, null);
    }
}
