package com.meta.box.data.repository;

import app.repository.async.LocalStorageHolder;

import com.meta.box.data.base.DataResult;

import app.util2.GsonHolder;

import java.util.Collection;
import java.util.List;

import app.crash.f_2;

import mn.n_2;

import pn.d_2;

import rn.e_2;
import rn.i_2;

import xn.p_2;

import xp.a;

import app.kv.MmkvBackedStore;

@e_2(c = "com.meta.box.data.repository.FriendRepository$getNewestFriendWithStateFromLocal$2", f = "FriendRepository.kt", l = {}, m = "invokeSuspend")
public final class FriendRepository$getNewestFriendWithStateFromLocal$2 extends i_2 implements p_2 {
    public final LocalStorageHolder this$0;

    public FriendRepository$getNewestFriendWithStateFromLocal$2(LocalStorageHolder localStorageHolder, d_2<? super FriendRepository$getNewestFriendWithStateFromLocal$2> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = localStorageHolder;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> completion) {
        // Each run gets a fresh instance carrying the same storage holder.
        return (d_2<n_2>) (d_2) new FriendRepository$getNewestFriendWithStateFromLocal$2(this.this$0, (d_2) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new FriendRepository$getNewestFriendWithStateFromLocal$2(this.this$0, (d_2) continuation).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.r(obj);
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        MmkvBackedStore friendKV = (MmkvBackedStore) this.this$0.metaKV.friendKV.getValue();
        String uuid = this.this$0.metaKV.getAccountInteractor().getUuid();
        // The key is per account because uuid is appended, and a null uuid appends the text null.
        // A missing entry yields null.
        String str = friendKV.mmkv.getString("key_newest_friend_list" + uuid, null);
        Object fromJson;
        try {
            // Gson returns null for null input, and any parse exception also becomes null.
            fromJson = GsonHolder.GSON.fromJson(str, new FriendRepository$getNewestFriendWithStateFromLocal$2$invokeSuspend$$inlined$gsonSafeParseCollection$1().getType());
        } catch (Exception e) {
            a.d.d(e);
            fromJson = null;
        }
        Collection list = (List) fromJson;
        // A missing entry, unparseable JSON and an empty list all end as the same Empty error.
        if (!(list == null || list.isEmpty())) {
            return DataResult.Companion.success$default(DataResult.Companion, list, null, 2);
        }
        return DataResult.Companion.error$default(DataResult.Companion, "Empty", null, null, 6);
    }
}
