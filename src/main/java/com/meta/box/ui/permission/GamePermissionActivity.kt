/*
 * A transparent, untouchable activity that asks for runtime permissions on behalf of a running
 * game, then hands off to screen recording or to ID card scanning. start() packs the game's
 * package name, id, name, TS flag and a logic-from code into an intent and opens the activity from
 * the application context. onCreate copies the extras into fields, registers the screen-capture
 * result launcher, then branches on the logic-from code. The camera branch opens MainActivity. The
 * storage and audio branches run checkRecordUserPermit, which reuses an existing grant or asks for
 * system capture consent, and then broadcasts a record request. Analytics events record each
 * outcome, and these paths finish the activity when done.
 */
package com.meta.box.ui.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Pandora
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import app.analytics2.EventNames
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.kv.DataStores
import logging.Logger2
import org.koin.core.context.GlobalContext
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import permit.ScreenRecordPermit
import app.realname.RealNameManager
import screenrecord.AppNameLoader
import screenrecord.RecordPathManager
import screenrecord.ScreenRecordReceiver
import screenrecord.ScreenRecorder
import app.util2.ToastUtils

/**
 * @des 申请权限
 *
 */
class GamePermissionActivity : AppCompatActivity() {

    val metaKV: DataStores by GlobalContext.get().inject()

    companion object {
        // Intent extra keys; KEY_LOGIC_FROM selects the branch in onCreate, and the others are
        // read back in handIntent, goIdCardScan and sendStartBroadCast.
        const val KEY_PACKAGE_NAME = "key_package_name"
        const val KEY_LOGIC_FROM = "KEY_LOGIC_FROM"
        const val KEY_GAME_ID = "KEY_GAME_ID"
        const val KEY_IS_TS = "KEY_IS_TS"
        const val KEY_GAME_NAME = "KEY_GAME_NAME"
        // Values for KEY_LOGIC_FROM. onCreate defaults a missing extra to 1, so an intent without
        // it runs the camera/ID card flow.
        const val LOGIC_FROM_ID_CARD_SCAN = 1  //正常跳转
        const val LOGIC_FROM_SCREEN_RECORD = 2 //从游戏内录屏
        const val LOGIC_FROM_SCREEN_RECORD_AUDIO = 3 //从游戏内开启录制声音功能


        // The intent is started from the application held by RealNameManager rather than an
        // Activity, so NEW_TASK is required. If that application is null, the ?. call skips the
        // launch without any signal.
        fun start(
            packageName: String,
            isTS: Boolean,
            gameID: Long,
            gameName: String?,
            logicFrom: Int
        ) {
            val app = RealNameManager.application
            val i = Intent(app, GamePermissionActivity::class.java)
            Logger2.log("TEST permission")
            i.putExtra(KEY_PACKAGE_NAME, packageName)
            i.putExtra(KEY_LOGIC_FROM, logicFrom)
            i.putExtra(KEY_GAME_ID, gameID)
            i.putExtra(KEY_IS_TS, isTS)
            // The name is put only when non-null; handIntent turns an absent name into an empty
            // string.
            if (gameName != null) {
                i.putExtra(KEY_GAME_NAME, gameName)
            }
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            app?.startActivity(i)
        }
    }

