/*
 * Loads the friend list cached for one user on the IO dispatcher, parses its JSON with Gson, and
 * wraps it as a success or an error result.
 */
package com.meta.box.biz.friend.internal.data

import com.google.gson.reflect.TypeToken
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import app.common.error.NonNullMessageException
import friend.net.GsonHolder
import friend.FriendRequestCountRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the cached friend list of [uuid]; an unreadable or empty cache yields an error result.
 */
internal suspend fun FriendRequestCountRepo.getFriendListFromLocal(uuid: String): DataResult<List<FriendInfo>> =
    withContext(Dispatchers.IO) {
        // Any exception from reading or parsing becomes null, so a corrupt cache gives an error
        // result instead of a throw.
        val cacheResult = runCatching {
            val json = friendStore.store.getString("key_friend_list_$uuid", null)
            GsonHolder.gson.fromJson<List<FriendInfo>>(json, object : TypeToken<List<FriendInfo>>() {}.type)
        }.getOrNull()
        // An empty list is treated as having no cache.
        if (!cacheResult.isNullOrEmpty()) {
            DataResult.success(cacheResult)
        } else {
            DataResult.error(NonNullMessageException("Failed to load friend list local cache"))
        }
    }
