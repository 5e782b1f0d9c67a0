/*
 * Shows the friends tab of an in-game invite panel, with a sorted friend list, an online count and
 * a login or empty-state hint, and lets the user invite a friend into the current game room.
 * Friend and account LiveData feed two observers that redraw the list and the hint, and the list
 * observer also sends a one-time display analytics event. An invite tap checks the game and room
 * data taken from the listener, passes an invite event to the listener and marks that row as
 * invited with a timestamp. A countdown timer started by the first successful invite, and stopped
 * and restarted with window detach and attach, clears each mark once it is 10 seconds old.
 */
package com.meta.box.ui.mgs.expand

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.im.MgsFriendInfo
import com.meta.box.data.model.im.MgsGameInviteEventInfo
import com.meta.box.data.model.im.MgsInviteGameBriefInfo
import com.meta.box.databinding.ViewMgsExpandFriendBinding
import com.meta.box.party.R
import com.meta.box.ui.mgs.adapter.MgsExpandFriendAdapter
import mgs.callback.MgsInviteListener
import app.mgs.expand.DisplayNameMapper
import app.mgs.expand.InviteStatusMapper
import app.ui.handlers.setItemChildClickHandler
import app.util2.ToastUtils
import app.analytics.Pandora
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import app.interactor.FriendInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The layout is inflated with metaApp as its context, while game, room and activity data all come
 * from listener.
 */
