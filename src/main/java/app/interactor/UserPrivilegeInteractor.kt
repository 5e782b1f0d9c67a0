/*
 * Holds the signed-in user's privileges, balance and dress-up state as LiveData and keeps it in
 * step with the server and the local key-value stores. Account changes drive it: an observer
 * registered at construction clears the privilege data on logout and refreshes dress-up on login.
 * Suspend loaders collect repository flows and post only the results that arrive. Ad checks
 * combine a remote toggle, the stored end time and the ad list, falling back to persisted copies
 * when the live values are empty. Dress-up results are cached per user id, preloaded into Glide
 * and copied into UserCacheHolder.
 */
package app.interactor

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.Pandora
import app.usercache.UserCacheHolder
import app.analytics2.EventNames
import app.kv.DataStores
import api.MetaApiService
import app.lifecycle.VirtualCore
import com.meta.box.data.model.controller.ControllerConfigResult
import timber.log.Timber
import app.util2.GsonHolder
import com.bumptech.glide.Glide
import com.ly123.tes.mgs.quavonia.model.ChatBubbleUse
import com.ly123.tes.mgs.quavonia.model.DressUseOther
import com.ly123.tes.mgs.quavonia.model.PortraitFrameUse
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.UserBalanceUpdateEvent
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo
import com.meta.box.data.model.privilege.UserBalance
import com.meta.box.data.model.privilege.UserDressUpInfo
import com.meta.box.data.model.privilege.UserPrivilegeConfig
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

/**
 * The collaborators are injected, and construction itself subscribes to account and controller
 * LiveData, so an instance starts reacting as soon as it exists.
 */
