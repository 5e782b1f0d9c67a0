/*
 * Drives a floating screen-record control shown over a game. A broadcast receiver, registered only
 * in the main process, forwards numbered record actions to handlers that expand or shrink the
 * control, run a chronometer, show prompt, countdown and end dialogs, and send analytics events.
 * DragTouchListener turns touches on the control into moves, releases and clicks. Clicks are
 * routed by MotionLayout state to stop, toggle audio, collapse or expand, and post numbered
 * ScreenRecordUserActionEvent objects through HermesEventBus. Drag handling, edge snapping and
 * resume recalculation all read and write the shared position fields, and createRecordView reads
 * the heights and minimum Y that onBeforeApplicationCreated sets.
 */
package com.meta.box.ui.gameassistant.main

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.analytics.Pandora
import com.meta.box.data.model.event.ScreenRecordUserActionEvent
import com.meta.box.databinding.FloatingRecordLayoutBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.floatingball.BaseFloatingBallViewLifecycle
import com.meta.box.ui.permission.GamePermissionActivity
import ui.dialog.CountDownDialog
import ui.dialog.RecordPromptDialog
import app.ui.handlers.dp
import app.analytics2.EventNames
import app.mgs.gesture.GestureListener
import kotlin.math.abs
import app.kv.DataStores as MetaKV
import listener.SimpleGestureListener
import org.koin.core.context.GlobalContext
import app.screenrecord.ScreenRecordEndDialog
import screenrecord.RecordPathManager
import screenrecord.ScreenRecordReceiver
import timber.log.Timber
import app.util2.ProcessUtil
import app.util2.ScreenUtil
import app.ui.handlers.setSize
import app.ui.handlers.setVisibleAnimatedDefault
import xiaofei.library.hermes.eventbus.HermesEventBus

/**
 * virtualApp supplies the package name, receives the broadcast registration and is passed to the
 * permission activity; metaApp inflates the view, measures the screen and checks permissions.
 */