class MgsExpandFriendTabView(
    val app: Application,
    val metaApp: Application,
    val listener: MgsInviteListener
) : RelativeLayout(metaApp), KoinComponent {


    @JvmField internal val friendListAdapter = MgsExpandFriendAdapter()
    /**
     * Written by the friend-list observer and read by the user-info observer, so the hint can be
     * recomputed when only the login state changes.
     */
    private var hasOnlineFriends = false
    private var analyticsSent = false // 标记是否已发送埋点
    @JvmField internal var timerStarted = false // 标记定时器是否已启动

    /**
     * Read lazily from the listener on first use and then cached, so later changes to
     * listener.gameInfo are not seen here.
     */
    private val gameInfo by lazy {
        listener.gameInfo
    }
    /**
     * Shared analytics fields for the invite-click event. A null game id becomes the string "null"
     * through toString().
     */
    private val analyticInfo by lazy {
        mapOf(
            "gameid" to gameInfo?.id.toString(),
            "gamename" to (gameInfo?.displayName ?: ""), // 确保空安全
            "gamepkg" to (gameInfo?.packageName ?: "") // 确保空安全
        )
    }

    // Periodically resets the invite state of friends; restarts itself when finished
    private val timer: CountDownTimer by lazy {
        // Runs for 10 seconds with a tick every second, and onFinish starts it again. The net
        // effect is a once-a-second check that lasts until cancel() in onDetachedFromWindow.
        object : CountDownTimer(10000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                checkInviteState()
            }

            override fun onFinish() {
                timer.start()
            }
        }
    }


    private val accountInteractor: AccountInteractor by inject()
    private val friendInteractor: FriendInteractor by inject()

    private val userInfoObserver = Observer<MetaUserInfo?> {
        val isLoggedIn = accountInteractor.isLoggedInUser()
        // This reduces to hiding the hint only when the user is logged in and the list is
        // non-empty. For example, logged out gives visible with the login text, and logged in with
        // no friends gives visible with the no-friend-online text.
        binding.llMgsFriendDefaultPage.isVisible = !(isLoggedIn && (hasOnlineFriends || !isLoggedIn))
        binding.tvMgsFriendDefaultPage.text = if (!isLoggedIn) {
            metaApp.getString(R.string.mgs_login_to_invite)
        } else {
            metaApp.getString(R.string.no_friend_online)
        }
    }

    /**
     * Sorts by the InviteStatusMapper key first, then breaks ties with the DisplayNameMapper key.
     */
    private val friendListObserver = Observer<List<FriendInfo>> { rawData ->
        val currentFriendsList = rawData
            .sortedWith(compareBy(InviteStatusMapper.INSTANCE as (FriendInfo) -> Int, DisplayNameMapper.INSTANCE as (FriendInfo) -> String))
            .toMutableList()

        val isLoggedIn = accountInteractor.isLoggedInUser()
        if (!analyticsSent) {
            val hasOnlineFriends = currentFriendsList.isNotEmpty()
            // The first emission picks one display type. Not logged in wins over an empty list, so
            // a logged-out user with no friends reports "self_not_logged_form".
            val showType = when {
                !accountInteractor.isLoggedInUser() -> "self_not_logged_form"
                !hasOnlineFriends -> "no_friend_online_form"
                else -> "normal_form"
            }
            val params = arrayOf(
                "showtype" to showType,
                "gameid" to gameInfo?.id.toString(),
                "gamename" to (gameInfo?.displayName ?: ""),
                "gamepkg" to (gameInfo?.packageName ?: "")
            )
            val eventBuilder = Pandora.INSTANCE.newEvent(EventNames.inviteFriendFriendListShow)
            for (param in params) {
                eventBuilder.put(param.first, param.second)
            }
            eventBuilder.send()
            analyticsSent = true // 标记埋点已发送
        }

        // Here "online" means only that the list is non-empty. The count below uses status codes
        // instead.
        hasOnlineFriends = currentFriendsList.isNotEmpty()
        binding.llMgsFriendDefaultPage.isVisible = !(isLoggedIn && (hasOnlineFriends || !isLoggedIn))
        binding.tvMgsFriendDefaultPage.text = if (!isLoggedIn) {
            metaApp.getString(R.string.mgs_login_to_invite)
        } else {
            metaApp.getString(R.string.no_friend_online)
        }
        val realHasOnlineFriends = currentFriendsList.isNotEmpty()
        binding.rvMgsFriend.isVisible = realHasOnlineFriends

        // 更新在线好友数量（状态 1 和 2 视为在线）
        val onlineFriends =
            currentFriendsList.filter { it.status?.status == 1 || it.status?.status == 2 }.size
        binding.tvMgsFriendOnlineNum.text = onlineFriends.toString()

        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                val oldData = friendListAdapter.data
                // Rebuilds the rows but carries over each friend's invited flag and invite time by
                // matching uuid. This way a list refresh does not clear an invite mark before
                // checkInviteState does.
                val newData = currentFriendsList.map { friendInfo ->
                    val oldItem = oldData.firstOrNull { it.friendInfo.uuid == friendInfo.uuid }
                    MgsFriendInfo(friendInfo).apply {
                        clickedInvited = oldItem?.clickedInvited ?: false
                        lastInviteTime = oldItem?.lastInviteTime ?: 0L
                    }
                }
                friendListAdapter.setNewInstance(newData.toMutableList())
            }
        }
    }

    /**
     * Must be declared before the init block. observeForever can deliver the current LiveData
     * value at once, and both observers write to binding.
     */
    private val binding: ViewMgsExpandFriendBinding =
        ViewMgsExpandFriendBinding.inflate(LayoutInflater.from(metaApp), this, true).apply {
            tvMgsFriendOnlineNum.text = "0" // 初始显示为0
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            // Compares real screen pixels. For example, 2400x1080 counts as landscape and shows
            // the room player count. If metrics are missing or fail, the count is hidden.
            val size = if (display != null) {
                val displayMetrics = DisplayMetrics()
                try {
                    display.getRealMetrics(displayMetrics)
                    val width = displayMetrics.widthPixels
                    val height = displayMetrics.heightPixels
                    intArrayOf(width, height)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // Only shown in landscape
            rlMgsRoomPlayerNum.isVisible = if (size != null) {
                size[0] > size[1]
            } else {
                false
            }
            rvMgsFriend.adapter = friendListAdapter
            friendListAdapter.apply {
                addChildClickViewIds(R.id.tvMgsRoomInvite, R.id.rlMgsFriendItemRoot)
                // Both the invite button and the row root are registered for child clicks, but
                // only the invite button triggers an action.
                setItemChildClickHandler { _, view, position ->
                    val item = friendListAdapter.getItem(position)
                    if (view.id == R.id.tvMgsRoomInvite) {
                        inviteFriend(item, position)
                    }
                }
            }
        }

    /**
     * Runs after binding is assigned, so the immediate dispatch is safe.
     */
    init {
        // 注册好友列表观察者
        friendInteractor.friendsLiveData.observeForever(friendListObserver)
        // 注册用户信息变化观察者
        accountInteractor.userInfo.observeForever(userInfoObserver)
    }

    /**
     * Registers the observers again, since onDetachedFromWindow removes them. The timer is
     * restarted only if an invite has already started it once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        friendInteractor.friendsLiveData.observeForever(friendListObserver)
        accountInteractor.userInfo.observeForever(userInfoObserver)
        if (timerStarted) {
            timer.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (timerStarted) {
            timer.cancel()
        }
        friendInteractor.friendsLiveData.removeObserver(friendListObserver)
        accountInteractor.userInfo.removeObserver(userInfoObserver)
    }

    /**
     * Checks, in this order, that game info exists, that the friend uuid is set, that a room with
     * members and an id exists, and that the room state is 0. Each failed check shows its own
     * toast and stops there. The click analytics event is sent before the uuid check.
     */
    fun inviteFriend(friendInfo: MgsFriendInfo, position: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        val uuid = friendInfo.friendInfo.uuid
        if (gameInfo == null) {
            ToastUtils.showShortToast(metaApp, metaApp.getString(R.string.fetch_game_detail_failed))
        } else {
            val eventBuilder = Pandora.INSTANCE.newEvent(EventNames.inviteFriendChoosePlayerClick)
            eventBuilder.putAll(analyticInfo)
            eventBuilder.send()
            if (uuid.isEmpty()) {
                ToastUtils.showShortToast(metaApp, metaApp.getString(R.string.get_friend_info_error))
            } else {
                val roomInfo = listener.roomInfo
                val parentRoomInfo = roomInfo?.parentRoomInfo
                // When a parent room exists, only the id and state come from it. The member count,
                // limit, name and show count still come from roomInfo.
                val roomId: String?
                val roomState: Int?
                // Prefer the parent room when there is one
                if (parentRoomInfo == null) {
                    roomId = roomInfo?.roomIdFromCp
                    roomState = roomInfo?.roomState
                } else {
                    roomId = parentRoomInfo.roomIdFromCp
                    roomState = parentRoomInfo.roomState
                }
                val memberCount = roomInfo?.memberList?.size ?: 0
                if (roomInfo != null && memberCount != 0 && !roomId.isNullOrEmpty()) {
                    // Only state 0 allows an invite, and a null state is refused like any other
                    // non-zero value.
                    if (roomState == null || roomState != 0) {
                        ToastUtils.showToast(
                            listener.activity,
                            metaApp.getString(R.string.can_not_invite_in_playing)
                        )
                    } else {
                        val briefRoomInfo = MgsBriefRoomInfo(
                            memberCount,
                            roomId,
                            roomInfo.roomLimit,
                            roomInfo.roomName,
                            roomInfo.roomShowNum,
                            roomState,
                            null
                        )
                        val briefGameInfo = MgsInviteGameBriefInfo(
                            gameInfo?.iconUrl,
                            gameInfo?.displayName,
                            gameInfo?.id.toString(),
                            gameInfo?.packageName ?: ""
                        )
                        listener.onInviteEvent(MgsGameInviteEventInfo(briefRoomInfo, briefGameInfo, uuid))
                        // Bounds-checks the position before writing, because the list can be
                        // replaced by friendListObserver. The payload lets the adapter update only
                        // the invite button state.
                        if (position < friendListAdapter.data.size) {
                            friendListAdapter.data[position].clickedInvited = true
                            friendListAdapter.data[position].lastInviteTime = currentTimeMillis
                            friendListAdapter.notifyItemChanged(position, "payload_update_clicked_state")
                            // The timer is started by the first successful invite only. After
                            // that, window attach and detach alone start and cancel it.
                            if (!timerStarted) {
                                timerStarted = true
                                timer.start()
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(
                        listener.activity,
                        metaApp.getString(R.string.invite_in_game_need_room)
                    )
                }
            }
        }
    }

    // Clears the invited state of friends whose last invite is at least 10 seconds old
    fun checkInviteState() {
        val currentTimeMillis = System.currentTimeMillis()
        if (!friendListAdapter.data.isNullOrEmpty()) {
            // Locks the adapter's current list while clearing marks.
            synchronized(friendListAdapter.data) {
                val invitedList = friendListAdapter.data.filter { it.clickedInvited }
                if (invitedList.isNotEmpty()) {
                    invitedList.forEachIndexed { _, invitedInfo ->
                        if (currentTimeMillis - invitedInfo.lastInviteTime >= 10000L) {
                            friendListAdapter.data.forEachIndexed { index, item ->
                                if (item.friendInfo.uuid == invitedInfo.friendInfo.uuid) {
                                    item.clickedInvited = false
                                    friendListAdapter.notifyItemChanged(index, "payload_update_clicked_state")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
