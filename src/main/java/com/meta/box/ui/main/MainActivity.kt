/*
 * MainActivity hosts the app's single navigation graph, but only after a chain of startup scenes
 * (legal, lock, cold-start splash ad, then an end scene) has finished. At that point
 * initNavHostFragment creates the NavHostFragment and sets navController. Until then, incoming
 * intents are parked and replayed later. Each intent carries an integer jump action that
 * handleIntent turns into a destination. An intent without a known action is treated as a deep
 * link. Alongside navigation, it handles QR scan results through LinkRouter, logs out and prompts
 * re-login on TokenInvalid events, and forwards invite and friend-ask commands either across
 * processes or to an in-app notice, depending on whether it is in front.
 */
package com.meta.box.ui.main

import splash.ColdSplashAdScene
import app.callback.ResultBinder
import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.meta.box.data.model.CmdSendFriendAskMessage
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.game.GameDetailArg
import com.meta.box.data.model.mgs.CmdMgsInviteDataMessage
import com.meta.box.data.model.mgs.MgsInviteToMainInfo
import com.meta.box.databinding.ActivityMainBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseActivity
import com.meta.box.ui.detail.card.CardGameDetailFragmentArgs
import com.meta.box.ui.detail.inout.GameDetailInOutFragmentArgs
import com.meta.box.ui.detail.origin.GameDetailFragmentArgs
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.idcard.IDCardScanFragmentArgs
import com.meta.box.ui.auth.LoginConfirmFragmentArgs
import com.meta.box.ui.qrcode.QRCodeScanFragment
import com.meta.box.data.model.QrResult
import com.meta.box.data.model.SsoLoginRequest
import kotlinx.coroutines.flow.first
import com.meta.box.ui.im.friendadd.UserInfoDialogArgs
import com.meta.box.ui.login.LoginFragmentArgs
import com.meta.box.ui.parental.ParentalModelFragmentArgs
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.ui.screenrecord.MyScreenRecordListFragmentArgs
import com.meta.box.ui.screenrecord.SimplePlayerFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import quavonia.command.CommandMessageRegistry
import app.ad.prepareAdAction
import app.deeplink.DeepLinkJumper
import app.lifecycle.VirtualCore
import animation2.GameDetailNavigation
import adfree.AdFreeManager
import app.interactor.AccountInteractor
import app.interactor.DallaVelInteractor
import app.interactor.H5PageConfigManager
import app.interactor.LinkRouter
import app.interactor.SpaceManagementInteractor
import app.kv.DataStores
import java.util.regex.Pattern
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lock.LockManager2
import app.hotfix2.HotfixUtils
import app.mgs.MgsGameLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import mgs.callback.MgsShareListener
import app.community.nav.CommunityNavigator
import app.community.nav.QrCodeScanLauncher
import app.community.nav.WebNavigator
import app.mainscene.LegalScene
import app.mainscene.LockScene
import app.mainscene.MainBottomNavigationItem
import app.mainscene.MainScene
import app.mainscene.SceneDispatcher
import app.analytics2.AnalyticsTracker.ColdLaunchTimer
import app.data2.FailedState
import app.data2.SuccessLogoutState
import app.data2.TokenInvalid
import app.util2.ToastUtils
import app.startup.AppStartupTracker
import health.HealthTips
import xiaofei.library.hermes.eventbus.HermesEventBus

class MainActivity : BaseActivity() {

    companion object {
        private const val CODE_PROOF_RULE = "^[2-9A-HJ-NP-Z]{7}$"

        /**
         * handleIntent reads this extra as an Int, and a missing extra becomes -1, which falls
         * into the deep-link branch. The JUMP_* values below are not in numeric order (5 and 11
         * are both game-detail actions), so check for clashes before adding a new code.
         */
        const val KEY_JUMP_ACTION = "KEY_JUMP_ACTION"
        const val JUMP_TAB = 1
        const val JUMP_LOGIN = 2

        const val JUMP_REAL_NAME = 3
        const val JUMP_WEB = 4
        const val JUMP_GAME_DETAIL = 11
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_URL = "KEY_URL"
        const val KEY_GAME_ID = "KEY_GAME_ID"
        const val KEY_GAME_PACKAGE_NAME = "KEY_GAME_PACKAGE_NAME"
        const val KEY_LOGIN_SOURCE = "KEY_LOGIN_SOURCE"
        /**
         * NavBackPressedCallback compares this value with the current back-stack entry's
         * "gamePackageName" argument. On a match, back opens the recharge page and finishes
         * instead of popping.
         */
        const val VALUE_AD_SOURCE = "adLogin"
        const val KEY_DETAIL_AUTO_DOWNLOAD = "KEY_AUTO_DOWNLOAD"
        const val JUMP_GAME_DETAIL_FROM_GAME = 5
        const val KEY_FROM_REAL_NAME_PAGE = "KEY_FROM_REAL_NAME_PAGE"
        const val KEY_FROM_GAME_ID = "KEY_FROM_GAME_ID"
        const val KEY_FROM_GAME_NAME = "KEY_FROM_GAME_NAME"
        const val KEY_FROM_GAME_INSTALL_ENV_STATUS = "KEY_FROM_GAME_INSTALL_ENV_STATUS"
        const val KEY_IS_TS = "KEY_IS_TS"
        const val KEY_FROM_GAME_PACKAGE_NAME = "KEY_FROM_GAME_PACKAGE_NAME"
        const val KEY_EXTRA_BUNDLE = "KEY_EXTRA_BUNDLE"
        const val KEY_MGS_INVITE_INFO = "KEY_MGS_INVITE_INFO"
        /**
         * This static field is shared across the process. Every intent that handleIntent actually
         * processes overwrites it, and it becomes null when the extra is absent. A parked intent
         * does not touch it until it is replayed.
         */
        @JvmField
        var mPackageNameFromGameBack: String? = null
        const val JUMP_SCAN_ID_CARD = 6
        const val JUMP_PATRIARCH = 7
        const val JUMP_QR_CODE = 8
        const val JUMP_MY_SCREEN_RECORD = 9
        const val JUMP_SIMPLE_PLAYER = 10

        const val JUMP_MGS_INVITE = 12

        const val JUMP_CHARGE = 13

        /**
         * Kept in the companion so it outlives a single activity instance. It is true only for the
         * first onCreate in the process, and onCreate clears it after ColdSplashAdScene has been
         * given the value.
         */
        private var isColdLaunch = true

        /** A QR scan's result under [key] (the home's scan): a trusted link that the server names a QR login opens the SSO confirm page; other codes go the common QR way. */
        @JvmStatic
        fun onScanResult(key: String, activity: MainActivity, requestKey: String, result: Bundle) {
            val text = result.getString("scan.result", null)
            // The result is ignored when it arrives under a different request key or carries no
            // "scan.result" text.
            if (requestKey != key || text == null) return
            val router = activity.get<LinkRouter>()
            activity.lifecycleScope.launch {
                // Only text that LinkRouter classifies as "url_link" is sent to getLoginQrCode.
                // first() suspends until that flow emits once, and the coroutine belongs to the
                // activity's lifecycleScope. Any other text leaves qr null and goes to
                // dispatchQRCodeFunc.
                val qr = if (router.parseLink(text).first == "url_link") router.metaRepository.getLoginQrCode(text).first().data else null
                val request = qr?.data as? SsoLoginRequest
                // Both checks are needed: an SSO-login action whose payload is not an
                // SsoLoginRequest still falls through to the general QR dispatch.
                if (qr?.action == QrResult.ACTION_SSO_LOGIN && request != null) {
                    activity.findNavHostFragment().findNavController().navigate(R.id.login_confirm, LoginConfirmFragmentArgs(request).toBundle())
                } else {
                    activity.dispatchQRCodeFunc(text)
                }
            }
        }
    }