class UserPrivilegeInteractor(
    @JvmField val metaApp: Application,
    internal val repository: MetaApiService,
    @JvmField val accountInteractor: AccountInteractor,
    @JvmField internal val metaKV: DataStores,
    controllerInteractor: ControllerInteractor,
) {
    /**
     * Reset to null when the account observer sees a logout.
     */
    @JvmField var cachedKey: String? = null

    // 用户广告权益
    private val _privilege = MutableLiveData<UserPrivilegeInfo?>()
    val privilege: LiveData<UserPrivilegeInfo?> = _privilege

    // 用户所有权益
    private val _allPrivilege = MutableLiveData<UserAllPrivilegeInfo?>()
    val allPrivilege: LiveData<UserAllPrivilegeInfo?> = _allPrivilege

    /**
     * Holds the lock flag set by onMembersEntranceResult, so true means the members entrance is
     * locked, not that it is enabled.
     */
    private val _enabled = MutableLiveData<Boolean?>()
    val enabled: MutableLiveData<Boolean?> = _enabled

    /**
     * Shows the coin count as text, or "--" after a failed balance request.
     */
    private val _leCoinNum = MutableLiveData<String>()
    val leCoinNum: MutableLiveData<String> = _leCoinNum

    private val _balance = MutableLiveData<UserBalance?>()
    val balance: MutableLiveData<UserBalance?> = _balance

    private val _dressUp = MutableLiveData<UserDressUpInfo?>()
    val dressUp: MutableLiveData<UserDressUpInfo?> = _dressUp

    @JvmField val loadingFlag = AtomicBoolean(false)

    /**
     * A null user means logout, so both privilege values are emptied; any non-null user, including
     * a refreshed copy of the same account, triggers a dress-up reload.
     */
    private val userInfoObserver =
        Observer<MetaUserInfo?> { u ->
            if (u == null) {
                _privilege.value = null
                _allPrivilege.value = null
                cachedKey = null
            } else {
                refreshUserDressUp()
            }
        }

    init {
        // observeForever needs no lifecycle owner, so these observers fire even when no screen is
        // active.
        accountInteractor.userInfo.observeForever(userInfoObserver)
        controllerInteractor.configResult.observeForever(UiEventObserver(this, 0))
        controllerInteractor.config.observeForever(ObserverDispatcher(this, 0))
    }

    /**
     * 会员入口是否锁定: locked only when the first controller hit of key_lock_members_entrance is 1;
     * a failed or missing result leaves it unlocked. The switch event reports "close" when locked,
     * "open" otherwise and "timeout" on failure; the value is stored under "is_lock_entrance".
     */
    fun onMembersEntranceResult(dataResult: DataResult<ControllerConfigResult>?) {
        val success = dataResult != null && dataResult.isSuccess
        val locked = success && dataResult?.data?.key_lock_members_entrance?.results?.firstOrNull()?.isHit == 1
        if (success) {
            Timber.d("ad_free_入口是否锁区%s", locked)
        }
        Pandora.instance.newEvent(EventNames.eventMembersAdRemoveControlSwitch)
            .putParam("status", if (!success) "timeout" else if (locked) "close" else "open").send()
        // setValue must run on the main thread, so this callback is expected to arrive there.
        _enabled.value = locked
        // Persisted so that later sessions can read the lock state without waiting for the
        // controller result.
        metaKV.getAdFreeStore().metaAppMmkv.putBoolean("is_lock_entrance", locked)
    }

    /** The user's daily ad-free passes, kept where the ad-free rules read them (AdFreeStore). */
    suspend fun getUserAdPassCount() = repository.getUserAdPassCount().collect(AdFreeCountCollector<Any>(this))

    /**
     * Only successful results are saved; a failure leaves both the stored and the live privilege
     * as they were.
     */
    suspend fun loadUserPrivilege() {
        repository.getUserPrivilege().collect {
            if (it.isSuccess) {
                saveAdPrivilege(it.data)
            }
        }
    }

    /** Fetches the pay-result polling config and hands every result to [callback] on the main thread. */
    fun fetchPrivilegeConfig(callback: (DataResult<UserPrivilegeConfig>) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) { PrivilegeConfigContinuation(this@UserPrivilegeInteractor, callback).invoke(this) }
    }

    suspend fun getUserAllPrivilege() {
        val result = repository.getAllPrivileges()
        result.collect {
            if (it.isSuccess) {
                // postValue is used because the collector may run off the main thread; failed
                // results keep the previous value.
                _allPrivilege.postValue(it.data)
            }
        }
    }

    suspend fun getUserBalance(callback: ((DataResult<UserBalance?>) -> Unit)? = null) {
        repository.getUserBalance().collect {
            if (!it.isSuccess) {
                // 失败时把当前缓存的余额回调出去
                withContext(Dispatchers.Main) {
                    // This reads the cached balance before the postValue(null) calls below, so the
                    // caller still gets the last known balance, wrapped as a success.
                    callback?.invoke(DataResult.success(_balance.value))
                }
                _leCoinNum.postValue("--")
                _balance.postValue(null)
            } else {
                // 回调结果，并通过 hermes 通知余额更新
                withContext(Dispatchers.Main) {
                    callback?.invoke(it)
                }
                // Other processes are told about the new coin count through Hermes, and a missing
                // count is sent as 0.
                HermesEventBus.getDefault().post(UserBalanceUpdateEvent(it.data?.leCoinNum ?: 0L))
                _leCoinNum.postValue((it.data?.leCoinNum ?: 0L).toString())
                _balance.postValue(it.data)
            }
        }
    }

    /**
     * This is a cold flow: each collector gets the value current at collection time, once, and no
     * later updates.
     */
    fun dressUpFlow(): Flow<UserDressUpInfo?> = flow {
        emit(_dressUp.value)
    }

    fun hasAdPrivilege(): Boolean {
        var have = false
        val adList1 = privilege.value?.adList
        // An empty or missing live list means privileges have not loaded yet, so the persisted
        // remove_ad_list is consulted instead.
        if (adList1.isNullOrEmpty()) {
            // 权益列表为空时读取缓存
            val v = metaKV.getAdFreeStore().getRemoveAdList()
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
        // The stored end time is in seconds and is scaled to milliseconds; for example, an endTime
        // of 1,700,000,000 becomes 1,700,000,000,000 and stays active while the clock is at or
        // below it. A missing privilege, or a missing endTime, falls back to the time stored by
        // saveAdPrivilege.
        val endTime = (privilege.value?.endTime ?: metaKV.getAdFreeStore().getAdPrivilegeTime()) * 1000
        return endTime >= System.currentTimeMillis()
    }

    /**
     * 是否能免除开屏广告，能免除且有位置时上报事件
     */
    fun checkSplashAdSkip(pos: Int?): Boolean {
        val skip =
            PandoraToggle.isAdRemoveStatus() && isPrivilegeActive() && hasAdPrivilege()
        Timber.d(
            "SplashAd是否是会员 %s  是否能免除开屏广告%s",
            PandoraToggle.isAdRemoveStatus() && isPrivilegeActive(),
            hasAdPrivilege()
        )
        // The event is sent only when a position is supplied, so callers can check the skip
        // without reporting it.
        if (skip && pos != null) {
            val builder = Pandora.instance.newEvent(EventNames.SPLASH_AD_PRIVILEGE_SKIP)
            builder.putParam("pos", pos)
            builder.send()
        }
        return skip
    }

    /**
     * 先显示缓存的装扮信息，再从服务器拉取，成功后存于 mmkv
     */
    fun refreshUserDressUp() {
        // With the ornament toggle off, dress-up is cleared and the cached user loses its dress-up
        // data.
        if (!PandoraToggle.isControlOrnament()) {
            _dressUp.value = null
            syncCurrentUserInfo(null)
            return
        }

        val mmkv = metaKV.getDressUpStore()
        // A logged-out user reads the cache under an empty id.
        val userId = accountInteractor.userInfo.value?.uuid ?: ""
        val cacheStr = mmkv.getDressUp(userId)

        var cacheDress: UserDressUpInfo? = null
        // A corrupt cached JSON string is logged and treated as no cache, so the UI still gets a
        // value.
        try {
            cacheDress = GsonHolder.GSON.fromJson(cacheStr, UserDressUpInfo::class.java)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // 先显示旧的缓存效果
        _dressUp.value = cacheDress

        // The network call runs on the GlobalScope default dispatcher, so results below must use
        // postValue rather than setValue.
        GlobalScope.launch {
            repository.getUserDressUp().collect {
                val dressUpInfo: UserDressUpInfo?
                if (it.isSuccess) {
                    // Both the JSON and today's timestamp are stored under keys suffixed with the
                    // user id, so each account keeps its own cache; a null payload stores null.
                    metaKV.getDressUpStore().mmkv.putString(
                        "key_user_dress_up" + (accountInteractor.userInfo.value?.uuid
                            ?: ""), if (it.data == null) null else GsonHolder.GSON.toJson(it.data)
                    )
                    metaKV.getDressUpStore().mmkv.putLong(
                        "key_user_dress_up_time" + (accountInteractor.userInfo.value?.uuid
                            ?: ""), app.util2.DateTimeUtils.getTodayMillis()
                    )
                    dressUpInfo = it.data
                } else {
                    // 失败就读缓存
                    val cache = metaKV.getDressUpStore().getDressUp(accountInteractor.userInfo.value?.uuid ?: "")
                    // On failure the cache is read again, so the user id current at that moment
                    // decides which entry is shown.
                    dressUpInfo = try {
                        GsonHolder.GSON.fromJson(cache, UserDressUpInfo::class.java)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                }

                // Warming Glide's cache means the theme images and chat bubble are ready when
                // screens draw them; the bubble is fetched as a file rather than a bitmap.
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexTop).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexPlay).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexSpace).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.indexLastPlay).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.bottom).preload()
                Glide.with(metaApp).load(dressUpInfo?.themeUse?.myTop).preload()
                Glide.with(metaApp).asFile()
                    .load(dressUpInfo?.chatBubbleUse?.nineBit).preload()

                _dressUp.postValue(dressUpInfo)
                syncCurrentUserInfo(dressUpInfo)
            }
        }
    }

    fun syncCurrentUserInfo(userDressUpInfo: UserDressUpInfo?) {
        // Without a user id there is no current user to describe, so the shared cache is left
        // untouched.
        if (accountInteractor.userInfo.value?.uuid.isNullOrEmpty()) return
        Timber.d("user_dress_up %s", userDressUpInfo)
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
        Timber.d("quavoNia setCurrentUserInfo%s", metaUserInfo.name)
        // Runs on the calling thread, which may be the background coroutine in refreshUserDressUp.
        UserCacheHolder.cachedUser = metaUserInfo
    }

    fun saveAdPrivilege(info: UserPrivilegeInfo?) {
        val sessionCache = metaKV.getAdFreeStore()
        // A null info stores 0, which isPrivilegeActive then treats as expired.
        sessionCache.metaAppMmkv.putLong("key_user_ad_privilege_all_time:" + sessionCache.getKeySuffix(), info?.endTime ?: 0L)
        _privilege.postValue(info)
        val builder = Pandora.instance.newEvent(EventNames.AD_PRIVILEGE_STATUS)
        // The reported status comes from the store's own check, not from info.
        builder.putParam("is_ad_privilege", metaKV.getAdFreeStore().isAdPrivilege().toString())
        builder.send()
        val removeAdList = info?.adList?.toSet()
        val removeAdCache = metaKV.getAdFreeStore()
        // The ad list is always written as a fresh set, empty when info or its list is null, so
        // hasAdPrivilege never falls back to an older list.
        removeAdCache.metaAppMmkv.putStringSet(
            "remove_ad_list" + removeAdCache.getKeySuffix(),
            if (removeAdList == null) HashSet<String>() else HashSet(removeAdList)
        )
        VirtualCore.enableVipFeatures(true)
    }
}
