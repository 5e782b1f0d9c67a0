/*
 * Resolves chat users for private conversations, keeping each one in memory, in the Room database
 * and in UserCacheHolder. getSimpleUserInfo looks a user up in memory, then in the database, then
 * over the network, and putUserInfoCache writes a found user to all three stores. The paging and
 * refresh methods feed conversation target ids into these two methods.
 */
package app.repository.async

import android.net.Uri
import androidx.room.withTransaction
import app.data.local.MetaImUserDao
import app.data.local.exists
import app.data2.DataSource2
import app.usercache.UserCacheHolder
import api2.MetaApi
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.ValueCallback
import com.ly123.tes.mgs.quavonia.message.MetaConversation
import com.ly123.tes.mgs.quavonia.model.ChatBubbleUse
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.DressUseOther
import com.ly123.tes.mgs.quavonia.model.PagingResult
import com.ly123.tes.mgs.quavonia.model.PortraitFrameUse
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MetaSimpleUserEntity
import com.meta.box.data.model.im.ImInfo
import com.meta.box.data.model.MetaSimpleUserEntityKt
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.suspendCoroutine

class ImRepository(
    internal val api: MetaApi,
    private val database: AppDatabase,
    private val simpleUserDao: MetaImUserDao,
) {

    private val userCache: Lazy<MetaSimpleUserCache> = lazy { MetaSimpleUserCache() }


    suspend fun getConversationListByPage(
        targetId: String?,
        onResult: (result: PagingResult<List<MetaConversation>>) -> Unit,
    ) {
        // Any exception from the paging call, the user lookups or onResult is caught and dropped,
        // so onResult is not called when a step fails.
        runCatching {
            // Turns the callback-based paging call into a suspending call that resumes through
            // ConversationListCallback.
            val result = suspendCoroutine<PagingResult<List<MetaConversation>>> { cc ->
                QuavoNia.getConversationListByPage(
                    targetId.orEmpty(),
                    20,
                    Conversation.ConversationType.PRIVATE,
                    ConversationListCallback(cc, targetId) as ValueCallback<PagingResult<List<MetaConversation>>>
                )
            }

            // Each target is looked up in turn before onResult runs, so its profile is already
            // cached when the page is delivered.
            result.data.forEach {
                getSimpleUserInfo(it.targetId)
            }

            onResult.invoke(result)
        }
    }

    suspend fun getImInfo(): DataResult<ImInfo> {
        return DataSource2.getDataResult {
            api.getImToken()
        }.let {
            // A response that succeeds but has null data is turned into an error that keeps its
            // message, data and code.
            if (it.isSuccess && it.data != null) it
            else DataResult.error(it.message, it.data, it.code)
        }
    }

    /**
     * Returns null only if the user is in neither cache and the network call gives no data.
     */
    suspend fun getSimpleUserInfo(targetId: String): MetaSimpleUserEntity? {
        userCache.value.get(targetId)?.let {
            Timber.tag("LeoWn").d("getSimpleUserInfo.. cache ${it.nickname}")
            return it
        }

        database.metaSimpleUserDao().let { dao ->
            if (dao.exists(targetId)) {
                dao.findUserByUuid(targetId)?.let { user ->
                    putUserInfoCache(user)
                    Timber.tag("LeoWn").d("getSimpleUserInfo.. db ${user.nickname}")
                    return user
                }
            }
        }

        // Only users in neither the memory cache nor the database reach this network call.
        val result = DataSource2.getDataResult {
            api.getFriendInfo(targetId)
        }
        Timber.tag("LeoWn").d("getSimpleUserInfo.. net ${result.data?.name}")

        return result.data?.let { MetaSimpleUserEntityKt.toSimpleUser(it) }?.apply {
            putUserInfoCache(this)
        }
    }

    internal suspend fun putUserInfoCache(user: MetaSimpleUserEntity) {
        // A user with an empty uuid is not stored anywhere, neither in memory, the database nor
        // UserCacheHolder.
        if (user.uuid.isEmpty()) return

        userCache.value.put(user.uuid, user)

        // The transaction keeps the exists check and the update or insert together, so a row is
        // updated or inserted but never both.
        database.withTransaction {
            simpleUserDao.let { dao ->
                dao.exists(user.uuid).let { isExist ->
                    if (isExist) dao.updateUser(user)
                    else dao.insertUser(user)
                }
            }
        }

        // The display name uses the remark when there is one, else the nickname; a null avatar
        // becomes an empty Uri.
        UserInfo(user.uuid, user.remark ?: user.nickname, Uri.parse(user.avatar ?: "")).also {
            it.remark = user.remark
            it.avatar = user.avatar
            // Chat bubble and portrait frame data are attached only while the toggle is on, and
            // are cleared otherwise.
            if (PandoraToggle.isControlOrnament()) {
                it.dressUseOther = DressUseOther(
                    ChatBubbleUse(user.nineBit, user.textColor),
                    PortraitFrameUse(user.frameUrl),
                )
            } else {
                it.dressUseOther = null
            }
            val userId = it.userId
            if (!userId.isNullOrEmpty()) {
                UserCacheHolder.cache.put(userId, it)
            }
        }
    }


    /**
     * 刷新 获取用户信息内容
     */
    suspend fun refreshUserInfoForNet() {
        // If fetching the list fails or returns null, nothing is refreshed.
        val conversationList = runCatching {
            QuavoNia.getConversationList(Conversation.ConversationType.PRIVATE)
        }.getOrNull() ?: return

        Timber.Forest.d("quavoNia  refreshUserInfoForNet... %s", conversationList.size)

        // The refresh runs in GlobalScope, so this method returns before it finishes and
        // cancelling the caller does not stop it.
        GlobalScope.launch {
            // Blank ids are dropped and duplicates collapsed, so each user is fetched once. The
            // network is always queried, and users whose call returns no data are skipped.
            conversationList.filterNot { it.targetId.isBlank() }
                .map { it.targetId }.toSet().forEach {
                    DataSource2.getDataResult { api.getFriendInfo(it) }.data
                        ?.let { info -> MetaSimpleUserEntityKt.toSimpleUser(info) }
                        ?.let { user -> putUserInfoCache(user) }
                }
        }
    }
}
