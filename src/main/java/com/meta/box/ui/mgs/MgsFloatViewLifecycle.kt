package com.meta.box.ui.mgs

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.mgs.ball.MgsRoomViewCallback
import app.mgs.expand.MgsExpandView
import app.popup.PopupLauncher
import app.talnonia.PlayerInfoDialog
import app.talnonia.QuitGameDialog
import app.overlay.FloatingViewCallback
import app.overlay.FloatingViewHost
import app.util2.ToastUtils
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.model.mgs.TorriTor
import com.meta.box.party.R
import com.meta.box.ui.floatingball.BaseFloatingBallViewLifecycle
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.mgs.ball.MgsFloatBallView
import com.meta.box.ui.mgs.message.MgsFloatMessageListener
import com.meta.box.ui.mgs.message.MgsFloatMessageView
import floatball.FloatBallPresenter
import mgs.bridge.MgsChatBridge
import mgs.callback.MgsCancelListener
import mgs.callback.MgsChatListener
import mgs.callback.MgsDataListener
import mgs.callback.MgsExpandListener
import mgs.callback.MgsPlayerListener
import kotlin.math.abs

/**
 * The in-game host of the MGS float ball, used instead of the plain floating ball for MGS games
 * ([isMetaVerse]: the game runs in the engine's process, not the virtual container). The ball is
 * dragged up and down; a tap opens it to the quit button. Room events come through
 * [FloatBallPresenter]: in a room the ball shows the message ball with its unread dot.
 */
