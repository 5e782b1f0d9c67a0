/*
 * Process-wide screen recording controller: when first used, it resolves its dependencies from
 * Koin, creates its record directories and subscribes to the event bus. User actions reach onEvent
 * in the main process only. Action 1 starts recording, 2 stops and saves, and 3 and 4 unmute or
 * mute the microphone. Starting copies screen metrics into RecordState, gets a
 * MediaProjectionManager, restores the projection from resultCode and resultData, then asks
 * RecordState to start. Stopping tears down the MediaRecorder and hands the output file to
 * SaveRecordTask. Progress is broadcast through sendState as status codes 1 to 5.
 */
package screenrecord

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.PermissionChecker
import api.MetaApiService
import app.analytics.Pandora
import app.analytics2.EventNames
import app.kv.DataStores
import app.util2.FileUtils
import app.util2.ProcessUtil
import app.util2.ToastUtils
import com.meta.box.data.model.event.ScreenRecordUserActionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import recorder.RecordState
import org.greenrobot.eventbus.Subscribe
import xiaofei.library.hermes.eventbus.HermesEventBus
import java.io.File

@SuppressLint("StaticFieldLeak")
object ScreenRecorder {

    /**
     * These three are resolved from the Koin global context while the object initializes, so Koin
     * must already be started when ScreenRecorder is first accessed.
     */
    val appContext: Context = GlobalContext.get().get()
    val appInfoRepository: MetaApiService = GlobalContext.get().get()
    val settings: DataStores = GlobalContext.get().get()
    val recordToken = RecordToken()
    /**
     * Destination folder that SaveRecordTask moves finished files into. It is assigned once, in
     * init.
     */
    val rootDirPath: String

    var projectionManager: MediaProjectionManager? = null
    /**
     * These defaults hold only until updateScreenMetrics overwrites them with the real display
     * values.
     */
    var screenWidth = 1080
    var screenHeight = 720
    var screenDensity = 294
    @JvmField var mediaScanner: MediaScannerConnection? = null
    var resultData: Intent? = null
    var resultCode: Int? = null
    /**
     * AppNameLoader passes this as the version key for the app-info lookup; when it is null, the
     * label falls back to defaultName.
     */
    var delayMillis: Long? = null
    var eventLabel: String? = null
    var defaultName: String? = null

    /**
     * Forwards a status to ScreenRecordReceiver with eventLabel, replacing a null label before
     * sending. The statuses used are 1 before start, 2 started, 3 start failed, 4 stopping and 5
     * saved.
     */
    fun sendState(status: Int, saveFilePath: String? = null, showDialog: Boolean = true) {
        ScreenRecordReceiver.sendRecordIntent(status, eventLabel ?: "", saveFilePath, showDialog)
    }

    init {
        timber.log.Timber.Forest.e("ScreenRecordInteractor init")

        // recordDir is a fixed subfolder under the storage root and becomes RecordState.saveDir,
        // while rootDirPath is the save destination. Both are created up front.
        val recordDir = RecordPathManager.INSTANCE.getStorageRoot(appContext) + File.separator + "233record" + File.separator
        rootDirPath = RecordPathManager.INSTANCE.getRecordDir(appContext)
        FileUtils.ensureDir(rootDirPath)
        FileUtils.ensureDir(recordDir)
        RecordState.saveDir = recordDir
        // Registering here lets onEvent receive ScreenRecordUserActionEvent posts. It happens
        // once, the first time the object is used.
        HermesEventBus.getDefault().register(this)
    }

    /**
     * Checks the microphone permission, keeps the stored audio preference consistent with it, and
     * sets the mic mute state from that preference.
     */
    fun checkAudioPermission(): Boolean {
        val isGranted = setOf(Manifest.permission.RECORD_AUDIO).all { permission ->
            PermissionChecker.checkSelfPermission(
                appContext, permission
            ) == PermissionChecker.PERMISSION_GRANTED
        }

        // A stored opt-in for audio is cleared whenever the permission is missing, so the
        // preference cannot stay on without the grant.
        if (settings.permissionStore.recordAudio && !isGranted) {
            settings.permissionStore.recordAudio = false
        }

        if (isGranted) {
            // With the grant, the mic is muted exactly when the user has not opted into audio:
            // recordAudio false gives muted true.
            val muted = settings.permissionStore.recordAudio.not()
            setMicMuted(muted)
        }

        // onEvent passes this result straight to RecordState.startRecording.
        return isGranted
    }

