/*
 * Runs a chat screen: it loads local and remote message history into LiveData, sends text and
 * picture messages through QuavoNia, and posts every resulting Message on the EventBus so the list
 * can update. friendInfo is the shared state. getFriendInfo fills it and writes it into
 * UserCacheHolder, the FriendBiz observer added by addMessageListener keeps its status and
 * bothFriend fields current, and checkFriendStatus reads it to decide whether any send may go
 * ahead. addMessageListener must run before the ViewModel is cleared, because onCleared uses
 * targetUUID to remove the observer. onCleared also removes the typing listener that
 * getTypingStatus registers.
 */
package com.meta.box.ui.friend.conversation

import app.analytics.Pandora
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usercache.UserCacheHolder
import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.ISendMediaMessageListener
import com.ly123.tes.mgs.quavonia.ISendSystemMessageListener
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.ITypingStatusListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.model.ChatBubbleUse
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.ly123.tes.mgs.quavonia.model.DressUseOther
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.PortraitFrameUse
import com.ly123.tes.mgs.quavonia.model.SentMessageErrorCode
import com.ly123.tes.mgs.quavonia.model.TypingStatus
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.FriendStatus
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.conversation.CheckMessage
import com.meta.box.data.model.conversation.LocalMessageInfo
import com.meta.box.data.model.event.OnReceiveMessageProgressEvent
import com.meta.box.function.pandora.PandoraToggle
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import app.interactor.ImInteractor
import app.interactor.ImUpdateHandler
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.data2.PageParams
import picker.Picture
import api.MetaApiService
import app.util2.NetworkMonitor

/**
 * metaRepository handles the server-side calls: the text content check, the friend profile lookup
 * and the reporting of failed sends.
 */