abstract class BaseGameScreenRecordLifecycle(
    val virtualApp: Application,
    private val metaApp: Application
) : BaseFloatingBallViewLifecycle() {

    /**
     * Resolved from the Koin global context; read for the stored audio-recording flag and for the
     * shown ResIdBean that yields the game id.
     */
    val metaKV: MetaKV by GlobalContext.get().inject()

    /**
     * Lower bound for lpYRecord while dragging; onBeforeApplicationCreated replaces the initial 50
     * with getMinRecordY(), which returns 0.
     */
    private var minTopYRecord = 50
    var rootHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Stays -1 until calculateMaxRecordViewX runs; after that it lies in [0, maxRecordViewX]
     * through drag clamping and edge snapping.
     */
    var recordViewX = -1 //记录屏幕记录浮标位置
    /**
     * Screen width minus widthRecord, so the control's right edge stays on screen; e.g. width 1080
     * px and widthRecord 108 px (36dp at density 3) give 972.
     */
    var maxRecordViewX = 0 // 记录屏幕最大x
    private val handler = Handler()
    var mGameId = 0L
    /**
     * Chronometer base in elapsedRealtime milliseconds; resumeChronometer shifts it forward by the
     * paused span.
     */
    var freeRecordStartTime = 0L
    var freeRecordPauseTime = 0L
    private val widthRecord = 36.dp
    /**
     * Set to 125dp or 78dp in onBeforeApplicationCreated, then written into both MotionLayout
     * constraint sets by createRecordView.
     */
    private var heightRecord = 125.dp
    var lpYRecord = 0
    /**
     * Set on the first drag move; once true, resume no longer resets recordViewX to its initial
     * value.
     */
    var hasUserChangeRecordPos = false
    private var mGameRecordPromptDialog: RecordPromptDialog? = null
    /**
     * Inflated on first access with metaApp, so every helper that touches the chronometer or
     * motionLayout shares one view tree.
     */
    private val bindingRecord by lazy {
        FloatingRecordLayoutBinding.inflate(LayoutInflater.from(metaApp))
    }

    private val chronometer: Chronometer
        get() = bindingRecord.chronometerFreeRecord
    private val motionLayout: MotionLayout
        get() = bindingRecord.motionLayout

    /**
     * 根据当前设备分辨率计算出最大可移动位置
     */
    private fun calculateMaxRecordViewX() {
        maxRecordViewX = getMaxRecordX()
        Timber.d("screenWith:${getScreenSize().first} >> maxRecordX:$maxRecordViewX")
        // Keeps a position the user dragged to, while maxRecordViewX still follows the current
        // screen width.
        if (hasUserChangeRecordPos.not()) {
            recordViewX = getInitRecordX()
        }
    }

    /**
     * Shrunk means a 1x1 layout with the floating ball shown; expanded means widthRecord wide with
     * wrap-content height and the ball hidden.
     */
    private fun changeRecordLayoutWidth(
        isShrunk: Boolean,
        needAnim: Boolean = true
    ) {
        val width: Int
        val height: Int
        if (isShrunk) {
            width = 1
            height = 1
        } else {
            width = widthRecord
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        showFloatingBall(isShrunk)
        motionLayout.setSize(width, height)
        // Sent on every call, including the initial shrink made by createRecordView.
        Pandora.instance.event(EventNames.eventGameRecordRecordViewShow)
            .params(
                mapOf(
                    // 必带的参数，游戏的 ID
                    "gameid" to mGameId,
                    // 浮标显示状态，显示：显示 、隐藏：隐藏
                    "state" to if (isShrunk) "隐藏" else "显示"
                )
            )
            .send()
        Timber.d("changeLayoutWidth width:$width  height:$height isShrunk:$isShrunk")
    }

    private fun checkAudioBtn() {
        updateAudioRecordBtn()
    }

    /**
     * Snaps to the nearer side by comparing the control's centre with half the screen width; with
     * width 1080 and widthRecord 108, x=500 gives 554 > 540 and snaps to 972, x=400 gives 454 and
     * snaps to 0.
     */
    private fun checkBackToSide() {
        val oldX = recordViewX
        val newX = if (oldX + widthRecord / 2 > getScreenSize().first / 2) {
            maxRecordViewX
        } else {
            0
        }
        val animator = ValueAnimator.ofFloat(recordViewX.toFloat(), newX.toFloat()).setDuration(300)
        // Each animation frame writes the interpolated X back into recordViewX and repositions the
        // view, so the 300 ms slide is visible.
        animator.addUpdateListener { valueAnimator ->
            recordViewX = (valueAnimator.animatedValue as Float).toInt()
            updateLayoutLocation()
        }
        animator.start()
    }

    private fun checkSwitchAudioRecord() {
        // A true stored flag means audio is on, so the tap turns it off without any permission
        // check.
        if (metaKV.permissionStore.getRecordAudio()) {
            switchAudioRecord(enable = false)
        } else {
            val hasPermission = arrayOf("android.permission.RECORD_AUDIO").all {
                PermissionChecker.checkSelfPermission(metaApp, it) == PermissionChecker.PERMISSION_GRANTED
            }
            if (hasPermission) {
                switchAudioRecord(enable = true)
            } else {
                // Without RECORD_AUDIO permission the panel collapses to its start state before
                // the permission screen for the game is opened.
                motionLayout.setSize(widthRecord, heightRecord)
                bindingRecord.motionLayout.transitionToStart()
                GamePermissionActivity.start(
                    packageName = getPackageName(virtualApp),
                    isTS = false,
                    gameID = mGameId,
                    gameName = kotlin.runCatching {
                        val packageManager = virtualApp.packageManager
                        val applicationInfo = packageManager.getApplicationInfo(virtualApp.packageName, 0)
                        packageManager.getApplicationLabel(applicationInfo)
                    }.getOrNull().toString(),
                    logicFrom = GamePermissionActivity.LOGIC_FROM_SCREEN_RECORD_AUDIO
                )
            }
        }
    }

    fun getScreenSize(): Pair<Int, Int> {
        // The helper's array may be null or short; each missing entry falls back to the width or
        // height getter, so first is width and second is height.
        val size = ScreenUtil.getScreenSize(metaApp)
        return Pair(
            size?.getOrNull(0) ?: ScreenUtil.getScreenWidth(metaApp),
            size?.getOrNull(1) ?: ScreenUtil.getScreenHeight(metaApp)
        )
    }


    private fun disMissGameRecordPromptDialog() {
        mGameRecordPromptDialog?.removeView()
    }

    private fun getMaxRecordX() = getScreenSize().first - widthRecord

    /**
     * Listens for the given action on virtualApp as a non-exported receiver and passes each action
     * to recordActionCallback.
     */
    private fun initRecordConfig() {
        val receiver = ScreenRecordReceiver()
        receiver.packageName = getPackageName(virtualApp)
        receiver.listener = recordActionCallback
        virtualApp.registerReceiver(
            receiver,
            IntentFilter("META_APP_X_SCREEN_RECORD"),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    private val stopRecordListener: () -> Unit = {
        stopRecord()
    }

    /**
     * Maps action codes 0 to 7 to handlers; any other code is ignored.
     */
    private val recordActionCallback = object : ScreenRecordReceiver.RecordActionListener {
        override fun onAction(action: Int, intent: Intent) {
            when (action) {
                0 -> {
                    showCountDownDialog()
                }
                1 -> {
                    onBeforeStartRecord()
                }
                2 -> {
                    onStartRecord()
                }
                3 -> {
                    onStartRecordFailed()
                }
                4 -> {
                    onEndRecord()
                }
                5 -> {
                    // Action 5 does nothing without a file path extra; the end dialog defaults to
                    // shown when the boolean extra is missing.
                    val filePath = intent.getStringExtra("EXTRA_FILE_PATH")
                    val showEndDialog = intent.getBooleanExtra("EXTRA_SHOW_END_DIALOG", true)
                    if (filePath != null) {
                        onAfterSaveRecord(filePath, showEndDialog)
                    }
                }
                6 -> {
                    onPauseRecord()
                }
                7 -> {
                    onResumeRecord()
                }
            }
        }
    }

    /**
     * Turns a raw touch stream into gesture callbacks and consumes every event by returning true.
     * onLongPress fires on each ACTION_DOWN, and an ACTION_UP without a drag is delivered through
     * onTouchEvent as a click.
     */
    inner class DragTouchListener(private val callback: GestureListener) : View.OnTouchListener {

        private var lastRawY = 0F
        private var lastRawX = 0F
        private var dragging = false
        private var touchSlop: Int = ViewConfiguration.get(metaApp).scaledTouchSlop

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Timber.d("setOnTouchListener ACTION_DOWN action:%s", event)
                    lastRawY = event.rawY
                    lastRawX = event.rawX
                    callback.onLongPress()
                }
                MotionEvent.ACTION_MOVE -> {
                    Timber.d("setOnTouchListener ACTION_MOVE action:%s", event)
                    var deltaY = event.rawY - lastRawY
                    var deltaX = event.rawX - lastRawX

                    // Dragging starts once either axis passes touchSlop, and that axis's first
                    // delta is reduced by the slop so the view does not jump; with slop 24 a first
                    // deltaX of 30 moves 6 px.
                    if (!dragging && (abs(deltaY) > touchSlop || abs(deltaX) > touchSlop)) {
                        dragging = true
                        if (abs(deltaY) > touchSlop) {
                            deltaY += when {
                                deltaY > 0F -> -touchSlop
                                else -> touchSlop
                            }
                        }
                        if (abs(deltaX) > touchSlop) {
                            deltaX += when {
                                deltaX > 0F -> -touchSlop
                                else -> touchSlop
                            }
                        }
                    }
                    // The last raw position advances only while dragging, so sub-slop motion keeps
                    // accumulating from the down point.
                    if (dragging) {
                        callback.onMove(deltaX.toInt(), deltaY.toInt())
                        lastRawY = event.rawY
                        lastRawX = event.rawX
                    }
                }
                MotionEvent.ACTION_UP -> {
                    callback.onPress()
                    Timber.d("setOnTouchListener ACTION_UP action:%s", event)
                    if (dragging) {
                        dragging = false
                        callback.onRelease()
                    } else {
                        callback.onTouchEvent(event)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    Timber.d("setOnTouchListener ACTION_CANCEL action:%s", event)
                    // A cancelled drag is reset without onRelease, so no edge snap runs.
                    if (dragging) {
                        dragging = false
                    }
                }
                MotionEvent.ACTION_OUTSIDE -> {
                    callback.onCancel()
                }
            }
            return true
        }
    }

    /**
     * getHitRect reports the child's bounds in its parent's coordinates, so x and y must already
     * be in that space.
     */
    private fun isPointInViewRect(view: View, x: Int, y: Int): Boolean {
        val rect = Rect()
        view.getHitRect(rect)
        return rect.contains(x, y)
    }

    private fun onAfterSaveRecord(filePath: String, showEndDialog: Boolean) {
        Timber.d("录屏后文件位置:$filePath")
        Pandora.instance.event(EventNames.eventGameRecordStopRecordSuccess)
            .params(
                mapOf(
                    // 必带的参数，游戏的 ID
                    "gameid" to mGameId
                )
            )
            .send()
        changeRecordLayoutWidth(true)
        if (showEndDialog) {
            showRecordEndDialog(filePath)
        }
    }

    private fun onBeforeStartRecord() {
        Timber.d("game assistant onBeforeStartRecord")
        showFloatingBall(false)
        changeRecordLayoutWidth(false)
    }

    private fun onClickAction(event: MotionEvent) {
        // event.x is relative to the touched root, so each hit test subtracts the MotionLayout's
        // left margin to shift into its coordinate space.
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Only the two resting states react to taps; taps made mid-transition fall through and are
        // ignored.
        when (motionLayout.currentState) {
            R.id.floating_record_end -> {
                //判断点击图标
                if (isPointInViewRect(
                        bindingRecord.ivStop,
                        x - ((bindingRecord.motionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                        y
                    )
                ) {
                    //点击结束录屏图完全隐藏
                    recordTranToStart()
                    // Stopping collapses the panel and shrinks the control to 1x1 before action 2
                    // is posted.
                    changeRecordLayoutWidth(true)
                    //点击录屏浮标后停止录屏
                    onClickRecordView()
                } else if (isPointInViewRect(
                        bindingRecord.ivSwitchAudio,
                        x - ((bindingRecord.motionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                        y
                    )
                ) {
                    //点击切换录音
                    checkSwitchAudioRecord()
                } else if (isPointInViewRect(
                        bindingRecord.ivArrow,
                        x - ((bindingRecord.motionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                        y
                    )
                ) {
                    //点击图标到最小状态
                    recordTranToStart()
                }

            }
            R.id.floating_record_start -> {
                //点击开始录屏图标，判断是否在点击区域内
                if (isPointInViewRect(
                        bindingRecord.rlParentChronometer,
                        x - ((bindingRecord.motionLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                        y
                    )
                ) {
                    recordTranToEnd()
                }
            }
        }
    }

    private fun onClickRecordView() {
        Pandora.instance.event(EventNames.eventGameRecordRecordViewClick)
            .params(
                mapOf(
                    // 必带的参数，游戏的 ID
                    "gameid" to mGameId
                )
            )
            .send()
        // Action 2 with showEndDialog left true; stopRecord and the countdown post the same action
        // without the end dialog.
        postRecordUserActionEvent(2)
    }

    private fun onEndRecord() {
        Timber.d("game assistant onEndRecord")
        disMissGameRecordPromptDialog()
        stopChronometer()
    }

    private fun onPauseRecord() {
        // Captures the pause moment; resumeChronometer uses it to work out how long recording was
        // paused.
        freeRecordPauseTime = SystemClock.elapsedRealtime()
        stopChronometer()
    }

    private fun onResumeRecord() {
        resumeChronometer()
    }

    private fun onStartRecord() {
        Timber.d("game assistant onStartRecordSuccess")
        checkAudioBtn()
        Pandora.instance.event(EventNames.eventGameRecordStartRecordSuccess)
            .params(
                mapOf(
                    // 必带的参数，游戏的 ID
                    "gameid" to mGameId
                )
            )
            .send()
        // The prompt dialog is kept in a field so onEndRecord can remove it.
        showGameRecordPromptDialog()
        startChronometer()
    }

    private fun onStartRecordFailed() {
        Timber.d("game assistant onStartRecordFailed")
        changeRecordLayoutWidth(true)
    }

    private fun recordTranToEnd() {
        motionLayout.setSize(widthRecord, heightRecord)
        motionLayout.transitionToState(R.id.floating_record_end, 300)
    }

    private fun postRecordUserActionEvent(action: Int, isShow: Boolean = true) {
        val event = ScreenRecordUserActionEvent(action).apply {
            showEndDialog = isShow
        }
        HermesEventBus.getDefault().post(event)
    }

    private fun recordTranToStart() {
        motionLayout.setSize(widthRecord, heightRecord)
        motionLayout.transitionToState(R.id.floating_record_start, 300)
    }

    private fun resumeChronometer() {
        val oldFreeRecordStartTime = freeRecordStartTime
        // Shifts the base forward by the paused span: started at 10,000 ms, paused at 25,000 (15 s
        // shown), resumed at 40,000 gives a base of 40,000 − 25,000 + 10,000 = 25,000, so the
        // display continues from 15 s.
        freeRecordStartTime = SystemClock.elapsedRealtime() - freeRecordPauseTime + oldFreeRecordStartTime
        chronometer.base = freeRecordStartTime
        chronometer.start()
    }

    private var mCountDownDialog: CountDownDialog? = null
    private fun showCountDownDialog() {
        // Posts action 2 without the end dialog, then starts a 3-second countdown whose completion
        // posts action 1.
        postRecordUserActionEvent(2, isShow = false)
        val dialog = CountDownDialog(3) {
            Timber.d("count down end,start record")
            postRecordUserActionEvent(1)
        }
        dialog.show()
        // Kept so stopRecord can remove the countdown before it finishes.
        mCountDownDialog = dialog
        Pandora.instance.event(EventNames.eventGameRecordCountDownShow)
            .params(
                mapOf(
                    // 必带的参数，游戏的 ID
                    "gameid" to mGameId
                )
            )
            .send()
    }

    private fun showGameRecordPromptDialog() {
        val dialog = RecordPromptDialog()
        mGameRecordPromptDialog = dialog
        dialog.show()
    }

    private fun showRecordEndDialog(videoPath: String) {
        // Without a resumed activity neither the analytics event nor the end dialog is produced.
        val topAct = curResumedActivity
        if (topAct != null) {
            Pandora.instance.event(EventNames.eventGameRecordFinishDialogShow)
                .params(
                    mapOf(
                        // 必带的参数，游戏的 ID
                        "gameid" to mGameId
                    )
                )
                .send()
            ScreenRecordEndDialog(
                videoPath,
                mGameId,
                getPackageName(virtualApp),
                topAct,
                metaApp
            ).show()
        }
    }

    private fun startChronometer() {
        // Resetting the base to now makes the display start at zero; the value is also kept for
        // resume arithmetic.
        freeRecordStartTime = SystemClock.elapsedRealtime()
        chronometer.base = freeRecordStartTime
        chronometer.start()
    }

    private fun stopChronometer() {
        chronometer.stop()
    }

    private fun switchAudioRecord(
        enable: Boolean
    ) {
        // Posts action 3 to enable audio or 4 to disable it; the icon is then refreshed from the
        // stored flag rather than from enable.
        postRecordUserActionEvent(
            action = if (enable) 3 else 4
        )
        RecordPathManager.INSTANCE.setRecording(enable, mGameId)
        updateAudioRecordBtn()
    }

    private fun updateAudioRecordBtn() {
        bindingRecord.ivSwitchAudio.setImageResource(
            if (metaKV.permissionStore.getRecordAudio()) {
                R.drawable.icon_open_audio
            } else {
                R.drawable.icon_close_audio
            }
        )
    }

    /**
     * 初始化录屏浮标
     */
    fun createRecordView(): View {
        // Y starts at the minimum top offset each time the view is created.
        lpYRecord = minTopYRecord
        bindingRecord.root.setOnTouchListener(DragTouchListener(object : SimpleGestureListener() {
            override fun onMove(dx: Int, dy: Int) {
                // Dragging works only in the collapsed start state; Y is clamped to
                // [minTopYRecord, screen height] and X to [0, maxRecordViewX].
                if (motionLayout.currentState == R.id.floating_record_start) {
                    // 比较了移动的坐标，限定最大的偏移量
                    val pairSize = getScreenSize()
                    hasUserChangeRecordPos = true
                    lpYRecord += dy
                    if (lpYRecord < minTopYRecord) {
                        lpYRecord = minTopYRecord
                    }
                    if (lpYRecord > pairSize.second) {
                        lpYRecord = pairSize.second
                    }

                    recordViewX += dx
                    if (recordViewX < 0) {
                        recordViewX = 0
                    }
                    if (recordViewX > maxRecordViewX) { //往右
                        recordViewX = maxRecordViewX
                    }
                    updateView()
                }
            }

            override fun onRelease() {
                checkBackToSide()
            }

            // Reached from ACTION_OUTSIDE; collapses an expanded panel back to the start state.
            override fun onCancel() {
                if (bindingRecord.motionLayout.currentState != R.id.floating_record_start) {
                    recordTranToStart()
                }
            }

            override fun onTouchEvent(event: MotionEvent) {
                onClickAction(event)
            }


        }))

        bindingRecord.ivSwitchAudio.setVisibleAnimatedDefault(
            visible = isShowSwitchAudio()
        )
        // Overwrites the placeholder and action-column heights in both constraint sets so each
        // state matches heightRecord.
        bindingRecord.motionLayout.run {
            getConstraintSet(R.id.floating_record_start).getConstraint(R.id.view_place_holder).layout.mHeight =
                heightRecord
            getConstraintSet(R.id.floating_record_end).getConstraint(R.id.view_place_holder).layout.mHeight =
                heightRecord
            getConstraintSet(R.id.floating_record_end).getConstraint(R.id.ll_parent_action).layout.mHeight =
                heightRecord
        }
        updateAudioRecordBtn()
        // The control begins shrunk; onBeforeStartRecord expands it when the receiver reports
        // action 1.
        changeRecordLayoutWidth(true)
        return bindingRecord.root
    }

    fun stopRecord() {
        // Removes any pending countdown so its completion cannot post the start action after a
        // stop.
        mCountDownDialog?.removeView()
        postRecordUserActionEvent(2, isShow = false)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // Drops every pending callback on the shared handler when an activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onActivityResumed(activity: Activity) {
        // Recomputes the right-hand limit before the base class handles the resume, since screen
        // width can differ between resumes.
        calculateMaxRecordViewX()
        super.onActivityResumed(activity)
    }

    override fun onBeforeApplicationCreated(app: Application) {
        // Uses the shown ResIdBean for the game's package; a missing bean or a null gameId yields
        // 0.
        mGameId = (metaKV.getAnalyticKV().getShownResIdBean(getPackageName(virtualApp)) ?: ResIdBean()).gameId?.toLong() ?: 0L
        minTopYRecord = getMinRecordY()
        // isShowSwitchAudio returns true here, so the height is 125dp.
        heightRecord = (if (isShowSwitchAudio()) 125 else 78).dp
        calculateMaxRecordViewX()
        super.onBeforeApplicationCreated(app)
        // The receiver is registered only when virtualApp runs in the main process, so action
        // callbacks reach that process alone.
        if (ProcessUtil.isMainProcess(virtualApp)) {
            initRecordConfig()
        }
    }

    open fun getPackageName(context: Context): String = context.packageName

    private fun isShowSwitchAudio() = true

    private fun getInitRecordX() = 0

    private fun getMinRecordY() = 0

    abstract fun showFloatingBall(show: Boolean)
}