    /**
     * Assigned at the very start of onCreate's own work. onDestroy and onSaveInstanceState read
     * it, so they rely on onCreate having reached that assignment.
     */
    lateinit var sceneHelper: SceneDispatcher
        private set

    private val mainViewModel by viewModel<MainViewModel>()

    override val binding: ActivityMainBinding by LifecycleViewBindingProperty {
        ActivityMainBinding.inflate(viewBindingLayoutInflater())
    }

    private val adFreeInteractor: AdFreeManager = get()
    /**
     * Time of the last "press again to exit" toast. It starts at 0, so the first back press on the
     * main root always shows the toast rather than exiting.
     */
    private var lastPressedTime: Long = 0L

    /**
     * True between onResume and onPause. The two command listeners read it to decide between
     * showing a notice here and posting the command over HermesEventBus.
     */
    private val isFront = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * Stays null until the scene chain ends and initNavHostFragment runs. handleIntent, the
     * pending-intent replay, onBackPressed and navigateUpTo all check it, so it also serves as the
     * signal that startup has finished.
     */
    var navController: NavController? = null
        private set
    /**
     * Receives the controller once, so observers that subscribe before navigation exists still get
     * it.
     */
    private val _navControllerLiveData = MutableLiveData<NavController>()
    val navControllerLiveData: LiveData<NavController> get() = _navControllerLiveData

    private val preloadHelper by viewModel<EditorGamePreloadViewModel>()

    // 防止重复请求
    private var isAlreadyRequest = false

    // token失效登出操作中
    private var isDoingLogout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Startup timing is recorded before super.onCreate, so mainShowTime marks the earliest
        // point of this activity.
        AppStartupTracker.begin("MainActivity", "onCreate")
        if (ColdLaunchTimer.trackingEnabled) {
            ColdLaunchTimer.mainShowTime = System.currentTimeMillis()
            timber.log.Timber.Forest.d("ColdAppLaunch onMainActCreate")
        }

        super.onCreate(savedInstanceState)