    /**
     * Rebuilds a MediaProjection from the stored resultCode and resultData and stores it in
     * RecordState. It does nothing unless both values and projectionManager are present.
     */
    fun restoreMediaProjection() {
        timber.log.Timber.Forest.d("my_record 设置录屏参数,resultCode:$resultCode data:$resultData")
        // The values are copied into locals so the null checks smart-cast, since the properties
        // are mutable vars.
        val resultCode = resultCode
        val resultData = resultData
        if (resultCode != null && resultData != null) {
            val mediaProjection =
                projectionManager?.getMediaProjection(resultCode, resultData)
            timber.log.Timber.Forest.d("setMediaProject $mediaProjection")
            // A null projection leaves RecordState unchanged, so any projection it already holds
            // stays in place.
            mediaProjection?.let {
                RecordState.mediaProjection = it
            }
        }
    }

    fun updateScreenMetrics(context: Context) {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        this.screenDensity = metrics.densityDpi;
        // Each side takes the larger of the window metrics and the real display size. For example,
        // a metrics height of 2210 with a real height of 2340 gives 2340.
        this.screenWidth = if (metrics.widthPixels < point.x) point.x else metrics.widthPixels;
        this.screenHeight = if (metrics.heightPixels < point.y) point.y else metrics.heightPixels;
        timber.log.Timber.Forest.d("initRecorder,point.X:${point.x} y:${point.y}")

        RecordState.screenWidth = screenWidth
        RecordState.screenHeight = screenHeight
        RecordState.screenDensity = screenDensity
    }

