/*
 * Manages the IM connection: login fetches an app key and token from the API service, initialises
 * QuavoNia and logs in, unless loginState already holds the same key and token. When the friend
 * tab toggle defers the connection, login does nothing until connect has set connectRequested.
 * networkListener calls login again when the network returns after a disconnect, using
 * networkAvailable to tell the two apart. onEvent takes chat room events on the main thread and
 * joins or leaves rooms or sends information messages. application must be assigned before a login
 * coroutine reaches initSdk.
 */
package com.meta.box.function.im

import android.annotation.SuppressLint
import android.app.Application
import cf.IMState
import cf.RemoteHistoryListener
import com.google.gson.reflect.TypeToken
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.im.MgsChatRoomEvent
import com.meta.box.data.model.im.MgsChatRoomInfo
import com.meta.box.data.model.mgs.MgsInformationMessage
import app.analytics.Pandora
import app.util2.GsonHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.analytics2.EventNames
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import network.NetworkChangedInteractor
import network.NetworkListenerAdapter
import network.NetworkType
import api.MetaApiService
import timber.log.Timber
import app.interactor.AccountInteractor
import app.interactor.ImInteractor
import com.meta.box.function.pandora.PandoraToggle
import java.util.concurrent.atomic.AtomicBoolean

object RongImHelper {
    @JvmField val cloudService: Lazy<NetworkChangedInteractor> = GlobalContext.get().inject()
    private val userRepository: AccountInteractor by GlobalContext.get().inject()
    /**
     * Resolved from Koin on first use, and exposed unchanged through metaApiService.
     */
    private val imRepository by lazy {
        GlobalContext.get().get<MetaApiService>()
    }
    @JvmField val infoRepository: Lazy<ImInteractor> = GlobalContext.get().inject()
    val metaApiService: MetaApiService get() = imRepository

    /**
     * Starts false, so the first onNetworkChanged after startup also calls login.
     */
    private val networkAvailable = AtomicBoolean(false)
    @JvmField val initialized = AtomicBoolean(false)
    /**
     * Only connect sets this, and nothing here resets it, so connect triggers at most one login.
     */
    private val connectRequested = AtomicBoolean(false)
    /**
     * Holds the key and token last passed to QuavoNia.login. It is kept in memory only, and
     * nothing here clears it.
     */
    private val loginState = IMState()

    @SuppressLint("StaticFieldLeak")
    lateinit var application: Application

    @JvmField val networkListener = object : NetworkListenerAdapter() {
        override fun onDisconnected() {
            Timber.d("onNetworkLost....")
            networkAvailable.set(false)
        }

        override fun onNetworkChanged(networkTransportType: NetworkType) {
            // After onDisconnected sets false, the next change logs in and sets true. Later
            // changes while connected only set true again.
            if (!networkAvailable.get()) {
                Timber.d("onNetworkAvailable re connection im....")
                login()
            }
            networkAvailable.set(true)
        }
    }

    /** Brings the unread badge up to date, as after each message or connect. */
    fun connectImAsync() {
        GlobalScope.launch {
            infoRepository.value.getUnReadCount()
        }
    }

    /**
     * Does nothing when no user is given and none is stored in userInfo, or, while the IM_ry
     * toggle leaves the connection to the friend tab, until connect() has set connectRequested.
     */
    fun login(userInfo: MetaUserInfo? = userRepository.userInfo.value) {
        if (!connectRequested.get() && PandoraToggle.getFriendTabImConnection()) {
            Timber.d("mgs_message_还不需要连接融云")
            return
        }
        if (userInfo == null) {
            Timber.d("mgs_message_User info is null")
            return
        }
        GlobalScope.launch {
            // Runs in GlobalScope, so the fetch is not tied to any screen or lifecycle.
            val result = imRepository.getImInfo()
            Timber.d("mgs_message_imtoken获取完成: $result")
            when {
                // Both key and token must be non-empty. Otherwise only the result code is logged
                // and nothing else changes.
                result.isSuccess && !result.data?.imAppKey.isNullOrEmpty() && !result.data?.imToken.isNullOrEmpty() ->
                    result.data!!.run {
                        // initSdk runs on every successful fetch, including when the login below
                        // is skipped as a repeat.
                        QuavoNia.initSdk(application, imAppKey!!)
                        val token = imToken!!
                        val uuid = userInfo.uuid!!
                        // Skips a repeat login when the same app key and token are already in use.
                        // The state is recorded right after QuavoNia.login is called, without
                        // waiting for any confirmation.
                        if (loginState.isLoggedIn && loginState.loginAppKey == imAppKey && loginState.loginToken == token) {
                            // the token itself is kept out of the log
                            Timber.d("mgs_message_ 当前已经登录，无需重复登录 loginAppKey:%s loginToken:%s", loginState.loginAppKey, "***")
                        } else {
                            Pandora.instance.kind(EventNames.eventMsgImLogin).send()
                            QuavoNia.login(imAppKey, token, uuid)
                            loginState.isLoggedIn = true
                            loginState.loginAppKey = imAppKey
                            loginState.loginToken = token
                        }
                    }

                else -> Timber.d("mgs_message_imtoken get imAppKey net error : ${result.code}")
            }
        }
    }

    fun connect() {
        if (!connectRequested.get()) {
            Timber.d("mgs_message_需要连接融云")
            // Set before calling login, so login's gate on connectRequested lets this call
            // through.
            connectRequested.set(true)
            login()
        }
    }

    /**
     * EventBus delivers each posted MgsChatRoomEvent here on the main thread. Unknown event types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MgsChatRoomEvent) {
        Timber.d("mgs_message_joinChatRoom receiver")
        when (messageEvent.eventType) {
            "event_type_chat_room" -> {
                val data = messageEvent.data
                // Malformed JSON is logged, and the event is then dropped through the null check.
                val chatRoomInfo = try {
                    GsonHolder.GSON.fromJson<MgsChatRoomInfo>(data, object : TypeToken<MgsChatRoomInfo?>() {}.type)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
                if (chatRoomInfo == null) return
                if (chatRoomInfo.isJoin) {
                    // After the join, the callback requests the room's remote history, passing 50
                    // and a new RemoteHistoryListener.
                    QuavoNia.joinChatRoom(chatRoomInfo.chatRoomId, -1) {
                        QuavoNia.getRemoteHistoryMessages(
                            chatRoomInfo.chatRoomId, Conversation.ConversationType.CHATROOM,
                            null, 50, RemoteHistoryListener()
                        )
                    }
                } else {
                    QuavoNia.quitChatRoom(chatRoomInfo.chatRoomId)
                }
            }

            "event_type_custom_message", "event_type_information" -> {
                val data = messageEvent.data
                val informationMessage = try {
                    GsonHolder.GSON.fromJson<MgsInformationMessage>(data, object : TypeToken<MgsInformationMessage?>() {}.type)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
                if (informationMessage == null) return
                // With no stored user uuid, the message is dropped without a log.
                val uuid = userRepository.userInfo.value?.uuid ?: return
                // The completion callback ignores both of its arguments, so a failed send has no
                // effect here.
                QuavoNia.sendRemoteInformationMessage(
                    informationMessage.chatRoomId, uuid,
                    Conversation.ConversationType.CHATROOM, informationMessage.content
                ) { _, _ -> }
            }
        }
    }

}