        if (PandoraToggle.getHide233()) {
            binding.flRoot.setBackgroundResource(R.drawable.splash_bg_custom)
        }
        // Scenes run in the order they are appended: legal, then lock, then cold splash ad, each
        // inflating its own view stub. Callbacks are attached and the chain is started only while
        // the dispatcher is not already stopped.
        sceneHelper = SceneDispatcher(this, savedInstanceState).apply {
            appendScene(LegalScene(binding.stubLegal))
            appendScene(LockScene(binding.stubLock))
            appendScene(ColdSplashAdScene(isColdLaunch, binding.stubAd))
            if (!stopped) {
                onBegin = {
                    if (ColdLaunchTimer.trackingEnabled) {
                        ColdLaunchTimer.splashShowTime = System.currentTimeMillis()
                        timber.log.Timber.Forest.d("ColdAppLaunch onSplashFragCreate")
                    }
                    ColdLaunchTimer.coldStartTime = System.currentTimeMillis()
                }
            }
            if (!stopped) {
                // This callback is where the real UI starts. The navigation host must be created
                // before the pending intent is replayed, because the replay does nothing while
                // navController is null.
                onAllEnded = {
                    if (ColdLaunchTimer.mainEndTime <= 0) {
                        // Written only while the value is still 0 or negative, so repeated calls
                        // keep the first end time.
                        ColdLaunchTimer.mainEndTime = System.currentTimeMillis()
                    }
                    if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.splashEndTime == 0L) {
                        ColdLaunchTimer.splashEndTime = System.currentTimeMillis()
                        timber.log.Timber.Forest.d(
                            "ColdAppLaunch onSplashFragGoMainFrag splash call go main cost:" +
                                    "${ColdLaunchTimer.splashEndTime - ColdLaunchTimer.splashShowTime}"
                        )
                    }
                    binding.flRoot.setBackgroundResource(R.color.white)
                    initNavHostFragment()
                    lifecycleScope.launch {
                        // By the time this coroutine runs, initNavHostFragment has already set
                        // navController synchronously, so the parked intent can be handled.
                        consumePendingIntentBeforeNotAgreeProtocolOrSplash()
                    }
                    lifecycleScope.launch { prepareAdAction() }
                    val friendlyView = binding.root.findViewWithTag<TextView>("tvHealth")
                    if (friendlyView != null) {
                        HealthTips.show(friendlyView)
                    }
                }
            }
            // 启动场景链
            if (!stopped) {
                // EndScene is appended last to terminate the chain. The chain is then started by
                // hand: set the current scene, fire onBegin and onSceneStarted, and enter the
                // first scene with the dispatcher's arguments.
                appendScene(SceneDispatcher.EndScene())
                currentScene = startScene
                onBegin()
                onSceneStarted(startScene)
                startScene.onEnter(arguments)
            }
        }

        // The content is laid out behind the status bar. The translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because Android applies statusBarColor only
        // under those conditions, which gives a fully transparent bar.
        window.apply {
            // 清除半透明状态栏标志
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // 设置状态栏背景色
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        // Needed for onTokenInvalid to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // On a normal launch the scenes are usually still running at this point, so this call only
        // parks the launch intent.
        handleIntent(intent)
        mainViewModel.postDeviceInfo()
        registerMgsInviteCommand()
        // Cleared only after ColdSplashAdScene has captured the true value, so only later activity
        // instances see false.
        isColdLaunch = false
        AppStartupTracker.end("MainActivity", "onCreate")
    }

    /**
     * Holds only the most recent intent. A second intent arriving before navigation exists
     * replaces the first, which is then never handled.
     */
    private var pendingIntentBeforeNotAgreeProtocolOrSplash: Intent? = null

    private fun consumePendingIntentBeforeNotAgreeProtocolOrSplash() {
        val intent = pendingIntentBeforeNotAgreeProtocolOrSplash
        // The pending intent is cleared only after it has been handled. Without a navController
        // this call is a no-op and the intent stays parked.
        if (intent != null && this.navController != null) {
            handleIntent(intent)
            pendingIntentBeforeNotAgreeProtocolOrSplash = null
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // Before the nav host exists, no destination can be opened, so the intent is kept for
        // consumePendingIntentBeforeNotAgreeProtocolOrSplash.
        if (this.navController == null) {
            this.pendingIntentBeforeNotAgreeProtocolOrSplash = intent
            return
        }
        val action = intent.getIntExtra(KEY_JUMP_ACTION, -1)
        mPackageNameFromGameBack = intent.getStringExtra(KEY_GAME_PACKAGE_NAME)
        when (action) {
            JUMP_TAB -> {
                // The extra key is a literal rather than a constant. NavBackPressedCallback sends
                // the same literal, so a rename must change both places.
                val itemId = intent.getIntExtra(
                    "KEY_BOTTOM_TAB_ITEM_ID",
                    MainBottomNavigationItem.HOME.itemId
                )
                mainViewModel.setSelectedItem(itemId)
                findNavHostFragment().apply {

                    // getBackStackEntry throws when main is not on the back stack. runCatching
                    // turns that into null, which leads to navigating to main. Otherwise the stack
                    // is popped down to main, keeping main itself.
                    if (
                        runCatching {
                            findNavController().getBackStackEntry(R.id.main)
                        }.getOrNull() == null
                    ) {
                        findNavController().navigate(R.id.main, null, null)
                    } else {
                        findNavController().popBackStack(R.id.main, false)
                    }
                }
            }
            JUMP_LOGIN -> {
                // When present, the extra must be a LoginSource, because the cast fails on any
                // other type. When absent, OTHER is used.
                val source = if (intent.hasExtra(KEY_LOGIN_SOURCE)) {
                    intent.getSerializableExtra(KEY_LOGIN_SOURCE) as LoginSource
                } else {
                    LoginSource.OTHER
                }
                val isTs = intent.getBooleanExtra(KEY_IS_TS, false)
                val tsGameId = intent.getLongExtra(KEY_FROM_GAME_ID, -1)
                val tsGamePackageName = intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME)
                findNavHostFragment().findNavController().navigate(
                    R.id.login,
                    LoginFragmentArgs(tsGamePackageName, isTs, tsGameId, R.id.gameDetail, source, null).toBundle()
                )
            }
            JUMP_REAL_NAME -> {
                // Defaults to 1 when the extra is absent.
                val isPop = intent.getIntExtra(KEY_FROM_REAL_NAME_PAGE, 1)
                findNavHostFragment().findNavController().navigate(
                    R.id.realName,
                    RealNameFragmentArgs(
                        intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME),
                        isPop,
                        -1,
                        true
                    ).toBundle(),
                    null
                )
            }
            JUMP_WEB -> {
                val title = intent.getStringExtra(KEY_TITLE)
                // KEY_URL is required: the url!! below throws if the intent lacks it.
                val url = intent.getStringExtra(KEY_URL)
                val isTs = intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME)
                WebNavigator.openWebPage(
                    WebNavigator.instance, findNavHostFragment(),
                    title,
                    url!!, false, null, isTs, false, false, null, 472
                )
            }
            // This branch requires the extra bundle, the source package and the
            // install-environment status, since each is force-unwrapped. The detail destination is
            // the card page if that toggle is on, else the in/out page, else the original page.
            JUMP_GAME_DETAIL_FROM_GAME -> {
                val bundle = intent.getBundleExtra(KEY_EXTRA_BUNDLE)
                val fromGameId = intent.getLongExtra(KEY_FROM_GAME_ID, -1)
                val fromGamePkg = intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME)
                val fromInstallEvnStatus = intent.getStringExtra(KEY_FROM_GAME_INSTALL_ENV_STATUS)
                val autoDownloadGame = intent.getBooleanExtra(KEY_DETAIL_AUTO_DOWNLOAD, false)
                val navFragment = findNavHostFragment()
                val finalBundle = bundle!!
                val finalFromGamePkg = fromGamePkg!!
                val finalFromInstallEvnStatus = fromInstallEvnStatus!!
                val detailFragmentId = if (PandoraToggle.isUseCardGameDetail()) {
                    R.id.card_game_detail
                } else if (PandoraToggle.isInAndOutToggle()) {
                    R.id.gameDetailInOut
                } else {
                    R.id.gameDetail
                }
                val toggle = PandoraToggle.isUseCardGameDetail() || PandoraToggle.isInAndOutToggle()
                // For the card and in/out pages, the original GameDetailFragmentArgs bundle is
                // re-read into a GameDetailArg. For the original page, the incoming bundle itself
                // is passed on, with the extras added below.
                val detailBundle = when (toggle) {
                    true -> {
                        val args = GameDetailFragmentArgs.fromBundle(finalBundle)
                        val arg = GameDetailArg().apply {
                            id = args.gId
                            args.resIdBean.also { bean ->
                                if (bean.gameType.isNullOrEmpty()) {
                                    bean.gameType = args.gId.toString()
                                }
                                resid = bean
                            }
                            cdnUrl = args.cdnUrl
                            packageName = args.packageName
                            iconUrl = args.iconUrl
                            displayName = args.displayName
                        }

                        if (PandoraToggle.isUseCardGameDetail()) {
                            val cardDetailFragArgs = CardGameDetailFragmentArgs(arg)
                            cardDetailFragArgs.toBundle()
                        } else {
                            val card2DetailFragArgs = GameDetailInOutFragmentArgs(arg)
                            card2DetailFragArgs.toBundle()
                        }
                    }
                    else -> finalBundle
                }

                // These four keys are added as plain bundle entries outside the generated Args
                // classes, on whichever bundle was chosen.
                detailBundle.putLong("fromGameId", fromGameId)
                detailBundle.putString("fromPkgName", finalFromGamePkg)
                detailBundle.putString("fromInstallEvnStatus", finalFromInstallEvnStatus)
                detailBundle.putBoolean("autoDownloadGame", autoDownloadGame)
                navFragment.findNavController().navigate(
                    detailFragmentId,
                    detailBundle,
                    null
                )
            }
            JUMP_SCAN_ID_CARD -> {
                val navFragment = findNavHostFragment()
                val requestCode = "default_id_card_scan_result"
                val isTs = intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME)
                val fromGameId = intent.getLongExtra(KEY_FROM_GAME_ID, -1)
                navFragment.setFragmentResultListener(requestCode) { _, _ -> }
                navFragment.findNavController().navigate(
                    R.id.id_card_scan,
                    IDCardScanFragmentArgs(
                        requestCode,
                        isTs,
                        intent.getBooleanExtra(KEY_IS_TS, false),
                        fromGameId
                    ).toBundle()
                )
            }

            // KEY_FROM_GAME_PACKAGE_NAME is required here; the !! throws without it.
            JUMP_PATRIARCH -> {
                val navFragment = findNavHostFragment()
                navFragment.findNavController().navigate(
                    R.id.parentalModelHome,
                    ParentalModelFragmentArgs(
                        intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME)!!
                    ).toBundle(),
                    null
                )
            }

            JUMP_QR_CODE -> {
                handleQrCode(intent)
            }

            JUMP_MY_SCREEN_RECORD -> {
                val navFragment = findNavHostFragment()
                navFragment.findNavController().navigate(
                    R.id.my_screen_record,
                    MyScreenRecordListFragmentArgs(
                        intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME),
                        intent.getLongExtra(KEY_FROM_GAME_ID, -1)
                    ).toBundle(),
                    null
                )
            }

            JUMP_SIMPLE_PLAYER -> {
                // KEY_URL is required and is passed on as the player's uri.
                val uri = intent.getStringExtra(KEY_URL)
                val title = intent.getStringExtra(KEY_TITLE)
                val navFragment = findNavHostFragment()
                navFragment.findNavController().navigate(
                    R.id.simple_player,
                    SimplePlayerFragmentArgs(
                        uri!!,
                        intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME),
                        showTitleBar = true,
                        title = title
                    ).toBundle(),
                    null
                )
            }

            JUMP_GAME_DETAIL -> {
                // The game id defaults to -1. This branch reads KEY_GAME_PACKAGE_NAME rather than
                // the KEY_FROM_ key, and the package name is required.
                val gameId = intent.getLongExtra(KEY_GAME_ID, -1)
                val packageName = intent.getStringExtra(KEY_GAME_PACKAGE_NAME)
                val navFragment = findNavHostFragment()
                GameDetailNavigation.`navigateToDetail$default`(
                    GameDetailNavigation.INSTANCE, navFragment,
                    gameId,
                    ResIdBean(),
                    packageName!!, null, null, null, null, false, false, false, false, false, 8176
                )
            }

            JUMP_MGS_INVITE -> {
                val info = intent.getSerializableExtra(KEY_MGS_INVITE_INFO)
                (info as? MgsInviteToMainInfo)?.let {
                    handleBeingInvited(it)
                }
            }

            JUMP_CHARGE -> {
                val navFragment = findNavHostFragment()
                // Like JUMP_GAME_DETAIL, this branch reads KEY_GAME_PACKAGE_NAME, not
                // KEY_FROM_GAME_PACKAGE_NAME.
                val isTs = intent.getStringExtra(KEY_GAME_PACKAGE_NAME)
                // The page URL comes from H5PageConfigManager, with the coinType=party query
                // appended.
                val url = "${get<H5PageConfigManager>().getPageUrl(69L)}?coinType=party"
                WebNavigator.openWebPage(
                    WebNavigator.instance, navFragment,
                    null,
                    url,
                    false,
                    null, isTs, false, false,
                    "ts", 208
                )
            }
            else -> {
                // Intents with no action, or an unknown one, are treated as deep links. The back
                // button is chosen first, then DeepLinkJumper opens the Uri. Clearing data
                // afterwards means a later pass over the same Intent object finds no Uri and does
                // not jump again.
                handleBackButton(intent.data)
                val navFragment = findNavHostFragment()
                intent.data?.let { DeepLinkJumper.INSTANCE.jumpToUri(this, navFragment, it, null) }
                intent.data = null
            }
        }
    }

    private fun findNavHostFragment(): NavHostFragment {
        // The cast throws when no NavHostFragment has been added yet. handleIntent reaches this
        // only after navController is set, and showDallaVel wraps the call in runCatching.
        return supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment
    }

    private fun handleBeingInvited(info: MgsInviteToMainInfo) {
        // Copies each field of the invite straight into MgsGameLauncher.launch; nothing is
        // transformed.
        val navFragment = findNavHostFragment()
        MgsGameLauncher.launch(
            navFragment,
            info.toPackageName,
            info.toGameId,
            info.roomInfo,
            info.source,
            info.joinMode,
            info.fromUuid
        )
    }

    private fun handleQrCode(intent: Intent) {
        val isTs = intent.getStringExtra(KEY_FROM_GAME_PACKAGE_NAME)
        // Converted to text, so an absent game id is passed to the scanner as "-1".
        val fromGameId = intent.getLongExtra(KEY_FROM_GAME_ID, -1).toString()
        val fromLabel = intent.getStringExtra(KEY_FROM_GAME_NAME)
        val navFragment = findNavHostFragment()

        val key = "key_request_scan_qrcode.from.mgs.game"

        // The listener is registered on the nav host's child fragment manager, under a key
        // separate from the home scan key, before the scanner is launched. The nav host fragment
        // is its lifecycle owner.
        navFragment.childFragmentManager.setFragmentResultListener(key, navFragment) { _, bundle ->
            val result = bundle.getString("scan.result", null)
            // 没有扫码结果时回到来源游戏
            if (result == null && !isTs.isNullOrEmpty()) {
                VirtualCore.resumeOrLaunchApp(isTs)
                return@setFragmentResultListener
            }
            // A null result with no source package does nothing. Any non-null result goes through
            // the same dispatch as the home scan.
            if (result != null) dispatchQRCodeFunc(result)
        }
        QrCodeScanLauncher.instance.scanWithCameraPermission(
            this,
            navFragment,
            key,
            isTs,
            fromGameId,
            fromLabel
        )
    }

    private fun dispatchQRCodeFunc(result: String) {
        val qrHandler = get<LinkRouter>()

        // LinkRouter decides which callback fits the scanned text. Each callback below navigates
        // on its own.
        qrHandler.dispatchResult(
            result, object : MgsShareListener {
                override fun onDelay(gameId: Long) {
                    // 若result能解析出游戏Id，则直接跳游戏详情
                    GameDetailNavigation.`navigateToDetail$default`(GameDetailNavigation.INSTANCE, findNavHostFragment(), gameId, ResIdBean(), "", null, null, null, null, false, false, false, false, false, 8176)
                }

                override fun onCodeGenerated(uuid: String) {
                    // 若result里含有uuid，则拿出来去查好友资料
                    if (uuid.isNotEmpty()) {
                        val navFragment = findNavHostFragment()
                        if (PandoraToggle.isOpenGameCircle()) {
                            CommunityNavigator.INSTANCE.navigateToCircleHomepage(navFragment, uuid)
                        } else {
                            navFragment.findNavController().navigate(
                                R.id.dialog_user_info,
                                UserInfoDialogArgs(
                                    uuid,
                                    true
                                ).toBundle()
                            )
                        }
                    }
                }

                override fun onShareResult(result: MgsGameShareResult?) {
                    // 若result表明是MGS分享出来的，则可能带有MgsGameShareInfo
                    result?.content?.let { info ->
                        MgsGameLauncher.launch(
                            findNavHostFragment(),
                            info.packageName ?: "",
                            info.gameId ?: "",
                            MgsBriefRoomInfo(0, info.roomIdFromCp, 0, null, info.roomShowNum, 0, null),
                            "source_scan",
                            0,
                            info.fromUuid
                        )
                    }
                }

                override fun onShareUrl(url: String) {
                    // 链接暂不处理
                }

                override fun onFailed(content: String) {

                }
            }
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // firstFrameTime is recorded once, on the first focus gain while cold-launch tracking is
        // on.
        if (hasFocus && ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.firstFrameTime == 0L) {
            ColdLaunchTimer.firstFrameTime = System.currentTimeMillis()
            timber.log.Timber.Forest.d(
                "ColdAppLaunch onMainActWindowFocus main act cost:" +
                        "${ColdLaunchTimer.firstFrameTime - ColdLaunchTimer.mainShowTime}"
            )
        }
        // Each focus change starts its own 5-second delayed check. The hasFocus tested afterwards
        // is the value captured at launch, so a launch triggered by losing focus does nothing
        // after the delay.
        viewBindingLifecycleOwner().lifecycleScope.launch {
            delay(5 * 1000L)
            if (hasFocus && !isAlreadyRequest) {
                if (PandoraToggle.isInviteUserFunc() && !LockManager2.isLocked()) {
                    isAlreadyRequest = true
                    val clipboardManager: ClipboardManager? = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                    val clipData = clipboardManager?.takeIf {
                        it.hasPrimaryClip()
                    }?.primaryClip
                    // Only the first clip item is read, as text. A missing clipboard, empty clip
                    // or non-text item all give "".
                    val clipDataText = clipData?.takeIf { data ->
                        data.itemCount > 0
                    }?.getItemAt(0)?.text?.toString() ?: ""
                    val p = Pattern.compile(CODE_PROOF_RULE)
                    val m = p.matcher(clipDataText)
                    // Text that does not match CODE_PROOF_RULE is reported as "", so the report is
                    // still sent when no valid code is present. For example, "AB3CD9Z" is sent as
                    // is, and "hello" is sent as "".
                    val realClipDataText = when {
                        m.matches() -> {
                            clipDataText
                        }

                        else -> {
                            ""
                        }
                    }
                    mainViewModel.reportActivityInfo(realClipDataText, getUA())
                }
            }
        }
    }

    private fun setWhiteBackground() {
        val color = ContextCompat.getColor(this, R.color.white)
        val background = window?.decorView?.background
        // The decor background is replaced only when it is not already a white ColorDrawable, so
        // repeated returns to main do not reset it each time.
        if (background == null || background !is ColorDrawable || background.color != color) {
            window?.decorView?.background = ColorDrawable(color)
            binding.root.setBackgroundResource(R.color.white)
        }
    }

    private suspend fun logoutWhenTokenInvalid(tokenIsNullOrEmpty: Boolean) {
        timber.log.Timber.Forest.e("tokenInterceptor logoutWhenTokenInvalid tokenIsNullOrEmpty:$tokenIsNullOrEmpty")
        // The checks run in order. An empty-token event is ignored, and an event arriving during a
        // logout is dropped, before the flag is set.
        if (tokenIsNullOrEmpty) {
            return
        }
        if (isDoingLogout) {
            // 正在退出
            return
        }
        isDoingLogout = true
        val accountInteractor = get<AccountInteractor>()
        // 这里要记住当前的登录态
        val realLogin = accountInteractor.isLoggedInUser()
        //先退出
        accountInteractor.logout(true).asLiveData().observe(this@MainActivity) {
            when (it) {
                is FailedState -> {
                    isDoingLogout = false
                    ToastUtils.showShortToast(this@MainActivity, it.message)
                    timber.log.Timber.Forest.d("tokenInterceptor 退出登录失败 realLogin：$realLogin")
                }

                is SuccessLogoutState -> {
                    isDoingLogout = false
                    timber.log.Timber.Forest.d("tokenInterceptor 退出登录成功 realLogin：$realLogin")
                    // The expiry dialog appears only for a user who was logged in before the
                    // logout. Otherwise the logout stays silent.
                    if (realLogin) {
                        showNoticeTokenInvalidDialog(accountInteractor)
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. The work is launched in lifecycleScope because the logout
     * routine suspends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenInvalid(event: TokenInvalid) {
        lifecycleScope.launch {
            logoutWhenTokenInvalid(event.tokenIsNullOrEmpty)
        }
    }

    /**
     * Kept as a property so that the instance passed to addListener is the same one onDestroy
     * removes by identity. A fresh lambda there would not be found.
     */
    private val mgsInviteCmdListener: suspend (CmdMgsInviteDataMessage) -> Unit = { cmd ->
        timber.log.Timber.tag("leownnnn").d("this is $this, isFront: ${isFront.get()}")
        if (!isFront.get()) {
            // 没在前端，小游戏进程发送指令
            HermesEventBus.getDefault().post(cmd.content)
        } else {
            // 在前端直接在mgs进程显示悬浮窗
            showDallaVel("unit_invite", cmd.content)
        }
    }

    private val sendFriendAskCmdListener: suspend (CmdSendFriendAskMessage) -> Unit = { cmd ->
        timber.log.Timber.tag("leownnnn").d("this is $this, isFront: ${isFront.get()}")
        if (!isFront.get()) {
            // 没在前端，小游戏进程发送指令
            HermesEventBus.getDefault().post(cmd.content)
        } else {
            // 在前端直接在mgs进程显示悬浮窗
            showDallaVel("send_friend_ask", cmd.content)
        }
    }

    /**
     * Each command name gets a Gson parser for its message class, and each listener is keyed by
     * that class's Type. onDestroy looks up the same TypeToken types. Every onCreate adds this
     * instance's listeners.
     */
    private fun registerMgsInviteCommand() {
        CommandMessageRegistry.registerParser(
            "unit_invite",
            CommandMessageRegistry.GsonMessageParser<CmdMgsInviteDataMessage>(CmdMgsInviteDataMessage::class.java)
        )
        CommandMessageRegistry.addListener(
            object : TypeToken<CmdMgsInviteDataMessage>() {}.type,
            mgsInviteCmdListener
        )

        CommandMessageRegistry.registerParser(
            "send_friend_ask",
            CommandMessageRegistry.GsonMessageParser<CmdSendFriendAskMessage>(CmdSendFriendAskMessage::class.java)
        )
        CommandMessageRegistry.addListener(
            object : TypeToken<CmdSendFriendAskMessage>() {}.type,
            sendFriendAskCmdListener
        )
    }

    private fun showDallaVel(type: String, data: Any?) {
        // When no nav host exists yet, the failed lookup is caught and the notice is skipped.
        runCatching {
            findNavHostFragment()
        }.getOrNull()
            ?.let {
                get<DallaVelInteractor>().showTypedNotice(
                    this@MainActivity, this@MainActivity,
                    it, type, data, null, false
                )
            }
            ?: return
    }

    private fun showNoticeTokenInvalidDialog(accountInteractor: AccountInteractor) {
        val builder = SimpleDialogFragment.Builder(null)
        builder.setContent("您的登录信息已失效，请重新登录。")
        builder.setLeftBtn(showLeftBtn = false)
        builder.setRightBtn("去登录")
        builder.setOnRightClick {
            // The login state is checked again at click time, and the login page opens only if the
            // user is still logged out.
            if (!accountInteractor.isLoggedInUser()) {
                findNavHostFragment().findNavController().navigate(
                    R.id.login, LoginFragmentArgs("", false, 0L, R.id.main, LoginSource.OTHER, null).toBundle()
                )
            }
        }
        builder.show(this, "showNoticeTokenInvalidDialog")
    }

    @Deprecated("Deprecated in Java")
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result that involves a location permission restarts the location lock, whether or
        // not the permission was granted.
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            val permissionString = permissions.contentToString()
            val grantResultsString = grantResults.contentToString()
            timber.log.Timber.Forest.e(
                "DALRARIA-LockController " +
                        "onRequestPermissionsResult " +
                        "requestCode:$requestCode " +
                        "permissions:$permissionString " +
                        "grantResults:$grantResultsString"
            )
            LockManager2.startLocationLock(null, false, 15000L)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one. It is then handled like a launch
        // intent, including being parked if navigation is not ready.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        AppStartupTracker.begin("MainActivity", "onResume")
        super.onResume()
        isFront.set(true)
        val spaceManagementInteractor: SpaceManagementInteractor = get()
        // Space cleanup runs only when the toggle is on, no cleanup is running, a game paused less
        // than 3000 ms ago, and the last cleanup was at least 6000 ms ago. For example, a game
        // paused 1.2 s ago with the last cleanup 10 s ago triggers cleanSpace.
        if (PandoraToggle.isSpaceManagementOpen() && !spaceManagementInteractor.running.get()) {
            if (System.currentTimeMillis() - get<DataStores>().getSettingsStore().lastPlayGameActivityPausedTimestamp2 > 3000L) {
                timber.log.Timber.Forest.d("onMainPageResume 游戏pause 时间间隔大于3s， 不算是退出游戏")
            } else if (System.currentTimeMillis() -
                get<DataStores>().getPlayedGameStore().getLastSpaceManagementTimestamp() < 6000L
            ) {
                timber.log.Timber.Forest.d("onMainPageResume 检查间隔小于一分钟")
            } else {
                val app = application
                // Runs on GlobalScope with the application object, so the cleanup is not tied to
                // this activity's lifecycle.
                GlobalScope.launch {
                    spaceManagementInteractor.cleanSpace(app)
                }
            }
        }
        AppStartupTracker.end("MainActivity", "onResume")
    }

    override fun onPause() {
        super.onPause()
        isFront.set(false)
        // The first pause ends cold-launch measurement; none of the ColdLaunchTimer marks guarded
        // by this flag are recorded after it.
        ColdLaunchTimer.trackingEnabled = false
    }

    private fun initNavHostFragment() {
        // commitNowAllowingStateLoss adds the fragment synchronously, so its navController can be
        // read right after. setViewNavController lets views look the controller up through the
        // container view.
        val navHostFragment = NavHostFragment.create(R.navigation.root)
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commitNowAllowingStateLoss()
        Navigation.setViewNavController(binding.navHostFragment, navHostFragment.navController)
        navController = navHostFragment.navController
        _navControllerLiveData.value = navController
        val scanKey = QRCodeScanFragment.KEY_HOME_REQUEST_SCAN_QRCODE
        // The home scan result listener is registered here, with the activity as lifecycle owner,
        // because the nav host's child manager exists only from this point.
        navHostFragment.childFragmentManager.setFragmentResultListener(scanKey, this, ResultBinder(scanKey, this, 1))

        val navController = navHostFragment.navController
        // The callback starts disabled. The destination listener enables it for every non-dialog
        // destination, so on a dialog, back falls through to the default dispatcher handling.
        val callback = NavBackPressedCallback(navController, this)
        onBackPressedDispatcher.addCallback(this, callback)
        val fragmentNavigator =
            navController.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java)
        // A throwaway destination is created only to read the dialog navigator's name, which is
        // then compared on every destination change.
        val dialogFragmentDestinationName = fragmentNavigator.createDestination().navigatorName

        navController.addOnDestinationChangedListener { _, destination, _ ->
            callback.isEnabled = destination.navigatorName != dialogFragmentDestinationName
            if (destination.id == R.id.main) {
                setWhiteBackground()
            }
        }

    }

    private fun handleBackButton(uri: Uri?) {
        if (uri == null) return
        // Only the "/main/main" path is checked. Substrings are matched in order and the first
        // match wins; for example, a query containing "xs" shows main_back_xs even if it also
        // contains "ks".
        if (uri.path == "/main/main") {
            val query = uri.query ?: ""
            when {
                query.contains("baidu") -> mainViewModel.showBackButton(getString(R.string.main_back_bd))
                query.contains("kuaishou") -> mainViewModel.showBackButton(getString(R.string.main_back_ks))
                query.contains("aqy") -> mainViewModel.showBackButton(getString(R.string.main_back_aqy))
                query.contains("xs") -> mainViewModel.showBackButton(getString(R.string.main_back_xs))
                query.contains("ks") -> mainViewModel.showBackButton(getString(R.string.main_back_ks))
                query.contains("bdf") -> mainViewModel.showBackButton(getString(R.string.main_back_bd))
                query.contains("bds") -> mainViewModel.showBackButton(getString(R.string.main_back_bd))
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Scene callbacks are emptied and the dispatcher is marked stopped and ended before
        // super.onDestroy. Any later call to those callbacks therefore does nothing, instead of
        // building a nav host on a destroyed activity.
        sceneHelper.apply {
            onBegin = {}
            onSceneStarted = {}
            onAllEnded = {}
            stopped = true
            ended = true
        }
        super.onDestroy()
        isDoingLogout = false
        // 移除指令监听
        val listeners = CommandMessageRegistry.listeners
        // Removal happens under the registry's listener map lock and by lambda identity. The
        // parsers added in registerMgsInviteCommand stay registered.
        synchronized(listeners) {
            val inviteList = listeners[object : TypeToken<CmdMgsInviteDataMessage>() {}.type]
            if (inviteList != null) {
                @Suppress("UNCHECKED_CAST")
                (inviteList as MutableList<Any?>).remove(mgsInviteCmdListener)
            }
            val friendAskList = listeners[object : TypeToken<CmdSendFriendAskMessage>() {}.type]
            if (friendAskList != null) {
                @Suppress("UNCHECKED_CAST")
                (friendAskList as MutableList<Any?>).remove(sendFriendAskCmdListener)
            }
        }
    }

    fun checkClickBackPressed() {
        timber.log.Timber.Forest.d("MainSceneHelper checkClickBackPressed")
        // Two presses within 2000 ms exit. For example, a toast at 10,000 ms and a press at 11,500
        // ms (1,500 apart) go to the home screen and finish. A press at 12,600 ms (2,600 apart)
        // shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastPressedTime < 2000) {
            gotoHomeLauncher()
            finish()
        } else {
            lastPressedTime = System.currentTimeMillis()
            ToastUtils.showShortToast(applicationContext, "再点一次退出")
        }
    }

    private fun getUA(): String {
        // A WebView is built only to read the default user-agent string for the invite report.
        val webView = WebView(this)
        webView.layout(0, 0, 0, 0)
        val ua = webView.settings.userAgentString
        timber.log.Timber.Forest.e("APP_UA ua=$ua")
        return ua
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        timber.log.Timber.Forest.d("MainSceneHelper navigateUpTo")
        // Delegates to the nav graph once it exists. Before that, the platform's default
        // up-navigation is used.
        val navController = navController ?: return super.navigateUpTo(upIntent)

        return navController.navigateUp()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 依次遍历各场景
        var scene: MainScene? = sceneHelper.startScene
        while (scene != null) {
            scene = scene.next
        }
    }

    override fun onBackPressed() {
        timber.log.Timber.Forest.d("MainSceneHelper onBackPressed")
        // Back is ignored entirely while the startup scenes run, because navController is still
        // null.
        if (navController == null) return
        super.onBackPressed()
    }

    private fun gotoHomeLauncher() {
        val home = Intent()
        home.action = Intent.ACTION_MAIN
        home.addCategory(Intent.CATEGORY_HOME)
        // If no home screen can be started, the process exits instead.
        try {
            startActivity(home)
        } catch (e: Throwable) {
            e.printStackTrace()
            exitProcess(0)
        }
    }

    /**
     * Handles back for non-dialog destinations. Main with nothing below it asks for a double
     * press. An entry that has a previous entry is popped, unless it carries the ad source
     * argument, in which case the recharge page opens and the activity finishes. Any other case
     * relaunches MainActivity with a JUMP_TAB intent for the home tab.
     */
    private class NavBackPressedCallback(
        private val it: NavController,
        private val thisActivity: MainActivity
    ) : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val currentId = it.currentBackStackEntry?.destination?.id
            val previousId = it.previousBackStackEntry?.destination?.id
            when {
                currentId == R.id.main && previousId == null -> {
                    thisActivity.checkClickBackPressed()
                }
                else -> {
                    if (it.currentBackStackEntry?.destination?.id != null &&
                        it.previousBackStackEntry?.destination?.id != null
                    ) {
                        // A missing argument is compared as "", so only an exact VALUE_AD_SOURCE
                        // value takes this path.
                        if ((it.currentBackStackEntry?.arguments?.get("gamePackageName") ?: "") == VALUE_AD_SOURCE) {
                            thisActivity.apply {
                                adFreeInteractor.openRechargePage(this)
                                finish()
                            }
                        } else {
                            it.popBackStack()
                        }
                    } else {
                        // With CLEAR_TOP and JUMP_TAB, handleIntent either navigates to main or
                        // pops back to it.
                        Intent(thisActivity, MainActivity::class.java).also { intent ->
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra(KEY_JUMP_ACTION, JUMP_TAB)
                            intent.putExtra("KEY_BOTTOM_TAB_ITEM_ID", MainBottomNavigationItem.HOME.itemId)
                            thisActivity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
