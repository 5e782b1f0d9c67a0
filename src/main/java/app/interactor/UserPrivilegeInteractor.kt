package app.interactor

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.Analytics
import app.usercache.UserCacheHolder
import app.analytics2.EventNames
import app.kv.DataStores
import app.log.AppLog
import api.MetaApiService
import app.lifecycle.ProcessService
import app.util2.DateTimeUtils
import app.util2.GsonHolder
import com.bumptech.glide.Glide
import com.meta.box.data.model.privilege.ChatBubbleUse
import com.ly123.tes.mgs.quavonia.model.DressUseOther
import com.meta.box.data.model.privilege.PortraitFrameUse
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.UserBalanceUpdateEvent
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo
import com.meta.box.data.model.privilege.UserBalance
import com.meta.box.data.model.privilege.UserDressUpInfo
import com.meta.box.data.model.privilege.UserPrivilegeInfo
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xiaofei.library.hermes.eventbus.HermesEventBus
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserPrivilegeInteractor(
    private val metaApp: Application,
    internal val repository: MetaApiService,
    private val accountInteractor: AccountInteractor,
    internal val metaKV: DataStores,
    controllerInteractor: ControllerInteractor,
) {
    private var cachedKey: String? = null

    // 用户广告权益
    private val _privilege = MutableLiveData<UserPrivilegeInfo?>()
    val privilege: LiveData<UserPrivilegeInfo?> = _privilege

    // 用户所有权益
    private val _allPrivilege = MutableLiveData<UserAllPrivilegeInfo?>()
    val allPrivilege: LiveData<UserAllPrivilegeInfo?> = _allPrivilege

    private val _enabled = MutableLiveData<Boolean?>()
    val enabled: MutableLiveData<Boolean?> = _enabled

    private val _leCoinNum = MutableLiveData<String>()
    val leCoinNum: MutableLiveData<String> = _leCoinNum

    private val _balance = MutableLiveData<UserBalance?>()
    val balance: MutableLiveData<UserBalance?> = _balance

    private val _dressUp = MutableLiveData<UserDressUpInfo?>()
    val dressUp: MutableLiveData<UserDressUpInfo?> = _dressUp

    @JvmField val loadingFlag = AtomicBoolean(false)

    private val userInfoObserver =
        Observer<MetaUserInfo?> { u ->
            if (u == null) {
                // setValue is safe here because observeForever callbacks run on the main thread.
                _privilege.value = null
                _allPrivilege.value = null
                cachedKey = null
            } else {
                refreshUserDressUp()
            }
        }

    init {
        // observeForever must be called on the main thread, so this constructor must run there.
        // These observers are not tied to a lifecycle and none is removed here.
        accountInteractor.userInfo.observeForever(userInfoObserver)
        controllerInteractor.result.observeForever {
            // 只在首次拿到结果时记录
            if (it.getOrNull() == true) {
                // Only the first true result flips the flag. Later results leave it set.
                loadingFlag.compareAndSet(false, true)
            }
        }
        controllerInteractor.config.observeForever {
            val s = it.getOrNull() ?: return@observeForever
            if (cachedKey == s) return@observeForever
            cachedKey = s
        }
    }

    suspend fun loadUserPrivilege() {
        repository.getUserPrivilege().collect {
            if (it.isSuccess) {
                // Only successful results are saved. Failures leave the previous privilege in
                // place.
                saveAdPrivilege(it.data)
            }
        }
    }

    suspend fun getUserAllPrivilege() {
        val result = repository.getAllPrivileges()
        result.collect {
            if (it.isSuccess) {
                _allPrivilege.postValue(it.data)
            }
        }
    }

    suspend fun getUserBalance(callback: ((DataResult<UserBalance?>) -> Unit)? = null) {
        repository.getUserBalance().collect {
            if (!it.isSuccess) {
                // 失败时把当前缓存的余额回调出去
                withContext(Dispatchers.Main) {
                    callback?.invoke(DataResult.success(_balance.value))
                }
                _leCoinNum.postValue("--")
                _balance.postValue(null)
            } else {
                // 回调结果，并通过 hermes 通知余额更新
                withContext(Dispatchers.Main) {
                    callback?.invoke(it)
                }
                // A missing balance is broadcast and shown as 0, not skipped.
                HermesEventBus.getDefault().post(UserBalanceUpdateEvent(it.data?.leCoinNum ?: 0L))
                _leCoinNum.postValue((it.data?.leCoinNum ?: 0L).toString())
                _balance.postValue(it.data)
            }
        }
    }

    fun dressUpFlow(): Flow<UserDressUpInfo?> = flow {
        // Emits one snapshot taken at collection time, not later updates.
        emit(_dressUp.value)
    }

    fun hasAdPrivilege(): Boolean {
        var have = false
        val adList1 = privilege.value?.adList
        // The cached list is read when the live list is null or empty, so an empty server list
        // still defers to a non-empty cache. Either way only the code "128" counts.
        if (adList1.isNullOrEmpty()) {
            // 权益列表为空时读取缓存
            val v = metaKV.getSessionCache().getRemoveAdList()
            if (v != null && v.contains("128")) {
                have = true
            }
        } else if (adList1.contains("128")) {
            have = true
        }
        return have
    }

    /**
     * 广告权益是否有效
     */
    fun isPrivilegeActive(): Boolean {
        // endTime is in seconds and is scaled to milliseconds before comparing with the clock,
        // e.g. 100 becomes 100000. When no privilege is loaded, the session-cached end time is
        // used, and a cached 0 is never active.
        val endTime = (privilege.value?.endTime ?: metaKV.getSessionCache().getAdPrivilegeTime()) * 1000
        return endTime >= System.currentTimeMillis()
    }

    /**
     * 是否能免除开屏广告，能免除且有位置时上报事件
     */
    fun checkSplashAdSkip(pos: Int?): Boolean {
        val skip =
            PandoraToggle.isAdRemoveStatus() && isPrivilegeActive() && hasAdPrivilege()
        AppLog.debug(
            "SplashAd是否是会员 %s  是否能免除开屏广告%s",
            PandoraToggle.isAdRemoveStatus() && isPrivilegeActive(),
            hasAdPrivilege()
        )
        // The event is sent only when the ad is skipped and a position was given.
        if (skip && pos != null) {
            val builder = Analytics.track(EventNames.SPLASH_AD_PRIVILEGE_SKIP)
            builder.params(mapOf("pos" to pos))
            builder.send()
        }
        return skip
    }

    /**
     * 先显示缓存的装扮信息，再从服务器拉取，成功后存于 mmkv
     */
    fun refreshUserDressUp() {
        // With the toggle off, dress-up is cleared and the chat user is synced without dress data.
        if (!PandoraToggle.isControlOrnament()) {
            _dressUp.value = null
            syncCurrentUserInfo(null)
            return
        }

        val mmkv = metaKV.getCommonCache()
        // Without a signed-in user, the empty id still forms a cache key.
        val userId = accountInteractor.userInfo.value?.uuid ?: ""
        val cacheStr = mmkv.getDressUp(userId)

        var cacheDress: UserDressUpInfo? = null
        try {
            // Unparseable cache is logged and treated as no dress-up.
            cacheDress = GsonHolder.GSON.fromJson(cacheStr, UserDressUpInfo::class.java)
        } catch (e: Exception) {
            AppLog.error(e)
        }

        // 先显示旧的缓存效果
        _dressUp.value = cacheDress

        GlobalScope.launch {
            repository.getUserDressUp().collect {
                val dressUpInfo: UserDressUpInfo?
                if (it.isSuccess) {
                    metaKV.getCommonCache().metaMmkv.putString(
                        "key_user_dress_up" + (accountInteractor.userInfo.value?.uuid
                            ?: ""), if (it.data == null) null else GsonHolder.GSON.toJson(it.data)
                    )
                    metaKV.getCommonCache().metaMmkv.putLong(
                        "key_user_dress_up" + (accountInteractor.userInfo.value?.uuid
                            ?: ""), DateTimeUtils.now()
                    )
                    dressUpInfo = it.data
                } else {
                    // 失败就读缓存
                    val cache = metaKV.getCommonCache().getDressUp(accountInteractor.userInfo.value?.uuid ?: "")
                    dressUpInfo = try {
                        GsonHolder.GSON.fromJson(cache, UserDressUpInfo::class.java)
                    } catch (e: Exception) {
                        AppLog.error(e)
                        null
                    }
                }

                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexTop).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexPlay).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexSpace).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexLastPlay).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.bottom).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.myTop).preload()
                Glide.with(metaApp).asFile()
                    .load(dressUpInfo?.chatBubbleUse?.nineBit).preload()

                // postValue, since this runs inside a background coroutine.
                _dressUp.postValue(dressUpInfo)
                syncCurrentUserInfo(it.data)
            }
        }
    }

    fun syncCurrentUserInfo(userDressUpInfo: UserDressUpInfo?) {
        // Without a user id there is nothing to sync, and the cached user is left as is.
        if (accountInteractor.userInfo.value?.uuid.isNullOrEmpty()) return
        AppLog.debug("user_dress_up %s", userDressUpInfo)
        val metaUserInfo = UserInfo(
            accountInteractor.userInfo.value?.uuid
            ,accountInteractor.userInfo.value?.nickname
            ,accountInteractor.userInfo.value?.avatar.isNullOrEmpty().takeIf { !it }?.let { Uri.parse(accountInteractor.userInfo.value?.avatar) }
        ).apply {
            if (userDressUpInfo != null) {
                setDressUseOther(
                    DressUseOther(
                        ChatBubbleUse(
                            userDressUpInfo.chatBubbleUse?.nineBit,
                            userDressUpInfo.chatBubbleUse?.textColor
                        ), PortraitFrameUse(
                            userDressUpInfo.portraitFrameUse?.frameUrl
                        )
                    )
                )
            } else {
                setDressUseOther(null)
            }
        }
        AppLog.debug("quavoNia setCurrentUserInfo%s", metaUserInfo.name)
        UserCacheHolder.cachedUser = metaUserInfo
    }

    fun saveAdPrivilege(info: UserPrivilegeInfo?) {
        val sessionCache = metaKV.getSessionCache()
        // A null info stores 0 here, which makes isPrivilegeActive false once the live value is
        // also null.
        sessionCache.mmkv.putLong("key_user_ad_privilege_all_time:" + sessionCache.keySuffix(), info?.endTime ?: 0L)
        _privilege.postValue(info)
        val builder = Analytics.track(EventNames.AD_PRIVILEGE_STATUS)
        builder.put("is_ad_privilege", metaKV.getSessionCache().isAdPrivilege().toString())
        builder.send()
        val removeAdList = info?.adList?.toSet()
        val removeAdCache = metaKV.getSessionCache()
        // A null adList stores an empty set, so stale codes from an earlier save don't survive.
        removeAdCache.mmkv.putStringSet(
            "remove_ad_list" + removeAdCache.keySuffix(),
            if (removeAdList == null) HashSet<String>() else HashSet(removeAdList)
        )
        // This runs on every save, including when info is null.
        ProcessService.State.enableVipFeatures(true)
    }
}