    /**
     * -1 marks a missing game id and is what the analytics params report in that case.
     */
    private var mGameId = -1L
    private var mPackageName: String? = null
    private var mGameName: String? = null
    /**
     * Assigned in onCreate before any branch runs, so checkRecordUserPermit can always launch it.
     */
    private lateinit var mlauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup comes before super.onCreate because requestFeature must run before any
        // content is set. FLAG_NOT_TOUCHABLE lets touches pass through to the game underneath.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Fields are filled first so the launcher callback and every branch see the game id,
        // package name and game name.
        handIntent()
        // Registration happens in onCreate, before the activity is started, as the result API
        // requires. RESULT_OK passes the capture consent on to afterGotUserPermit; any other code
        // shows a refusal toast and finishes.
        mlauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val params = mapOf("gameid" to mGameId, "result" to "通过")
                    Pandora.instance.newEvent(EventNames.eventGameRecordApplyUserPermitResult)
                        .putParams(params)
                        .send()
                    afterGotUserPermit(result.resultCode, result.data)
                } else {
                    val params = mapOf("gameid" to mGameId, "result" to "拒绝")
                    Pandora.instance.newEvent(EventNames.eventGameRecordApplyUserPermitResult)
                        .putParams(params)
                        .send()
                    ToastUtils.showShortToast(this, "您拒绝了录屏的申请，无法录屏")
                    finish()
                }
            }
        // Codes other than 1, 2 or 3 match no branch and leave the activity open.
        when (intent.getIntExtra(KEY_LOGIC_FROM, 1)) {
            LOGIC_FROM_ID_CARD_SCAN -> doIDCardGuardByPermission()
            LOGIC_FROM_SCREEN_RECORD -> doScreenRecordByPermission()
            LOGIC_FROM_SCREEN_RECORD_AUDIO -> doScreenRecordAudio()
        }
    }

    /**
     * Copies the game fields into ScreenRecorder's static state and starts loading app names in
     * the background. It then broadcasts the record request, which also finishes the activity. The
     * consent code and data are stored only when both are given. On the reuse path they are null,
     * so ScreenRecorder keeps whatever it already holds.
     */
    private fun afterGotUserPermit(resultCode: Int? = null, data: Intent? = null) {
        ScreenRecorder.delayMillis = mGameId
        ScreenRecorder.eventLabel = mPackageName.orEmpty()
        ScreenRecorder.defaultName = mGameName.orEmpty()
        // GlobalScope is used because the activity finishes right after this call and its own
        // scope would be cancelled.
        GlobalScope.launch { AppNameLoader.load() }
        Logger2.log("my_record 允许录屏后开始录屏功能,resultCode:$resultCode,data:$data")
        if (resultCode != null && data != null) {
            ScreenRecorder.resultCode = resultCode
            ScreenRecorder.resultData = data
        }
        sendStartBroadCast()
    }

    /**
     * A non-null ScreenRecordPermit.grantResult counts as prior consent and skips the system
     * dialog. Otherwise the capture intent goes through mlauncher, and the result arrives in the
     * callback registered in onCreate.
     */
    private fun checkRecordUserPermit() {
        if (ScreenRecordPermit.grantResult != null) {
            afterGotUserPermit()
            return
        }
        // When no intent is available, the failure event is sent and the host finishes.
        val captureIntent = ScreenRecorder.createCaptureIntent(this)
        if (captureIntent != null) {
            // Launching can throw. The failure is reported as a permit result with its own reason,
            // and the activity finishes.
            try {
                val params = mapOf("gameid" to mGameId)
                Pandora.instance.newEvent(EventNames.eventGameRecordStartApplyUserPermit)
                    .putParams(params)
                    .send()
                mlauncher.launch(captureIntent)
            } catch (e: Throwable) {
                val params = mapOf("gameid" to mGameId, "result" to "发起录屏授权intent异常")
                Pandora.instance.newEvent(EventNames.eventGameRecordApplyUserPermitResult)
                    .putParams(params)
                    .send()
                Logger2.log("start screenRecord permission error $e")
                finish()
            }

        } else {
            val params = mapOf("gameid" to mGameId, "result" to "获取录屏授权Intent为空")
            Pandora.instance.newEvent(EventNames.eventGameRecordApplyUserPermitResult)
                .putParams(params)
                .send()
            finish()
        }
    }

    /**
     * Asks for the camera group. A denial shows a tip and finishes. A grant logs the scan page
     * event and opens the scan flow through MainActivity before finishing.
     */
    private fun doIDCardGuardByPermission() {
        PermissionRequest2.Builder(this).apply {
            addPermissionGroups(PermissionType.CAMERA)
            onDenied {
                showIdCardPermissionRequireDialog()
            }
            onGranted {
                Pandora.instance.newEvent(EventNames.eventIdCardScanPageShow)
                    .putParam("type", 0).send()
                goIdCardScan()
                finish()
            }
        }.launch()

    }

    private fun doScreenRecordAudio() {
        PermissionRequest2.Builder(this).apply {
            addPermissionGroups(PermissionType.RECORD_AUDIO)
            rationaleEnabled = true
            onDenied {
                ToastUtils.showShortToast(this@GamePermissionActivity, "权限获取失败，无法开启录制声音功能")
                finish()
            }
            onGranted {
                // Recording is marked on for this game before capture consent is checked.
                RecordPathManager.INSTANCE.setRecording(true, mGameId)
                checkRecordUserPermit()
            }
        }.launch()
    }

    /**
     * The start event is sent before the request so each result event that follows pairs with it.
     */
    private fun doScreenRecordByPermission() {
        val params = mapOf("gameid" to mGameId)
        Pandora.instance.newEvent(EventNames.eventGameRecordStartApplyPermission)
            .putParams(params)
            .send()
        PermissionRequest2.Builder(this).apply {
            addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
            onDenied {
                val params = mapOf("gameid" to mGameId, "result" to "拒绝")
                Pandora.instance.newEvent(EventNames.eventGameRecordApplyPermissionResult)
                    .putParams(params)
                    .send()
                ToastUtils.showShortToast(this@GamePermissionActivity, "权限获取失败，无法录屏")
                finish()
            }
            onGranted {
                val params = mapOf("gameid" to mGameId, "result" to "通过")
                Pandora.instance.newEvent(EventNames.eventGameRecordApplyPermissionResult)
                    .putParams(params)
                    .send()
                checkRecordUserPermit()
            }

        }.launch()
    }

    /**
     * Reads the extras straight from the intent; here a missing game id becomes 0, not the -1 held
     * in mGameId. CLEAR_TOP brings an existing MainActivity forward with these jump extras.
     */
    private fun goIdCardScan() {
        val packageName = intent.getStringExtra(KEY_PACKAGE_NAME)
        val gameId: Long? = intent.getLongExtra(KEY_GAME_ID, 0)
        val isTs = intent.getBooleanExtra(KEY_IS_TS, false)
        val context: Context? = RealNameManager.application
        if (context != null) {
            val i = Intent(context, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // An application context is not an Activity, so NEW_TASK is needed for it to start
            // MainActivity.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            i.putExtra("KEY_JUMP_ACTION", 6)
            i.putExtra("KEY_FROM_GAME_ID", gameId)
            i.putExtra(KEY_IS_TS, isTs)
            i.putExtra("KEY_FROM_GAME_PACKAGE_NAME", packageName)
            i.putExtra("KEY_FROM_REAL_NAME_PAGE", 1010)
            context.startActivity(i)
        }
    }

    /**
     * orEmpty makes both string fields non-null once this has run.
     */
    private fun handIntent() {
        mGameId = intent.getLongExtra(KEY_GAME_ID, -1L)
        mPackageName = intent.getStringExtra(KEY_PACKAGE_NAME).orEmpty()
        mGameName = intent.getStringExtra(KEY_GAME_NAME).orEmpty()
    }

    //发送录屏请求
    private fun sendStartBroadCast() {
        val packageName = intent.getStringExtra(KEY_PACKAGE_NAME).orEmpty()
        // Passes the game's package name to ScreenRecordReceiver. This activity's work then ends,
        // so it finishes.
        ScreenRecordReceiver.sendRecordIntent(
            0,
            packageName,
            null,
            true
        )
        finish()
    }

    /**
     * Reports the missing camera permission as a toast, logs that the prompt was shown, and closes
     * the activity.
     */
    private fun showIdCardPermissionRequireDialog() {
        ToastUtils.showShortToast(this, resources?.getString(R.string.real_name_scan_permission_tip))
        Pandora.instance.newEvent(EventNames.eventIdCardScanCameraDialogShow)
            .putParam("type", 0).send()
        finish()
    }

}