class ConversationViewModel(
    val metaRepository: MetaApiService
) : ViewModel() {

    /**
     * Resolved from the global Koin context the first time it is used, not when the ViewModel is
     * built.
     */
    private val accountInteractor: AccountInteractor by lazy { GlobalContext.get().get<AccountInteractor>() }
    private val imInteractor: ImInteractor by lazy { GlobalContext.get().get<ImInteractor>() }
    /**
     * Pairs the caller's LocalMessageInfo with the page that was loaded. The list is null when
     * loading failed or after cleanAllMessage.
     */
    private val _localMessageLiveData = MutableLiveData<Pair<LocalMessageInfo, List<Message>?>>()
    val localMessageLiveData: LiveData<Pair<LocalMessageInfo, List<Message>?>> = _localMessageLiveData
    /**
     * The first value is true when the friend's portrait frame or chat bubble differs from the
     * cached entry, or when no cached entry existed. The second value is the title text.
     */
    val userLiveData = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * The PageParams marks the result as LoadType.Fail or LoadType.LoadMore. On success its page
     * field holds the requested count, not a page index.
     */
    val remoteLiveData = MutableLiveData<Pair<PageParams, List<Message>?>>()
    val lastMentionLiveData = MutableLiveData<List<Message>?>()
    val friendStatusLiveData = MutableLiveData<FriendStatus?>()
    val typingStatusLiveData = MutableLiveData<Message.MessageType?>()
    val onDeleteMessageLiveData = MutableLiveData<Message?>()
    /**
     * Set by addMessageListener and read in onCleared. It is lateinit, so clearing the ViewModel
     * before addMessageListener has run throws.
     */
    lateinit var targetUUID: String
    /**
     * Stays null until getFriendInfo gets data back. While it is null, checkFriendStatus returns
     * null, so text and picture sends are blocked and a hint message is inserted instead.
     */
    var friendInfo: FriendInfo? = null

    /**
     * Builds the sender identity from the logged-in account. Each field is null when the account
     * has no value for it.
     */
    fun getUserInfo(): UserInfo {
        return UserInfo(
            accountInteractor.userInfo.value?.uuid,
            accountInteractor.userInfo.value?.nickname,
            accountInteractor.userInfo.value?.avatar?.let { Uri.parse(it) }
        )
    }

    fun sendReadReceiptMessage(conversationType: ConversationType, targetId: String) {
        QuavoNia.sendReadReceiptMessage(conversationType, targetId)
    }

    /**
     * Stores the target before registering, so onCleared can later find the observer under the
     * same key.
     */
    fun addMessageListener(targetId: String) = viewModelScope.launch {
        this@ConversationViewModel.targetUUID = targetId
        FriendBiz.observeFriend(targetId, null, friendInfoUpdateObserver)
    }

    /**
     * Copies into the existing friendInfo object rather than replacing it. It posts a status only
     * when the status changed, and uses postValue because the suspend callback may run off the
     * main thread.
     */
    private val friendInfoUpdateObserver: suspend (FriendInfo) -> Unit = { newInfo: FriendInfo ->
        friendInfo?.bothFriend = newInfo.bothFriend
        if (newInfo.status != friendInfo?.status) {
            friendInfo?.status = newInfo.status
            friendStatusLiveData.postValue(friendInfo?.status)
        }
    }

    fun getHistoryMessage(
        conversationType: ConversationType,
        targetId: String,
        localMessageInfo: LocalMessageInfo
    ) {
        // Asks for the 10 stored messages that precede the eldest message the caller already
        // shows.
        QuavoNia.getHistoryMessages(
            targetId,
            conversationType,
            localMessageInfo.eldestMessage?.messageId,
            10,
            object : IResultListener<List<Message>?> {
                // Assigns through value, which LiveData only allows on the main thread.
                override fun onSuccess(data: List<Message>?) {
                    localMessageInfo.success = true
                    timber.log.Timber.Forest.d("user_dress_up %s", friendInfo?.dressUse?.chatBubbleUse?.nineBit)
                    _localMessageLiveData.value = Pair(localMessageInfo, data)
                }

                override fun onError(message: String?) {
                    localMessageInfo.success = false
                    _localMessageLiveData.value = Pair(localMessageInfo, null)
                }

            })
    }

    /**
     * Must be paired with onCleared, which unregisters the same listener instance.
     */
    fun getTypingStatus() {
        QuavoNia.registerTypingStatusListener(typingStatusListener)
    }

    private fun onResendItemClick(message: Message) {
        if (message.content is ImageMessage) {
            val imageMessage = message.content as ImageMessage
            if (imageMessage.remoteUri != null && !imageMessage.remoteUri.toString().startsWith("file")) {
                QuavoNia.sendMessage(message, object : ISendTextMessageListener {
                    override fun onSuccess(imMessage: Message) {
                        // Every outcome, success or error, posts the message so the UI can replace
                        // the item's sending state.
                        org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                    }

                    override fun onError(imMessage: Message, errorCode: Int, desc: String?) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                        // Failed sends are reported to the server together with the error code and
                        // the target.
                        checkFriendInitStatus(errorCode, desc, message.targetId)
                    }
                })
                return
            }
            QuavoNia.sendImageMessage(message, object : ISendMediaMessageListener {
                override fun onSend(message: Message?, progress: Int) {
                    timber.log.Timber.Forest.d("quavonia image onSend  %s %s", message, progress)
                    // Wraps the upload progress in an event so the chat item can draw it.
                    val onReceiveMessageProgressEvent = OnReceiveMessageProgressEvent()
                    onReceiveMessageProgressEvent.message = message
                    onReceiveMessageProgressEvent.progress = progress
                    org.greenrobot.eventbus.EventBus.getDefault().post(onReceiveMessageProgressEvent)
                }

                override fun onStartSend(message: Message?) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(message)
                }

                override fun onSendUpdate(message: Message?) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(message)
                    timber.log.Timber.Forest.d("quavonia image onSendUpdate  %s ", message)
                }

                override fun onSuccess(message: Message) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(message)
                    timber.log.Timber.Forest.d("quavonia image onSuccess  %s ", message)
                }

                override fun onSendError(message: Message?, errorCode: SentMessageErrorCode?, desc: String) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(message)
                    message?.targetId?.let {
                        // A missing error code is reported as 0. Nothing is reported when the
                        // message or its target is null.
                        checkFriendInitStatus(errorCode?.value ?: 0, desc, it)
                    }

                }
            })
        } else {
            QuavoNia.sendMessage(message, object : ISendTextMessageListener {
                override fun onSuccess(imMessage: Message) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                }

                override fun onError(imMessage: Message, errorCode: Int, desc: String?) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                    checkFriendInitStatus(errorCode, desc, imMessage.targetId)
                }
            })
        }
    }

    /**
     * Passes false as the first value, so observers refresh only the title and not the dress-up.
     */
    fun updateTitle(remark: String) {
        userLiveData.value = Pair(false, remark)
    }

    /**
     * 清理所有消息
     */
    fun cleanAllMessage() {
        // Takes effect only after at least one history load, since it reuses the last
        // LocalMessageInfo. Marking it as a successful load with clean set and a null list tells
        // observers to empty the list instead of showing a failure.
        val localMessageInfo = _localMessageLiveData.value?.first
        if (localMessageInfo != null) {
            localMessageInfo.success = true
            localMessageInfo.clean = true
            _localMessageLiveData.value = Pair(localMessageInfo, null)
        }

        // The remote pager keeps its last PageParams but loses its list.
        val pageParams = remoteLiveData.value?.first
        if (pageParams != null) {
            remoteLiveData.value = Pair(pageParams, null)
        }

        // Resets this only when it holds a value, which avoids a needless notification to
        // observers.
        if (onDeleteMessageLiveData.value != null) {
            onDeleteMessageLiveData.value = null
        }
    }

    /**
     * Pages server history backwards from oldestMessage, count messages at a time. A failure
     * publishes a Fail PageParams with no list.
     */
    fun getRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        oldestMessage: Message?,
        count: Int
    ) {
        QuavoNia.getRemoteHistoryMessages(targetId, conversationType, oldestMessage,
            count, object : IResultListener<List<Message>?> {
                override fun onError(error: String?) {
                    remoteLiveData.value = Pair(
                        PageParams(loadType = LoadType.Fail),
                        null
                    )
                }

                override fun onSuccess(list: List<Message>?) {
                    remoteLiveData.value = Pair(
                        PageParams(page = count, loadType = LoadType.LoadMore),
                        list
                    )
                }

            })
    }

    /**
     * Sending takes two gates. The first is the friendship check, where only true passes, so null
     * for an unknown friend blocks the send. The second is the server content check. A successful
     * check whose data is true sends the text. A successful check that returns false drops the
     * text and only logs it. If the check request itself fails, the text is still sent.
     */
    fun sendTextMessage(
        otherUid: String,
        conversationType: ConversationType,
        text: String,
        systemStr: String
    ) {
        val checkFriendStatus =
            checkFriendStatus(otherUid, conversationType, systemStr)
        if (checkFriendStatus == true) {
            checkMessage(otherUid, text) { result ->

                if (result.isSuccess) {
                    if (result.data == true){
                        sendText(otherUid, text, conversationType)
                    }else{
                        timber.log.Timber.Forest.d("检查文本违规 %s", result.message)
                    }

                } else {
                    sendText(otherUid, text, conversationType)
                }

            }
        }
    }

    /**
     * 检查文本是否违规
     * @param text String
     */
    fun checkMessage(
        otherUid: String,
        text: String,
        callBack: (result: DataResult<Boolean>) -> Unit
    )  = viewModelScope.launch{
        // Builds the nested request: target uuid at the top level, with the text inside
        // imMsg.imContent.
        val params = CheckMessage()
        val imMsg = CheckMessage.ImMsg()
        val imContent = CheckMessage.ImMsg.ImContent()
        params.toUuid = otherUid
        imContent.content = text
        imMsg.imContent = imContent
        params.imMsg = imMsg

        // Every emission of the flow is handed to the callback on the main thread, so a flow that
        // emits twice triggers the send logic twice.
        metaRepository.checkMessageContent(params).collect {
            withContext(Dispatchers.Main) {
                callBack.invoke(it)
            }
        }
    }

    /**
     * Sender id and sender profile come from the current account, and the id falls back to an
     * empty string when no one is logged in.
     */
    private fun sendText(
        targetId: String,
        replyContent: String,
        conversationType: ConversationType
    ) {
        val userInfo = accountInteractor.userInfo.value
        QuavoNia.sendTextMessage(
            targetId,
            userInfo?.uuid.orEmpty(),
            conversationType,
            replyContent,
            "",
            UserInfo(
                userInfo?.uuid,
                userInfo?.nickname,
                userInfo?.avatar?.let { Uri.parse(it) }
            ),
            object : ISendTextMessageListener {
                override fun onSuccess(imMessage: Message) {
                    timber.log.Timber.Forest.d("quavoNia  onSuccess  %s", imMessage)
                    org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                }

                override fun onError(imMessage: Message, errorCode: Int, desc: String?) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                    // Reports against the targetId argument, which is the conversation partner.
                    checkFriendInitStatus(errorCode, desc, targetId)
                    timber.log.Timber.Forest.d("quavoNia  onError imMessage: %s  errorCode:%s", imMessage, errorCode)

                }
            })
    }

    /**
     * Removes the message locally, then tells observers which item went away. The same Message
     * object is then given messageId "0" and resent through onResendItemClick, so this path acts
     * as the retry for a failed message.
     */
    fun deleteMessages(data: Message) = viewModelScope.launch {
        QuavoNia.deleteMessages(
            data.targetId,
            data.messageId
        ) {
            onDeleteMessageLiveData.postValue(data)
            data.messageId = "0"
            onResendItemClick(data)
        }
    }

    /**
     * Code 1 records the picture analytics event and, if the friendship check passes, sends the
     * chosen pictures. Code 2 only records the video analytics event. Other codes do nothing.
     */
    fun onChoosePicturesOrVideo(
        responseCode: Int, conversationType: ConversationType,
        targetId: String, result: List<Picture>,
        systemStr: String
    ) {
        timber.log.Timber.Forest.d("Conversation onChoosePicturesOrVideo")
        if (responseCode == 1) {
            val builder = Pandora.instance.newEvent(EventNames.eventChatChoosePicture)
            builder.putParams(mapOf("version" to 2))
            builder.send()
            if (checkFriendStatus(targetId, conversationType, systemStr) == true) {
                // Pictures whose path is null or empty are skipped, and the rest become file Uris.
                // A selection where no picture has a path still calls sendImages, with an empty
                // list.
                val lastData = arrayListOf<Uri>()
                result.forEach {
                    if (!it.path.isNullOrEmpty()) {
                        val path = Uri.fromFile(File(it.path))
                        lastData.add(path)
                    }
                }

                QuavoNia.sendImages(
                    conversationType, targetId, lastData, true,
                    getUserInfo(), object : ISendMediaMessageListener {
                        override fun onSend(message: Message?, progress: Int) {
                            timber.log.Timber.Forest.d("quavonia image onSend  %s %s", message, progress)
                            val onReceiveMessageProgressEvent = OnReceiveMessageProgressEvent()
                            onReceiveMessageProgressEvent.message = message
                            onReceiveMessageProgressEvent.progress = progress
                            org.greenrobot.eventbus.EventBus.getDefault().post(onReceiveMessageProgressEvent)
                        }

                        override fun onStartSend(message: Message?) {
                            // The typing status is sent only for private conversations, once for
                            // each image that starts sending.
                            if (conversationType == ConversationType.PRIVATE) {
                                QuavoNia.sendTypingStatus(
                                    conversationType,
                                    targetId,
                                    Message.MessageType.IMAGE
                                )
                            }
                            message?.let { org.greenrobot.eventbus.EventBus.getDefault().post(it) }
                        }

                        override fun onSendUpdate(message: Message?) {
                            message?.let { org.greenrobot.eventbus.EventBus.getDefault().post(it) }
                            timber.log.Timber.Forest.d("quavonia image onSendUpdate  %s ", message)

                        }

                        override fun onSuccess(message: Message) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(message)
                            timber.log.Timber.Forest.d("quavonia image onSuccess  %s ", message)

                        }

                        override fun onSendError(message: Message?, errorCode: SentMessageErrorCode?, desc: String) {
                            message?.let { org.greenrobot.eventbus.EventBus.getDefault().post(it) }
                            // Reports with the targetId argument because the message passed to
                            // this callback may be null.
                            checkFriendInitStatus(errorCode?.value ?: 0, desc, targetId)
                            timber.log.Timber.Forest.d("quavonia image onSendError  %s ", message)

                        }
                    })

            }
        } else if (responseCode == 2) {
            val builder = Pandora.instance.newEvent(EventNames.eventChatChooseVideo)
            builder.putParams(mapOf("version" to 2))
            builder.send()
        }
    }

    /**
     * When offline, only the title is published with the caller's name and friendInfo keeps its
     * old value. When online, friendInfo is replaced by the result data, which may be null on
     * failure. updateUserCache then runs on the main thread because it assigns LiveData values
     * directly.
     */
    fun getFriendInfo(uuid: String, name: String?) = viewModelScope.launch {
        if (!NetworkMonitor.isNetworkAvailable()) {
            userLiveData.postValue(Pair(false, name))
        } else {
            queryUserInfo(uuid).let {

                friendInfo = it.data

            }
            withContext(Dispatchers.Main) {
                updateUserCache()
            }
        }
    }

    private suspend fun queryUserInfo(uuid: String): DataResult<FriendInfo> {
        return metaRepository.getFriendInfo(uuid)
    }

    /**
     * Sends the error code, description and target uuid to the server. The flow is collected only
     * so that the request runs, and what it emits is ignored.
     */
    private fun checkFriendInitStatus(code: Int, desc: String?, targetUUID: String) =
        viewModelScope.launch {
            timber.log.Timber.Forest.d("quavoNia_checkFriendInitStatus code: %s   desc:%s", code, desc)
            mapOf(
                "code" to code.toString(),
                "desc" to desc,
                "uuid" to targetUUID
            ).let { params ->
                metaRepository.reportFriendInitStatus(params).collect {

                }

            }

    }

    /**
     * Returns early when friendInfo is null. The display name is the remark when one is set,
     * otherwise the friend's name. An empty avatar becomes a null Uri.
     */
    private fun updateUserCache() {
        if (friendInfo == null) return
        val userInfo = UserInfo(
            friendInfo?.uuid ?: "",
            if (friendInfo?.remark.isNullOrEmpty()) friendInfo?.name else friendInfo?.remark,
            if (friendInfo?.avatar.isNullOrEmpty()) null else Uri.parse(friendInfo?.avatar)

        )
        // Frame and bubble data are attached only while this toggle is on. Otherwise they are
        // cleared, so the cached entry shows no dress-up.
        if (PandoraToggle.isControlOrnament()) {
            userInfo.dressUseOther = DressUseOther(
                ChatBubbleUse(
                    friendInfo?.dressUse?.chatBubbleUse?.nineBit,
                    friendInfo?.dressUse?.chatBubbleUse?.textColor
                ),
                PortraitFrameUse(friendInfo?.dressUse?.portraitFrameUse?.frameUrl)
            )

        } else {
            userInfo.dressUseOther = null
        }
        timber.log.Timber.Forest.d("user_dress_up %s", friendInfo?.dressUse?.chatBubbleUse?.nineBit)

        // The old entry is read before the put below so that the comparison further down sees the
        // previous frame and bubble, not the new ones.
        val cache = UserCacheHolder.getUser(friendInfo?.uuid ?: "")
        if (!userInfo.userId.isNullOrEmpty()) {
            UserCacheHolder.cache.put(userInfo.userId, userInfo)
        }
        // 好友
        friendStatusLiveData.value = friendInfo?.status

        // 头像框和聊天气泡均未变化
        if (cache != null
            && cache.dressUseOther?.portraitFrameUse?.frameUrl == friendInfo?.dressUse?.portraitFrameUse?.frameUrl
            && cache.dressUseOther?.chatBubbleUse?.nineBit == friendInfo?.dressUse?.chatBubbleUse?.nineBit
        ) {
            // Reached only when a previous entry exists and both its frame url and bubble nineBit
            // equal the new ones. For example, a cached nineBit "a" against a new "b" takes the
            // else branch and publishes true.
            userLiveData.value = Pair(false, userInfo.name)
        } else {
            userLiveData.value = Pair(true, userInfo.name)
        }
    }

    /**
     * Anything other than bothFriend == true, including a null friendInfo, inserts content as an
     * incoming system hint. This happens only when the account has a uuid. The raw bothFriend
     * value is returned, so callers must compare it with true.
     */
    private fun checkFriendStatus(
        targetId: String,
        type: ConversationType,
        content: String
    ): Boolean? {
        if (friendInfo?.bothFriend != true) {
            // 发送提示消息
            accountInteractor.userInfo.value?.uuid?.let { sendSystem(targetId, it, type, content) }
        }
        return friendInfo?.bothFriend
    }

    private fun sendSystem(
        targetUUID: String,
        uuid: String,
        type: ConversationType,
        content: String
    ) {

        QuavoNia.insertIncomingMessage(
            targetUUID, uuid, type, content,
            object : ISendSystemMessageListener {
                override fun onError(errorCode: Int, desc: String?) {
                    // A failed hint insertion is reported in the same way as a failed send.
                    checkFriendInitStatus(errorCode, desc, targetUUID)

                }

                override fun onSuccess(imMessage: Message) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(imMessage)
                }
            })
    }

    /**
     * An empty or null set posts null, meaning nobody is typing. Otherwise every entry's type is
     * posted in turn. Because postValue delivers only the latest value pending on the main thread,
     * observers may see only the last one.
     */
    private val typingStatusListener: ITypingStatusListener = object : ITypingStatusListener {
        override fun onTypingStatusChanged(
            type: ConversationType?,
            targetId: String?,
            typingStatusSet: MutableCollection<TypingStatus>?
        ) {
            if (typingStatusSet.isNullOrEmpty()) {
                typingStatusLiveData.postValue(null)
                return
            }
            typingStatusSet.forEach {
                typingStatusLiveData.postValue((it.messageType))
            }
        }

    }

    /**
     * Removal synchronizes on the shared FriendBiz observers map and relies on the identity of
     * this same lambda field. The typing listener registered by getTypingStatus is removed before
     * the ViewModel finishes clearing.
     */
    override fun onCleared() {
        val observers = FriendBiz.observers
        synchronized(observers) {
            observers[targetUUID]?.remove(friendInfoUpdateObserver)
        }
        QuavoNia.unRegisterTypingStatusListener(typingStatusListener)
        super.onCleared()
    }

    fun syncConversationReadStatus(
        type: ConversationType,
        targetId: String,
        timestamp: Long
    ) {
        // The sync result is ignored. The empty lambda only satisfies the callback parameter.
        QuavoNia.syncConversationReadStatus(type, targetId, timestamp
        ) { }
    }

    /**
     * Clears the unread state through the IM interactor's repository. The handler is built with a
     * null second argument.
     */
    fun clearMessageUnReadStatus(type: ConversationType,targetId:String)= viewModelScope.launch{
        imInteractor.metaRepository.clearUnreadStatus(type, targetId, ImUpdateHandler(imInteractor, null))
    }

    /**
     * Uses Kotlin's nullable equals, so a missing account uuid together with a null sender id
     * counts as the user's own message.
     */
    fun isSelfSendMessage(messageSenderId: String?): Boolean {
        return accountInteractor.userInfo.value?.uuid.equals(messageSenderId)
    }

}