    fun setMicMuted(on: Boolean) {
        val audioManager = (appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // This flag belongs to the system AudioManager, so it mutes the device microphone as a
        // whole, not only the recording.
        audioManager.isMicrophoneMute = on
    }

    @Subscribe
    fun onEvent(event: ScreenRecordUserActionEvent) {
        val context = appContext
        // Events posted from other processes are ignored, so only the main process drives the
        // recorder.
        if (!ProcessUtil.isMainProcess(context)) {
            timber.log.Timber.Forest.e("not main process")
            return
        }
        when (event.action) {
            // 开始录屏
            1 -> {
                // A second start while recording is rejected with a toast and a failure event, and
                // no status is sent.
                if (RecordState.isRecording()) {
                    timber.log.Timber.Forest.d("my_record 正在录制中,请先保存")
                    ToastUtils.showShortToast(context, "正在录制中,请先保存")
                    Pandora.track(EventNames.eventGameRecordStartRecordFailed).apply {
                        params(mapOf("reason" to "record is running"))
                        send()
                    }
                    return
                }

                try {
                    timber.log.Timber.Forest.d("开始录屏")
                    updateScreenMetrics(context)
                    // The manager is fetched lazily and then kept for later starts and for
                    // createCaptureIntent.
                    if (projectionManager == null) {
                        timber.log.Timber.Forest.d("my_record 开始录屏 mediaProjectionManager is null")
                        projectionManager =
                            (context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                    }
                    // The projection is restored only when RecordState has none; an existing
                    // projection is reused.
                    if (!RecordState.isProjectionSet()) {
                        restoreMediaProjection()
                    } else {
                        timber.log.Timber.Forest.d("is config not set projection ")
                    }
                    recordToken?.run {
                        sendState(1)
                    }
                    // Status 2 follows a successful start and status 3 a refused one, always after
                    // status 1 has been sent.
                    if (RecordState.startRecording(checkAudioPermission())) {
                        recordToken?.run {
                            sendState(2)
                        }
                    } else {
                        ToastUtils.showShortToast(context, "开始录屏失败,请重试")
                        recordToken?.run {
                            sendState(3)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during start triggers a best-effort teardown before reporting
                    // status 3.
                    try {
                        RecordState.mediaRecorder?.apply {
                            // stop() is called only once the status is above 1, and reset and
                            // release run even if stop throws.
                            if (RecordState.recordStatus > 1) {
                                try {
                                    stop()
                                } finally {
                                    reset()
                                    release()
                                }
                            }
                            setOnErrorListener(null)
                            setOnInfoListener(null)
                            setPreviewDisplay(null)
                        }
                        RecordState.virtualDisplay?.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        timber.log.Timber.Forest.d("release mediaRecorder error ")
                    } finally {
                        // Whatever the cleanup outcome, the state returns to status 1 with no
                        // recorder, projection or display, so the next start must restore a fresh
                        // projection.
                        with(RecordState) {
                            recordStatus = 1
                            mediaRecorder = null
                            mediaProjection = null
                            virtualDisplay = null
                        }
                    }
                    Pandora.track(EventNames.eventGameRecordStartRecordFailed).apply {
                        params(mapOf("reason" to "start record exception"))
                        send()
                    }
                    timber.log.Timber.Forest.d("出现异常，开始录屏失败=$e")
                    ToastUtils.showShortToast(context, "开始录屏失败,请重试")
                    recordToken?.run {
                        sendState(3)
                    }
                }
            }
            // 保存录屏
            2 -> {
                // The event's showEndDialog flag is carried through to the status 5 broadcast sent
                // after saving.
                stopRecord(event.showEndDialog)
            }

            3 -> {
                setMicMuted(false)
            }

            4 -> {
                setMicMuted(true)
            }

        }

    }

    /**
     * Stops an active recording and, if the stop succeeds, saves the output file in the
     * background.
     */
    fun stopRecord(showStopDialog: Boolean) {
        var isOk = true
        // Nothing happens when the status is 1 or lower, so stopping when no recording is active
        // is a silent no-op.
        if (RecordState.recordStatus > 1) {
            recordToken?.run {
                sendState(4)
            }
            try {
                RecordState.mediaRecorder?.apply {
                    if (RecordState.recordStatus > 1) {
                        try {
                            stop()
                        } finally {
                            reset()
                            release()
                        }
                    }
                    setOnErrorListener(null)
                    setOnInfoListener(null)
                    setPreviewDisplay(null)
                }
                // The status is reset to 1 on both the success and the failure path.
                RecordState.recordStatus = 1
            } catch (e: Throwable) {
                val exception = Result.failure<Throwable>(e).exceptionOrNull()
                isOk = false
                exception!!.printStackTrace()
                RecordState.recordStatus = 1
                timber.log.Timber.Forest.e("stop record failed, stopRecord $exception")
                Pandora.track(EventNames.eventGameRecordStopRecordFailed).apply {
                    params(mapOf("reason" to "stop  record,exception $exception"))
                    send()
                }
            }

            // Only a clean stop saves, and only if the output path exists and is a regular file;
            // otherwise a failure event is tracked.
            if (isOk) {
                val file = File(RecordState.outputFilePath)
                if (file.exists() && file.isFile) {
                    // The save runs on the IO dispatcher in GlobalScope, independent of any
                    // caller's lifecycle. SaveRecordTask then switches to Main for the media scan
                    // and status 5.
                    GlobalScope.launch(Dispatchers.IO) {
                        SaveRecordTask(file, showStopDialog).execute()
                    }
                } else {
                    timber.log.Timber.Forest.e("my_record，文件不存在！当前录制的路径:${file.absolutePath} isFile:${file.isFile}")
                    Pandora.track(EventNames.eventGameRecordSaveRecordFileFailed).apply {
                        params(mapOf("reason" to "录制的文件不存在"))
                        send()
                    }
                }

            }
        }
    }

    /**
     * Returns the system screen-capture consent intent. If the manager is unavailable or any
     * throwable occurs, it tracks a failure, shows a toast and returns null.
     */
    fun createCaptureIntent(context: Context): Intent? {
        return try {
            if (projectionManager == null) {
                projectionManager =
                    context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            }
            if (projectionManager != null) {
                projectionManager!!.createScreenCaptureIntent()
            } else {
                Pandora.track(EventNames.eventGameRecordStartRecordFailed).apply {
                    params(mapOf("reason" to "获取MediaProjectionManager为空"))
                    send()
                }
                ToastUtils.showShortToast(context, "初始化数据为空")
                null
            }
        } catch (e: Throwable) {
            Result.failure<Throwable>(e).exceptionOrNull() ?: throw IllegalStateException()
            Pandora.track(EventNames.eventGameRecordStartRecordFailed).apply {
                params(mapOf("reason" to "创建录屏授权intent异常"))
                send()
            }
            ToastUtils.showShortToast(context, "请求录屏权限失败, 请手动打开权限")
            null
        }

    }

    /**
     * This class has no members; recordToken only gates each sendState call.
     */
    class RecordToken
}
