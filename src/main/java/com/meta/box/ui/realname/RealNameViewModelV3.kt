/*
 * Decides, when a game is launched, whether a real-name or anti-addiction prompt is needed, and
 * posts the outcome to a Handler supplied by the caller. checkRealName picks a compliance tier
 * from the bitter flag, the sweet check or the per-game lock state from isLockInt. When the game
 * is locked, it fetches the remaining play time and a display bean, sometimes with skin VIP data
 * attached. It then either posts message 6 at once or posts message 4 delayed by the remaining
 * time. canShowFlexibleDialog gates the message 6 path using toggles and counters kept in
 * DataStores. The other methods fetch config, auth status or share-card data and hand the result
 * to callbacks on the main thread.
 */
package com.meta.box.ui.realname

import app.analytics.Pandora
import android.content.pm.PackageManager
import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameConfig
import com.meta.box.data.model.realname.RealNameDisplayBean
import com.meta.box.function.pandora.PandoraToggle
import app.kv.DataStores
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dalraria.LockController
import org.koin.core.context.GlobalContext
import app.realname.RealNameHelper
import app.realname.RealNameManager
import api.MetaApiService
import app.session.SessionInfo
import timber.log.Timber
import app.util2.DateTimeUtils

class RealNameViewModelV3(
    val metaRepository: MetaApiService,
    val accountInteractor: AccountInteractor
) : ViewModel() {

    companion object {
        private const val TAG = "real-name-vm"
        /**
         * Written by isLockInt only when the compliance request succeeds; otherwise it keeps its
         * previous value, and being a companion field it is shared by every instance.
         */
        @JvmField var isOnLine = false  // 游戏是否为联机(true)、单机(false)
        /**
         * Read by canShowFlexibleDialog: once this is true and no daily play-count threshold is
         * configured, the flexible dialog is not offered again.
         */
        var isShownFlexibleDialogForNoLimitCount = false
    }

    /**
     * Evaluated on first access and then cached, so an ID card bound later in this ViewModel's
     * life is not seen here.
     */
    private val mIsBindIdCard by lazy {
        accountInteractor.isIdCardBound()
    }

    private val metaKV: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    fun checkRealName(
        handler: Handler,
        gamePkg: String,
        gameId: String,
        session: SessionInfo?
    ) = viewModelScope.launch {

        // The live sweet config wins; the cached bitter flag is used only when the LiveData holds
        // no value or no config.
        val bitterConfig = accountInteractor.sweetConfigLive.value?.let {
            it.bitter
        } ?: accountInteractor.metaKV.accountCache.getBitter()

        val bSweet = isSweet()
        println("real-name-vm checkRealName")
        Timber.tag(TAG).d("checkRealName gamePkg:$gamePkg gameId:$gameId bBitter:$bitterConfig bSweet:$bSweet")

        var isLock = false
        var compliance = "0"
        var surplusGameTime: Long = 0  // 防沉迷时间，单位毫秒

        var replayDisplayBean: RealNameDisplayBean? = null

        // Three tiers: bitter forces a lock with compliance "1"; sweet gives compliance "1" with
        // no lock; otherwise the per-game lock state decides.
        if (bitterConfig) {
            Pandora.instance.newEvent(EventNames.eventRealNamePlusBitter).send()
            isLock = true
            compliance = "1"
            Timber.tag(TAG).d("checkRealName dotLock bBitter")
        } else {
            if (bSweet) {
                Pandora.instance.newEvent(EventNames.eventRealNamePlusSweet).send()
                compliance = "1"
                Timber.tag(TAG).d("checkRealName notLock bSweet")
            } else {
                val isTsGame = session?.isReady() == true
                val isLockInt = isLockInt(gamePkg, gameId, isTsGame)
                if (isLockInt != 0) {
                    isLock = true
                }
                // This branch runs only when isSweet() was false, so the "1," prefix appears only
                // for a sweet account whose "sweet_configure" is locked; for example lockInt 3
                // then gives "1,3".
                if (isLockInt == 1 || isLockInt == 2) {
                    compliance =
                        if (accountInteractor.isSweet()) "1,2" else "2"
                } else if (isLockInt == 3) {
                    compliance =
                        if (accountInteractor.isSweet()) "1,3" else "3"
                }
                Timber.tag(TAG)
                    .d("checkRealName isLock=$isLock lockInt=$isLockInt")
            }
        }

        if (isLock) {
            // toLong throws NumberFormatException on a non-numeric gameId, which ends this launch
            // before any message is posted.
            val result = metaRepository.getRealNameSurplusTime(gameId.toLong(), gamePkg)
            Timber.tag(TAG).i("checkRealName 3.获取锁区游戏时长 $result")

            if (result.isSuccess) {
                replayDisplayBean = RealNameDisplayBean.obtain(result.data)
            } else {
                // On failure a default bean is used only for users without a bound ID card; for
                // bound users the bean stays null.
                replayDisplayBean = getDefaultDisplayBean()
            }
            Timber.tag(TAG).i("checkRealName 3.获取锁区游戏时长 $replayDisplayBean")

            val popup = result.data?.popup
            if (popup == "realname_popup" && !PandoraToggle.isRealNameNotRewardMember()) {
                handleSkinVip(replayDisplayBean, gameId)
            }
            // Compliance is applied after the skin VIP lookup; it has no effect when the bean is
            // null.
            replayDisplayBean?.compliance = compliance
            surplusGameTime = result.data?.surplusGameTime ?: 0
        }

        // No popup means there is no bean at all or the server typed it "no_popup"; either case is
        // reported to analytics.
        val bNoPop =
            replayDisplayBean == null || replayDisplayBean?.type == "no_popup"
        if (bNoPop) {
            Pandora.instance.newEvent(EventNames.playGameSkipPopup).putParams(
                mapOf(
                    "gameid" to gameId.toLong(),
                    "packagename" to gamePkg
                )
            ).send()
        }
        Timber.tag(TAG)
            .i(
                "checkRealName noPop=$bNoPop delayedTime=$surplusGameTime, mIsBindIdCard="
                        + "$mIsBindIdCard canShowFlexibleDialog=" + "${canShowFlexibleDialog()}"
            )

        // Flexible path: card not bound, plus either no popup or at least 5000 ms of play left,
        // plus all gates pass. Example: a popup with 3000 ms left goes to the else branch.
        if (!mIsBindIdCard && (bNoPop || surplusGameTime >= 5 * 1000) && canShowFlexibleDialog()) {
            val message = when {
                // With no popup, message 6 carries no payload; otherwise it carries the bean
                // paired with the remaining milliseconds.
                bNoPop || replayDisplayBean === null -> handler.obtainMessage(
                    6
                )

                else -> handler.obtainMessage(6, Pair(replayDisplayBean, surplusGameTime))
            }
            // Clears any queued message 6 so only the newest one is delivered.
            handler.removeMessages(6)

            Timber.tag(TAG)
                .i("checkRealName send WHAT_FLEXIBLE $message")

            handler.sendMessage(message)
        } else {
            // A null bean here means nothing is posted at all.
            replayDisplayBean?.let {
                val message = handler.obtainMessage(4, replayDisplayBean)
                handler.removeMessages(4)

                Timber.tag(TAG)
                    .i("checkRealName send WHAT_NO_TIME $surplusGameTime")

                // Delivered after the remaining play time in milliseconds; a time of 0 delivers it
                // without delay.
                handler.sendMessageDelayed(message, surplusGameTime)
            }
        }
    }

    private fun isSweet(): Boolean {
        // Sweet counts only when the account flag is set and the "sweet_configure" lock is off.
        return accountInteractor.isSweet() && !LockController.isLock("sweet_configure")
    }

    /**
     * Returns 0 for no lock, 2 or 3 when the lock controller reports a lock, and 1 only when the
     * compliance info is unavailable.
     */
    private suspend fun isLockInt(gamePkg: String, gameId: String, isTsGame: Boolean): Int {
        // 获取游戏信息失败时按限制处理
        var isLock = 1
        val gameInfo = metaRepository.getComplianceInfo(gameId.toLong(), gamePkg)

        Timber.tag(TAG)
            .i("isLockInt 1.请求游戏类型 gamePkg:$gamePkg gameId:$gameId isTsGame:$isTsGame gameInfo:$gameInfo")

        if (gameInfo.isSuccess && gameInfo.data != null) {
            isOnLine = gameInfo.data!!.online
            // One of four config keys is checked, chosen by the TS-game readiness and the online
            // flag.
            val lockInt = if (isTsGame) {
                if (gameInfo.data!!.online) {
                    LockController.checkLockState("ts_online_game_compliance_configure")
                } else {
                    LockController.checkLockState("ts_single_game_compliance_configure")
                }
            } else {
                if (gameInfo.data!!.online) {
                    LockController.checkLockState("online_game_compliance_configure")
                } else {
                    LockController.checkLockState("single_game_compliance_configure")
                }
            }
            // Used only for logging; the mapping below decides the result.
            val checkLockState = lockInt != 0 && lockInt != -1

            Timber.tag(TAG)
                .i(
                    "isLockInt 2.控制中枢锁区结果 $checkLockState lockInt:$lockInt "
                            + "isTsGame:$isTsGame online:${gameInfo.data!!.online}"
                )

            // Lock controller states 1 and 2 both become 2, and 3 stays 3; 0, -1 and any other
            // value mean no lock.
            isLock = when (lockInt) {
                1, 2 -> 2
                3 -> 3
                else -> 0
            }
            Timber.tag(TAG)
                .i("isLockInt 2.控制中枢锁区结果 isLock:$isLock")
        }

        // "limit" is true for any nonzero result, including the fallback of 1 when the request
        // fails.
        Pandora.instance.newEvent(EventNames.eventRealNameLimitReason)
            .putParam("limit", (isLock != 0).toString()).send()

        return isLock
    }

    /**
     * Attaches skin VIP data only when the bean exists and the request succeeded with data, and
     * tags that data with the gameId.
     */
    private suspend fun handleSkinVip(replayDisplayBean: RealNameDisplayBean?, gameId: String) {
        replayDisplayBean?.let {
            val realNameSkinVip = metaRepository.getRealNameSkinVip(gameId.toLong())
            if (realNameSkinVip.isSuccess) {
                realNameSkinVip.data?.let {
                    replayDisplayBean.skinVip = realNameSkinVip.data!!
                    replayDisplayBean.skinVip.gameId = gameId
                    Timber.i("real-name 4. 会员权益; ${realNameSkinVip.data}")
                }
            }
        }
    }

    private fun getDefaultDisplayBean(): RealNameDisplayBean? {
        return when {
            mIsBindIdCard -> null
            else -> RealNameDisplayBean.obtain()
        }
    }

    /**
     * Each gate returns false early, in order: helper allowance, new-user rule, lifetime
     * shown-count limit, today's play count, and the one-time rule when no play count is
     * configured.
     */
    private fun canShowFlexibleDialog(): Boolean {
        val canShowFlexibleDialogGame = RealNameHelper.isFlexibleDialogAllowed()
        Timber.i("realName canShowFlexibleDialogGame=$canShowFlexibleDialogGame")
        if (!canShowFlexibleDialogGame) return false

        // 弹窗控制中枢开关
        val dataStores: DataStores = GlobalContext.get().get()
        val isRealNameFlexibleNewUserShow = PandoraToggle.isRealNameFlexibleNewUserShow()
        val appUseDays = dataStores.profileStore.appUseDays
        Timber.i("realName appUseDays=$appUseDays, isRealNameFlexibleNewUserShow=$isRealNameFlexibleNewUserShow")
        // When the new-user toggle is off, users on their first app day or earlier (appUseDays ≤
        // 1) never see the dialog.
        if (!isRealNameFlexibleNewUserShow && appUseDays <= 1) return false

        // 用户已展示柔性弹窗总数
        val realNameFlexibleDialogShownCount = dataStores.getRealNameStore().dialogShownCount
        val realNameFlexibleDialogShowCountLimit = PandoraToggle.getRealNameFlexibleDialogShowCountLimit()
        Timber.i("realName realNameFlexibleDialogShownCount=$realNameFlexibleDialogShownCount, realNameFlexibleDialogShowCountLimit=$realNameFlexibleDialogShowCountLimit")
        // Example: limit 3 with 3 already shown gives false.
        if (realNameFlexibleDialogShownCount >= realNameFlexibleDialogShowCountLimit) return false

        // 控制中枢按今日游玩 N款 拉起弹窗
        val realNameFlexibleDialogGame = PandoraToggle.getRealNameFlexibleDialogGame()
        Timber.i("realName realNameFlexibleDialogGame=$realNameFlexibleDialogGame")
        // The key includes the year and day-of-year, so the count starts from the 0 default each
        // day. Example: N=2 with 1 game played today gives false.
        val todayPlayGameCount =
            dataStores.getAnalyticKV().mmkv.getLong(
                "KEY_TODAY_PLAY_GAME_COUNT_${DateTimeUtils.getCurrentYear()}_${DateTimeUtils.getDayOfYear()}",
                0L
            )
        Timber.i("realName todayPlayGameCount=$todayPlayGameCount")
        if (todayPlayGameCount < realNameFlexibleDialogGame) return false

        // 控制中枢未配置游玩数量且已弹出过时不再弹出
        Timber.i("realName isShownFlexibleDialogForNoLimitTime:$isShownFlexibleDialogForNoLimitCount")
        // With N ≤ 0 the play-count gate always passes, so this flag alone stops a repeat showing.
        if (realNameFlexibleDialogGame <= 0 && isShownFlexibleDialogForNoLimitCount) return false

        Timber.i("realName can show game flexible dialog")
        return true
    }

    /**
     * Every flow emission reaches the callback on Main, and collection stops when viewModelScope
     * is cancelled.
     */
    fun getRealNameConfig(callBack: (RealNameConfig?) -> Unit) =
        viewModelScope.launch {
            metaRepository.getRealNameConfig()
                .collect {
                    withContext(Dispatchers.Main) {
                        callBack(it.data)
                    }
                }
        }

    // 获取用户当前认证状态
    fun getRealNameDetail(callBack: (RealNameAutoInfo?) -> Unit) =
        GlobalScope.launch {
            val result = metaRepository.getRealNameAutoInfo()
            withContext(Dispatchers.Main) {
                callBack(result.data)
            }
        }

    /**
     * 创建分享卡片
     *
     * @param gamePackageName 游戏包名
     * @param shareChannel 分享渠道
     * @param source 数据来源
     * @param callBack 结果回调
     */
    fun createShareCard(
        gamePackageName: String?,
        shareChannel: String,
        source: String,
        callBack: ShareView.ShareViewRef
    ) = viewModelScope.launch {
        val param = HashMap<String, String>()
        // The package name is left out of the request when it is null.
        gamePackageName?.let {
            param["gamePackageName"] = gamePackageName
        }
        param["shareChannel"] = shareChannel
        param["source"] = source
        metaRepository.getIdentifyHelp(param).collect {
            withContext(Dispatchers.Main) {
                timber.log.Timber.d("parent-help data=$it")
                // Nothing happens when the emission has no data or viewRef yields no view or
                // listener.
                it.data?.let { help -> callBack.viewRef.get()?.listener?.openIdentifyHelp(shareChannel, help) }
            }
        }
    }

    private fun installBanPkgList(banPkgList: List<String>?): List<String> {
        if (banPkgList.isNullOrEmpty() || RealNameManager.application == null) return emptyList()
        return banPkgList.filter {
            try {
                RealNameManager.application!!.packageManager.getPackageInfo(
                    it,
                    0
                ) != null
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    private fun getBanPkgList(pkg: String?): List<String> {
        if (pkg.isNullOrEmpty()) {
            return ArrayList()
        }
        if (!pkg.contains(",")) {
            return ArrayList()
        }

        return pkg.split(",")
    }
}