class MgsFloatViewLifecycle(
    val app: Application,
    val metaApp: Application,
    val isMetaVerse: Boolean,
) : BaseFloatingBallViewLifecycle(), MgsRoomViewCallback, MgsDataListener {

    /** Quits the game in place of the return to the app, while attached (the engine's process). */
    var onFloatingBallInterceptor: FloatingViewCallback? = null

    val presenter = FloatBallPresenter(metaApp, this)

    lateinit var ballView: MgsFloatBallView
        private set

    /** The ball's top, in pixels; it starts 30dp down. */
    private var ballY = (metaApp.resources.displayMetrics.density * 30 + 0.5f).toInt()

    override val floatingBallAdapter = object : FloatingViewHost() {
        override fun getCount() = 1

        override fun createView(index: Int): View = createBallView()

        override fun getViewY(index: Int) = ballY
    }

    /** The room's panel and the room chat's panel, each while it is open. */
    private var openExpandView: MgsExpandView? = null
    private var openMessageView: MgsFloatMessageView? = null

    /** The room's chat so far (its earlier messages, then each new one); the chat panel opens with it. */
    private val messages = ArrayList<TorriTor>()

    /**
     * The session's chat client (MgsFeatureHandler): the room's chat goes to the chat panel while it is open; the game's
     * calls to quit, to open the room's panel at a tab and to close it act on the ball, and its call to show a player's card shows it.
     */
    val chatListener = object : MgsChatListener {
        override fun onChatList(list: List<TorriTor>) {
            messages.clear()
            messages.addAll(list)
            openMessageView?.roomAdapter?.setAll(list)
        }

        override fun onChatMessage(torriTor: TorriTor) {
            messages.add(torriTor)
            openMessageView?.addMessage(torriTor)
        }

        /** showUserCard (a player's open id): the player's card over the game (viewCallShowUserCardDialog). */
        override fun onSystemNotice(str: String) = presenter.mgsInteractor.showUserCardByOpenId(str)

        /** quitGame: the ball's quit prompt. */
        override fun onNicknameChanged(str: String?) = presenter.onGameStart()

        /** expandFloatViewFromCP: the room's panel, at the game's tab (0 its players, 1 the friends). */
        override fun onTagChanged(str: String) {
            openExpandView?.dismiss()
            showExpandView(str.toIntOrNull() ?: 0)
        }

        /** leaveRoom, closeFloatViewFromCP: the open panels close. */
        override fun onVoiceChanged(str: String?) {
            openExpandView?.dismiss()
            openMessageView?.listener?.close()
        }

        /** cpLoginResult (the open id the game's player logged in with): the first commit holds nothing the app does with it. */
        override fun onEmojiSent(str: String) {}
    }

    private fun createBallView(): MgsFloatBallView {
        ballView = MgsFloatBallView(app, metaApp, this)
        ballView.setBallOnTouchListener(BallTouchListener())
        return ballView
    }

    override fun onAfterApplicationCreated(application: Application) {
        super.onAfterApplicationCreated(application)
        presenter.mgsInteractor.listeners.add(presenter)
        presenter.mgsInteractor.let { it.converter ?: MgsChatBridge().also { bridge -> it.converter = bridge } }.chatClient = chatListener
        // the session's game is the one the container runs (the engine's host starts its own, GameHostStarter)
        if (!isMetaVerse) presenter.mgsInteractor.init(application, application.packageName, true)
    }

    /** A tap on the closed ball opens it; on the open ball, a tap on the quit button asks to quit the game, any other closes it. In a room, the expand trigger opens the room's panel. */
    private fun onBallClick(view: View, x: Int, y: Int) {
        val ball = ballView.binding.ordinaryFloatBall
        if (view == ballView.binding.rlExpandTrigger) {
            showExpandView()
        } else if (view != ball) {
            showMessageView()
        } else if (ball.currentState != R.id.floating_ball_end) {
            ball.transitionToState(R.id.floating_ball_end)
        } else if (x >= ballView.binding.quiteGame.left && x < ballView.binding.quiteGame.right && y >= ballView.binding.quiteGame.top && y < ballView.binding.quiteGame.bottom) {
            viewCallShowQuitGame()
        } else {
            ball.transitionToState(R.id.floating_ball_start)
        }
    }

    /** The room's panel (players, friends, invites) over the game, in place of the ball until it closes; its quit button opens the ball to quit. */
    private fun showExpandView(tab: Int = 0) {
        val activity = curResumedActivity ?: return
        val expandView = MgsExpandView(app, metaApp, activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        expandView.expandListener = object : MgsExpandListener {
            override fun closeExpandView() { openExpandView = null; ballView.visibility = View.VISIBLE }
            override fun showQuitGame() { expandView.dismiss(); viewCallShowQuitGame() }
        }
        ballView.visibility = View.GONE
        openExpandView = expandView
        PopupLauncher.newBuilder(activity).show(expandView, metaApp)
        expandView.viewPage?.currentItem = tab
    }

    /** The message ball's panel (the room's chat) over the game, in place of the ball until it closes; while it is open the room's messages count as read. */
    private fun showMessageView() {
        val activity = curResumedActivity ?: return
        lateinit var messageView: MgsFloatMessageView
        messageView = MgsFloatMessageView(app, activity, object : MgsFloatMessageListener { // its input dialog needs the game's window
            override fun close() {
                runCatching { activity.windowManager.removeView(messageView) }
                openMessageView = null
                presenter.setRoomStatus(false, false)
                ballView.visibility = View.VISIBLE
            }

            override fun getBaseParams() = getParams().toMap()
        })
        messageView.roomAdapter.setAll(messages)
        openMessageView = messageView
        presenter.setRoomStatus(true, false)
        ballView.visibility = View.GONE
        activity.windowManager.addView(messageView, WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT).apply { gravity = Gravity.START })
    }

    private fun quitGame() {
        presenter.updateEventTracking(true)
        val interceptor = onFloatingBallInterceptor
        if (interceptor != null && interceptor.isAttached) {
            interceptor.attach(metaApp)
            return
        }
        metaApp.startActivity(Intent(metaApp, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("KEY_GAME_PACKAGE_NAME", app.packageName))
    }

    override fun addHistoryMessageList(messages: List<TorriTor>) = ballView.setOrdinary(false)

    override fun addMessageList(message: TorriTor) = ballView.setOrdinary(false)

    /** The room's messages were reset (cleared): back to the plain ball. */
    override fun viewCallUpdateMessageList(messages: List<TorriTor>?) = ballView.setOrdinary(messages.isNullOrEmpty())

    override fun updateSceneView(show: Boolean) {
        // the game may be known before its first activity brings the ball
        if (!::ballView.isInitialized) return
        if (show) {
            ballView.getMgsSceneConfig()
        } else {
            ballView.onResult(false, null)
            ballView.onConfirmDialog(false, null, null)
        }
    }

    override fun updateUnreadMessageCount(count: Int) {
        ballView.binding.ivMgsUnread.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun viewCallOnAddFriendResult(success: Boolean, result: String?) {
        ToastUtils.showShortToast(metaApp, result)
    }

    /** The quit prompt over the game: its confirm quits the game, its cancel closes the ball and play goes on. */
    override fun viewCallShowQuitGame() {
        val activity = curResumedActivity ?: return
        QuitGameDialog(metaApp, activity, false, object : MgsCancelListener {
            override fun onCancel() = ballView.binding.ordinaryFloatBall.transitionToState(R.id.floating_ball_start)
            override fun onConfirm() = quitGame()
        }).show()
    }

    /** A player's card opens over the game: its button asks another player to be friends; the player's own card, or a tap on a building, goes back to the app. */
    override fun viewCallShowUserCardDialog(playerInfo: MgsPlayerInfo?, flag: Boolean) {
        val activity = curResumedActivity ?: return
        PlayerInfoDialog(metaApp, activity, null, playerInfo ?: return, object : MgsPlayerListener {
            override fun onPlayerUpdate(mgsPlayerInfo: MgsPlayerInfo?) = onInfoClick(mgsPlayerInfo)
            override fun onPlayerRemoved() = quitGame()
            override fun onPlayerNameChanged(str: String?) = quitGame()
        }).show()
    }

    /** In a room the message ball shows; out of one, the plain ball. */
    override fun viewCallUpdateRoomStatus(roomInfo: MgsRoomInfo?) {
        ballView.setOrdinary(roomInfo == null)
    }

    override fun getParams(): Map<out String, String> = @Suppress("UNCHECKED_CAST") (presenter.gameInfoParams.value as Map<String, String>)

    override fun onRefresh() = ballView.getMgsSceneConfig()

    /** A tag of the panel picks the scene to show again. */
    override fun onTagSelected(str: String?) = ballView.getMgsSceneConfig()

    /** A tap on the player of the user panel asks them to be friends. */
    override fun onInfoClick(info: MgsPlayerInfo?) {
        val openId = info?.openId ?: return
        presenter.mgsInteractor.addFriendByOpenId(openId)
        ballView.onConfirmDialog(false, null, null)
    }

    /** Drags the ball up and down; a touch that never passes the slop is a tap. */
    private inner class BallTouchListener : View.OnTouchListener {
        private val slop = ViewConfiguration.get(metaApp).scaledTouchSlop
        private var lastY = 0f
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - lastY
                    if (dragging || abs(dy) > slop) {
                        dragging = true
                        ballY = (ballY + dy.toInt()).coerceIn(0, metaApp.resources.displayMetrics.heightPixels)
                        lastY = event.rawY
                        updateView()
                    }
                }
                MotionEvent.ACTION_UP -> if (!dragging) onBallClick(v, event.x.toInt(), event.y.toInt())
            }
            return true
        }
    }
}
