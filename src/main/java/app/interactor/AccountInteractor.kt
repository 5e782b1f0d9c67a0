/*
 * Keeps the current user's profile in LiveData. At startup the profile comes from a cached JSON
 * copy or a legacy session record, and it is refreshed from the network once a profile exists.
 * saveLoginInfo is the common write path: it merges the profile into a per-uuid local account list
 * and publishes it to observers, to the repository and to the in-process and cross-process event
 * buses. It also closes every room when the uuid changes. Each login, registration, binding and
 * logout method wraps a helper job in a cold flow, so nothing runs until the flow is collected.
 */
package app.interactor

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.MetaApiService
import app.cleanup.ProcessKind
import app.data2.LoginState
import app.kv.DataStores
import app.realname.RealNameManager
import app.room.RoomEventRegistry
import app.util2.GsonHolder
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaLocalAccount
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.data.model.event.UpdateUserInfoEvent
import com.meta.box.data.model.realname.BitterSweetListConfig
import com.meta.box.function.im.RongImHelper
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.util.extension.LifecycleCallback
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mgs.command.MgsFriendInteractor
import org.koin.core.context.GlobalContext
import cg.ProjectManagerSingleton
import xiaofei.library.hermes.eventbus.HermesEventBus

class AccountInteractor(
    internal val context: Context,
    internal val metaRepository: MetaApiService,
    @JvmField internal val metaKV: DataStores,
    @JvmField internal val deviceInteractor: DeviceInfo2
) {

    /**
     * Holds the current profile, where null means nobody is signed in. It is written only through
     * updateUserInfo, which uses postValue, so a read made right after a write can still return
     * the previous profile.
     */
    private val userInfoLive = MutableLiveData<MetaUserInfo?>()
    val userInfo: LiveData<MetaUserInfo?> = userInfoLive

    @JvmField internal val pendingUserInfoLive = MutableLiveData<MetaUserInfo?>()
    val pendingUserInfo: LiveData<MetaUserInfo?> = pendingUserInfoLive

    /**
     * When this holds a config, its sweet flag takes precedence over the stored flag in isSweet.
     */
    val sweetConfigLive = MutableLiveData<BitterSweetListConfig>()

    /**
     * Registered listeners receive each profile change as an (old, new) pair, and only when the
     * two differ.
     */
    private val loginCallbacks =
        LifecycleCallback<Function2<MetaUserInfo?, MetaUserInfo?, Unit>>()

    /**
     * This is a one-shot listener. On the first change from no profile to some profile, it
     * unregisters itself and starts the network refresh. getMetaUserInfoFromNet registers it when
     * a refresh is asked for before any profile is held.
     */
    private val loginCallback: (MetaUserInfo?, MetaUserInfo?) -> Unit =
        { oldVal: MetaUserInfo?, newVal: MetaUserInfo? ->
            if (oldVal == null && newVal != null) {
                removeLoginListener(loginCallback)
                getMetaUserInfoFromNet(true)
            }
        }

    var loginObserver: Observer<String>? = null

    fun addLoginListener(callback: Function2<MetaUserInfo?, MetaUserInfo?, Unit>) {
        loginCallbacks.getCallbacks().add(callback, 1)
    }

    fun removeLoginListener(callback: Function2<MetaUserInfo?, MetaUserInfo?, Unit>) {
        loginCallbacks.getCallbacks().remove(callback, 1)
    }

    /**
     * The order matters. The cached JSON is tried first, then the legacy record, and any profile
     * found is published before network work starts, so observers see the local copy early.
     */
    suspend fun initUserInfo(refreshUserInfo: Boolean) {
        var localUserInfo = loadCachedUserInfo()
        if (localUserInfo == null) {
            // 从底层数据库获取一次用户信息（兼容旧版）
            localUserInfo = this.getLegacyUserInfoFromDao()
        }
        // The token is read before any refresh, so the branch below decides on the token as it
        // stood at startup.
        val oldLoginToken = metaKV.accountCache.loginToken
        if (localUserInfo != null) updateUserInfo(localUserInfo)
        if (!refreshUserInfo) return
        // A profile with a blank uuid, a guest, or a blank token all take this branch. For
        // example, with no cached profile and no legacy record, userInfo stays null, so the
        // refresh below only registers loginCallback and waits for a profile to appear.
        if (localUserInfo?.uuid.isNullOrBlank() ||
            localUserInfo?.isGuest == true ||
            oldLoginToken.isNullOrBlank()
        ) {
            // runPostGuestLogin is launched without waiting, so the refresh call below runs at
            // once.
            GlobalScope.launch {
                runPostGuestLogin()
            }
            getMetaUserInfoFromNet(refreshUserInfo)
        } else {
            // collect suspends, so initUserInfo returns only after the stored-token flow
            // completes.
            getMetaUserInfoFromNet(refreshUserInfo)
            // The signed-in user's token is refreshed; a non-blank new one replaces the stored one.
            metaRepository.observeStoredToken().collect(RefreshTokenCollector<Any>(this))
        }
    }

    suspend fun checkUserInfo(refreshUserInfo: Boolean) {
        this.initUserInfo(refreshUserInfo)
    }

    /**
     * The legacy session record, if there is one, is reported first. Each account field is then
     * reset: strings to empty, the new-user flag to 1, both list flags to false. Every per-game
     * played flag is also removed by key prefix. The profile LiveData is not changed here.
     */
    suspend fun clearUserInfo() {
        val state = metaRepository.fetchSessionState()
        state?.let {
            metaRepository.reportEvent(it)
        }
        metaKV.accountCache.setUuid("")
        // The token is written straight to the store under the key "login_token".
        metaKV.accountCache.mmkv.putString("login_token", "")
        metaKV.accountCache.setUserInfo("")
        metaKV.accountCache.setNewUser(1)
        metaKV.accountCache.setSessionId("")
        metaKV.accountCache.setDoMainName("")
        metaKV.accountCache.setMyQrCode(null)
        metaKV.accountCache.setSweet(false)
        metaKV.accountCache.setBitter(false)
        // A null key array is treated as empty, so in that case no per-game flag is removed.
        val allKeys = metaKV.accountCache.mmkv.allKeys() ?: emptyArray()
        allKeys.forEach { key ->
            if (key.startsWith("key_user_is_played_game_prefix_")) {
                metaKV.accountCache.mmkv.removeValueForKey(key)
            }
        }
    }

    /** The signed-in account was switched to a kept one: its profile is fetched again with its token when [refreshUserInfo]. */
    fun notifyAccountChanged(refreshUserInfo: Boolean) = getMetaUserInfoFromNet(refreshUserInfo)

    /**
     * Does nothing when refreshUserInfo is false. Without a profile, it defers by registering
     * loginCallback, which calls back here with true once a profile appears. Otherwise the fetch
     * runs on GlobalScope, outside any lifecycle. Failures and null data are ignored.
     */
    private fun getMetaUserInfoFromNet(refreshUserInfo: Boolean) {
        if (!refreshUserInfo) return
        if (!hasUserInfo()) {
            // 没登录即不请求
            addLoginListener(loginCallback)
            return
        }
        GlobalScope.launch {
            metaRepository.getUserInfo().collect(object : FlowCollector<DataResult<MetaUserInfo?>> {
                override suspend fun emit(value: DataResult<MetaUserInfo?>) {
                    if (value.isSuccess) {
                        value.data?.let {
                            // Saving as UPDATE republishes the fresh profile to all listeners and
                            // stores, then real-name info is refreshed.
                            saveLoginInfo(it, LoginStatusEvent.UPDATE)
                            RealNameManager.refreshRealNameInfo()
                        }
                    }
                }
            })
        }
    }

    /**
     * 兼容旧的登录数据-读取登录数据
     */
    internal suspend fun getLegacyUserInfoFromDao(): MetaUserInfo? {
        // Returns null when the repository has no session record. Otherwise the record is reported
        // and copied field by field into a new profile.
        val userInfo = metaRepository.fetchSessionState()
        userInfo?.let {
            metaRepository.reportEvent(userInfo)
            return MetaUserInfo(
                uuid = userInfo.uuid,
                account = userInfo.account,
                age = userInfo.age,
                avatar = userInfo.avatar,
                bindAccount = userInfo.bindAccount,
                bindIdCard = userInfo.bindIdCard,
                bindPhone = userInfo.bindPhone,
                bindQQ = userInfo.bindQQ,
                bindWeChat = userInfo.bindWeChat,
                birth = userInfo.birth,
                gender = userInfo.gender,
                isGuest = userInfo.isGuest,
                metaNumber = userInfo.metaNumber,
                signature = userInfo.signature,
                nickname = userInfo.nickname
            ).also { info ->
                info.newUser = metaKV.accountCache.getNewUser()
                // The new-user flag and session id come from the account cache, because the legacy
                // record does not carry them. The built profile is then saved through the
                // repository.
                info.sessionId = metaKV.accountCache.getSessionId()
                metaRepository.saveUserInfo(info)
            }
        }
        return null
    }

    /**
     * 读取缓存的用户信息
     */
    fun loadCachedUserInfo(): MetaUserInfo? {
        // Blank JSON returns null without touching the cache.
        val json = metaKV.accountCache.getUserInfo()
        if (json.isNullOrBlank()) return null
        val info = try {
            GsonHolder.gson.fromJson(json, MetaUserInfo::class.java)
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            null
        }
        // This is a side effect on every non-blank read: the session id and new-user flag in the
        // cache are overwritten from the parsed profile. If parsing failed, they become "" and -1.
        metaKV.accountCache.setSessionId(info?.sessionId ?: "")
        metaKV.accountCache.setNewUser(info?.newUser ?: -1)
        return info
    }

    /**
     * Guest is checked first because isLoggedInUser can also be true for a guest. The result is 2
     * for a guest, 1 for a registered user and 0 otherwise.
     */
    fun getLoginType(): Int = when {
        isGuest() -> 2
        isLoggedInUser() -> 1
        else -> 0
    }

    fun hasUserInfo(): Boolean = userInfoLive.value != null

    /**
     * Only the length is checked, from 8 to 16 inclusive. For example, a 16-character uuid passes
     * and a 17-character one fails.
     */
    fun isValidUuid(uuid: String?): Boolean =
        uuid != null && uuid.length >= 8 && uuid.length < 17

    // 是否实名认证
    fun isIdCardBound(): Boolean {
        // Reads the JSON stored in the account cache rather than the LiveData. Blank or unparsable
        // JSON gives false.
        val json = metaKV.accountCache.getUserInfo()
        if (json.isNullOrBlank()) return false
        val info = try {
            GsonHolder.gson.fromJson(json, MetaUserInfo::class.java)
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            null
        }
        return info?.bindIdCard ?: false
    }

    // 是否绑定手机号
    fun isPhoneBound(): Boolean = userInfo.value?.bindPhone == true

    /** The platform's real-name library knows this user (a real-name age came with the profile) though no ID card is bound in this app. */
    fun hasPlatformRealName(): Boolean = (userInfo.value?.age ?: 0) > 0

    // 是否允许使用游客态
    fun isGuestShown(): Boolean = PandoraToggle.INSTANCE.accountGuestShow && isGuest()
            && !metaKV.accountCache.isGuestLogout()

    fun isGuest(): Boolean {
        val info = userInfoLive.value
        // A missing profile or a blank uuid never counts as a guest.
        if (info?.uuid.isNullOrBlank() || info == null) {
            return false
        }
        return info.isGuest
    }

    // 以注册账号登录（游客不算）
    fun isRealLogin(): Boolean = userInfoLive.value?.let { !it.uuid.isNullOrBlank() && !it.isGuest } ?: false

    // 是注册用户
    fun isLoggedInUser(): Boolean {
        // A non-blank uuid is required. After that, either a non-guest passes, or any account
        // passes while the guest toggle is on and there has been no guest logout. For example, a
        // guest under those conditions is counted here, yet isRealLogin returns false for it.
        val userInfo = userInfoLive.value
        if (userInfo?.uuid.isNullOrBlank()) return false
        return (userInfo?.isGuest == false || (PandoraToggle.INSTANCE.accountGuestShow && !metaKV.accountCache.isGuestLogout()))
    }

    fun isSweet(): Boolean {
        return sweetConfigLive.value?.sweet ?: metaKV.accountCache.getSweet()
    }

    fun updateUserInfo(userInfo: MetaUserInfo?) {
        val oldVal = userInfoLive.value
        // Before posting, the new profile is compared by equals with the value currently held.
        // Because postValue is asynchronous, two quick calls can both compare against the same
        // older value.
        userInfoLive.postValue(userInfo)
        if (oldVal != userInfo) {
            loginCallbacks.post {
                it(oldVal, userInfo)
            }
        }
    }

    fun saveLoginInfo(
        userInfo: MetaUserInfo?,
        loginEventStatus: LoginStatusEvent = LoginStatusEvent.LOGIN_SUCCESS,
        loginFrom: String? = null
    ) {
        userInfo?.let { user ->
            val localAccountKV = metaKV.getLocalAccountKV()
            val uuid = user.uuid
            // The token is taken from the account cache, so it must be stored before this call to
            // be kept with the account.
            val localAccount = MetaLocalAccount(
                uuid = user.uuid,
                metaUserInfo = user,
                token = metaKV.accountCache.loginToken,
                loginFrom = loginFrom
            )
            timber.log.Timber.tag("Local-AccountKV").d("addUser uuid:${uuid} ${localAccount}")
            // A profile with an empty uuid skips the account list but is still published below.
            if (!uuid.isNullOrEmpty()) {
                val old = localAccountKV.queryUser(uuid)
                // When the uuid was saved before, an empty loginFrom is taken from the old entry.
                // The dialog times and the guest payment flag are always taken from it.
                if (old != null) {
                    if (localAccount.loginFrom.isNullOrEmpty()) {
                        localAccount.loginFrom = old.loginFrom
                    }
                    localAccount.dialogMineTime = old.dialogMineTime
                    localAccount.dialogHomeTime = old.dialogHomeTime
                    localAccount.isGuestLoginPayed = old.isGuestLoginPayed
                }
                // The whole map is written back as JSON under one key. runCatching swallows any
                // failure, which leaves the stored list unchanged.
                runCatching {
                    val gson = localAccountKV.gson
                    val map = localAccountKV.getUserMap()
                    map[uuid] = localAccount
                    val json = gson.toJson(map)
                    localAccountKV.mmkv.putString("key_local_account_list", json)
                }
            }

            updateUserInfo(user)
            metaRepository.saveUserInfo(user)
            HermesEventBus.getDefault().post(user)

            val uuidStr = user.uuid ?: ""
            val isGuestFlag = user.isGuest
            val tokenStr = metaKV.accountCache.loginToken ?: ""
            // uuid 变化时重置各房间
            if (uuidStr != MgsFriendInteractor.mgsRepository.mgsKv.kvStore.getString("key_uuid", "")) {
                for (entry in RoomEventRegistry.rooms.entries) {
                    entry.value.close()
                }
            }
            // These values are stored afterwards, so the next call compares against this user.
            val mgsKv = MgsFriendInteractor.mgsRepository.mgsKv
            mgsKv.kvStore.putString("key_uuid", uuidStr)
            mgsKv.kvStore.putBoolean("key_is_guest", isGuestFlag)
            mgsKv.kvStore.putString("key_token", tokenStr)
        }
        GlobalContext.get().get<FriendInteractor>()
        // Logout signs out of QuavoNia. Every other status logs into RongIm, even when userInfo
        // is null.
        when (loginEventStatus) {
            LoginStatusEvent.LOGIN_SUCCESS -> {
                RongImHelper.login(userInfo)
            }

            LoginStatusEvent.LOGOUT_SUCCESS -> {
                QuavoNia.logout() // 退出登录时先退出云改
            }

            else -> {
                RongImHelper.login(userInfo)
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(loginEventStatus)
        GlobalScope.launch {
            BitterSweetConfigFetch(this@AccountInteractor).run()
        }
    }

    fun updateRealNameAge(realNameAge: Int) {
        timber.log.Timber.Forest.d("updateRealNameUserInfo.age=$realNameAge")
        // Only a positive age updates the cached profile: the ID card is marked as bound and the
        // profile is saved as UPDATE. The real-name store is flagged in every case, including zero
        // or negative ages.
        if (realNameAge > 0) {
            val localUserInfo = loadCachedUserInfo()
            if (localUserInfo != null) {
                localUserInfo.bindIdCard = true
                localUserInfo.age = realNameAge
                saveLoginInfo(localUserInfo, LoginStatusEvent.UPDATE)
            }
        }
        metaKV.getRealNameStore().markMustUpdateRealName()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(update: UpdateUserInfoEvent) {
        // The network refresh runs only in the host process or one of its child process kinds.
        // Elsewhere the flag is false, so getMetaUserInfoFromNet returns at once. This throws if
        // the project manager is not set yet.
        timber.log.Timber.Forest.i("收到更新用户信息Event")
        val pm = ProjectManagerSingleton.instance ?: throw IllegalStateException("startup has not been started")
        getMetaUserInfoFromNet(
            pm.processType == ProcessKind.hostType ||
                ProcessKind.hostType.children.contains(
                    (ProjectManagerSingleton.instance
                        ?: throw IllegalStateException("startup has not been started")).processType
                )
        )
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(info: MetaUserInfo) {
        // Other processes adopt the received profile through updateUserInfo only, without saving
        // it. The host process and its children return early, because they already published the
        // profile themselves.
        val pm = ProjectManagerSingleton.instance ?: throw IllegalStateException("startup has not been started")
        val processType = pm.processType
        timber.log.Timber.Forest.i("收到登录变化: %s , 进程: %s; info: %s", info.nickname, processType, info.toString())
        val pm2 = ProjectManagerSingleton.instance ?: throw IllegalStateException("startup has not been started")
        // 主进程及其子进程不在此处更新
        if (pm2.processType == ProcessKind.hostType ||
            ProcessKind.hostType.children.contains(
                (ProjectManagerSingleton.instance
                    ?: throw IllegalStateException("startup has not been started")).processType
            )
        ) return
        updateUserInfo(info)
    }

    /**
     * Each flow is cold: its job runs once per collection and emits states into that collector.
     */
    fun loginByAccount(account: String, password: String): Flow<LoginState> = flow {
        LoginCoroutine(this@AccountInteractor, account, password)(this)
    }

    fun registerByAccount(account: String, password: String): Flow<LoginState> = flow {
        RegisterByAccountCoroutine(this@AccountInteractor, account, password).run(this)
    }

    fun loginByPhone(phone: String, code: String): Flow<LoginState> = flow {
        LoginByPhoneJob(this@AccountInteractor, phone, code).run(this)
    }

    fun loginByQQ(accessToken: String, openId: String): Flow<LoginState> = flow {
        AccountLoginQQJob(this@AccountInteractor, accessToken, openId, this).execute()
    }

    fun loginByWx(code: String): Flow<LoginState> = flow {
        LoginByWxCoroutine(this@AccountInteractor, code)(this)
    }

    /**
     * With clearToken, the logout job receives the flag. What it clears is decided inside the job.
     */
    fun logout(clearToken: Boolean): Flow<LoginState> = flow {
        LogoutCoroutine(clearToken, this@AccountInteractor)(this)
    }

    fun bindPhone(phone: String, code: String): Flow<DataResult<Boolean>> = flow {
        BindPhoneCoroutine(this@AccountInteractor, phone, code)(this)
    }

    fun changePhone(phone: String, code: String): Flow<DataResult<Boolean>> = flow {
        // Inside the flow builder, this is the collector. That makes the call resolve to a
        // three-argument changePhone that takes the interactor, not to this method; the same holds
        // for editProfile below.
        this.changePhone(this@AccountInteractor, phone, code)
    }

    fun editProfile(avatar: String? = null, birth: String? = null, gender: Int? = null, nickname: String? = null): Flow<DataResult<Boolean>> = flow {
        this.editProfile(this@AccountInteractor, avatar, birth, gender, nickname)
    }

    fun accountPasswordSet(account: String, password: String): Flow<LoginState> = flow {
        AccountPasswordSetJob(this@AccountInteractor, account, password)(this)
    }

    fun accountPasswordChange(metaNumber: String, oldPassword: String, newPassword: String): Flow<DataResult<Boolean>> = flow {
        AccountPasswordChangeJob(this@AccountInteractor, metaNumber, oldPassword, newPassword)(this)
    }

    /**
     * fallback is called with true right away when the device already has a non-blank smid, and
     * this method then returns.
     */
    internal suspend fun postGuestLogin(
        fallback: suspend (Boolean) -> Unit
    ) {
        timber.log.Timber.Forest.d("post_guest_login :availableLoginParams")
        // The login requests carry the device's smid: with one at hand the request runs at once,
        // otherwise it runs once, when the first usable smid arrives.
        if (deviceInteractor.getSmId().isNotBlank()) {
            fallback(true)
            return
        }
        // The cast relies on a suspend function with one parameter also being a two-argument
        // function whose last argument is a Continuation.
        @Suppress("UNCHECKED_CAST")
        val callback = fallback as Function2<Boolean, Continuation<Unit>, Any?>
        // The block runs on the main dispatcher, and this call suspends until that block finishes.
        withContext(Dispatchers.Main) { AvailableLoginParamsContinuation2(this@AccountInteractor, callback, null).invokeSuspend(Unit) }
    }
}
