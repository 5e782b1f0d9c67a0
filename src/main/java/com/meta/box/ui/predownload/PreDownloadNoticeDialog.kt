/*
 * Offers a dialog asking the user to turn on pre-download when Wi-Fi is not connected, at most
 * once every two days. The companion's showIfNeed runs its checks on the IO dispatcher and shows
 * the dialog on the main thread. The shared isShowing flag blocks overlapping calls and is cleared
 * on each early return and on dismiss. If the user presses open while logged out, the dialog sends
 * them to login and keeps a pending task that opens account settings. onEvent or onResume runs
 * that task once the user is logged in, then clears it.
 */
package com.meta.box.ui.predownload

import app.analytics.Pandora as Analytics
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.databinding.DialogPreDownloadNoticeBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault as throttleClick
import app.hotfix2.HotfixUtils
import app.interactor.AccountInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.kv.DataStores
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import app.util2.NetworkMonitor
import java.util.concurrent.TimeUnit

// 预下载两天弹窗
class PreDownloadNoticeDialog : BaseDialogFragment() {

    companion object {

        /**
         * Shared by all instances, so a second showIfNeed call returns at once while one is
         * pending or a dialog is up.
         */
        var isShowing = false

        suspend fun showIfNeed(fragment: Fragment) {
            if (isShowing) {
                return
            }
            if (!fragment.isResumed) {
                return
            }
            // Set before switching to IO so a call arriving during the checks is rejected; each
            // exit below must clear it again.
            isShowing = true
            withContext(Dispatchers.IO) {
                if (PandoraToggle.isPreDownload() == 0) {
                    isShowing = false
                    return@withContext
                }
                val dataStores = GlobalContext.get().get<DataStores>()
                if (dataStores.getSettingsStore().isPreDownloadWithMobileNet2()) {
                    isShowing = false
                    return@withContext
                }
                if (NetworkMonitor.isWifiConnected()) {
                    isShowing = false
                    return@withContext
                }
                // For example, a dialog shown 47 hours ago gives 47 h < 48 h, so this call is
                // skipped; one shown 49 hours ago passes.
                if (System.currentTimeMillis() - dataStores.getSettingsStore().lastShowPreDownloadNoticeTimestamp2 < TimeUnit.DAYS.toMillis(2)) {
                    isShowing = false
                    return@withContext
                }
                val appDatabase = GlobalContext.get().get<AppDatabase>()
                val metaMyGameDao = appDatabase.metaMyGameDao()
                val playCount = metaMyGameDao.countPlayedGames()
                // With no played games, the dialog is shown only if the last play-game pause was
                // at most 3000 ms ago: a pause 2 s ago passes, one 5 s ago does not.
                if (playCount <= 0 && System.currentTimeMillis() - dataStores.getSettingsStore().lastPlayGameActivityPausedTimestamp2 > 3000L) {
                    isShowing = false
                    return@withContext
                }
                withContext(Dispatchers.Main) {
                    // Checked again because the fragment may have paused during the IO checks; the
                    // timestamp is stored only when the dialog is actually shown.
                    if (fragment.isResumed) {
                        PreDownloadNoticeDialog().show(
                            fragment.childFragmentManager,
                            PreDownloadNoticeDialog::class.java.name
                        )
                        dataStores.getSettingsStore().lastShowPreDownloadNoticeTimestamp2 =
                            System.currentTimeMillis()
                        Analytics.instance.newEvent(EventNames.preDownloadPopupShow).send()
                    } else {
                        isShowing = false
                    }
                }
            }
        }
    }

    override val binding by LifecycleViewBindingProperty {
        DialogPreDownloadNoticeBinding.inflate(viewBindingLayoutInflater())
    }

    private var jumpAccountSettingTask: (() -> Unit)? = null

    override fun init() {
        // Also set here so any instance that is showing blocks showIfNeed, even one not opened
        // through it.
        isShowing = true

        binding.btnThink.throttleClick {
            Analytics.instance.newEvent(EventNames.preDownloadPopupCloseClick).send()
            dismissAllowingStateLoss()
        }

        binding.btnOpen.throttleClick {
            Analytics.instance.newEvent(EventNames.preDownloadPopupOpenClick).send()
            val accountInfo = accountInteractor.isLoggedInUser()
            if (!accountInfo) {
                HotfixUtils.navigateToLogin(
                    this@PreDownloadNoticeDialog,
                    LoginSource.PRE_DOWNLOAD_DIALOG,
                )
                // Deferred because login covers this dialog; the task runs once a logged-in state
                // is seen and is cleared after one run.
                jumpAccountSettingTask = {
                    findNavController().navigate(R.id.account_setting_fragment)
                    dismissAllowingStateLoss()
                }
            } else {
                findNavController().navigate(R.id.account_setting_fragment)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with unregister in onDestroy, which also drops any pending task.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        jumpAccountSettingTask = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginStatusEvent) {
        if (jumpAccountSettingTask == null) {
            return
        }
        // 还未回到前台时等待回到前台再处理登录状态
        // 已经回到前台直接处理登录状态
        if (!isResumed) {
            return
        }
        // The task runs only on a success event with a confirmed login; any other event leaves it
        // pending for onResume.
        if (event == LoginStatusEvent.LOGIN_SUCCESS) {
            if (accountInteractor.isLoggedInUser()) {
                jumpAccountSettingTask?.invoke()
                jumpAccountSettingTask = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (jumpAccountSettingTask == null) {
            return
        }
        // Handles a login that finished while the dialog was paused, when onEvent returned early.
        if (!accountInteractor.isLoggedInUser()) {
            return
        }
        jumpAccountSettingTask?.invoke()
        jumpAccountSettingTask = null
    }

    override fun loadFirstData() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets a later showIfNeed call show the dialog again.
        isShowing = false
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    private val accountInteractor: AccountInteractor by inject()
}
