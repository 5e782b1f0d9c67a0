package com.meta.box.ui.friend.conversation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import animation2.GameDetailNavigation
import app.chat.list.MessageAdapter
import app.community.nav.CommunityNavigator
import com.ly123.tes.mgs.im.model.UIMessage
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.ImMessageEvent
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.ly123.tes.mgs.quavonia.model.Message
import app.util2.DateTimeUtils
import com.meta.box.biz.friend.internal.model.FriendStatus
import com.meta.box.biz.friend.internal.model.toLocalStatus
import com.meta.box.data.model.conversation.LocalMessageInfo
import com.meta.box.data.model.event.OnReceiveMessageProgressEvent
import com.meta.box.databinding.FragmentConversationBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.im.chatsetting.ChatSettingFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import extension.ExtensionClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import picker.Picture

/**
 * A private chat with one user (args.otherUid): the local history in a list drawn by the message
 * renderers (older pages as the list reaches its top, the server's once the local one has ended), the
 * input panel to send text, pictures (and a test game card), and the chat marked read on open.
 * Sent messages come back through EventBus and take their row (a new one, or the row of the same id);
 * received ones join the end; while the other user types, the title says so. The more button opens
 * the chat settings, whose answer may close the chat, empty it or rename it. A picture tapped opens its
 * preview, a sender's avatar their homepage, a game card the game's detail page.
 */
@OptIn(KoinInternalApi::class)
class ConversationFragment : BaseFragment(), ExtensionClickListener, MessageAdapter.MessageActionListener {

    override val binding: FragmentConversationBinding by LifecycleViewBindingProperty(ConversationBindingFactory(this))

    private val args: ConversationFragmentArgs by navArgs()
    private val viewModel: ConversationViewModel by lazy {
        ConversationViewModelFactory(ConversationFragmentProvider(this), null, null, getKoinScope())()
    }
    var messageAdapter: MessageAdapter? = null
    private val otherUid: String get() = args.otherUid.orEmpty()
    private var localHistoryEnded = false

    override fun getFragmentName() = "私聊"

    override fun init() {
        val adapter = MessageAdapter(requireContext(), this)
        messageAdapter = adapter
        binding.rcList.adapter = adapter
        binding.tvChatTitle.text = args.title
        binding.imgChatBack.setOnClickListener { findNavController().navigateUp() }
        binding.imgChatMore.setOnClickListener {
            findNavController().navigate(R.id.chatSetting, ChatSettingFragmentArgs(otherUid, CHAT_SETTING_RESULT).toBundle())
        }
        setFragmentResultListener(CHAT_SETTING_RESULT) { _, bundle -> onChatSettingResult(bundle) }
        binding.rcExtension.fragment = this
        binding.rcExtension.extensionClickListener = this
        binding.btnTestGameCard.setOnClickListener { sendTestGameCard() }
        viewModel.addMessageListener(otherUid)
        viewModel.localMessageLiveData.observe(viewLifecycleOwner) {
            onMessageListChanged(this, it.second)
            if (it.first.success && !it.first.clean && (it.second?.size ?: 0) < PAGE_SIZE) {
                localHistoryEnded = true
                loadOlderMessages()
            }
        }
        viewModel.remoteLiveData.observe(viewLifecycleOwner) { onMessageListChanged(this, it.second) }
        viewModel.userLiveData.observe(viewLifecycleOwner) { pair -> pair.second?.let { binding.tvChatTitle.text = it } }
        viewModel.friendStatusLiveData.observe(viewLifecycleOwner) { onFriendStatusChanged(this, it) }
        viewModel.getTypingStatus()
        viewModel.typingStatusLiveData.observe(viewLifecycleOwner) {
            binding.tvChatTitle.text = if (it == null) viewModel.userLiveData.value?.second ?: args.title else getString(R.string.seal_conversation_remote_side_is_typing)
        }
        binding.rcList.addOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.firstVisiblePosition == 0) loadOlderMessages()
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
        EventBus.getDefault().register(this)
    }

    override fun loadFirstData() {
        viewModel.getFriendInfo(otherUid, args.title)
        viewModel.getHistoryMessage(ConversationType.PRIVATE, otherUid, LocalMessageInfo())
        viewModel.clearMessageUnReadStatus(ConversationType.PRIVATE, otherUid)
    }

    /** The page before the oldest row: the local history's, or the server's once the local one has ended. */
    private fun loadOlderMessages() {
        val oldest = messageAdapter?.items?.firstOrNull()?.message
        if (localHistoryEnded) viewModel.getRemoteHistoryMessages(ConversationType.PRIVATE, otherUid, oldest, PAGE_SIZE)
        else viewModel.getHistoryMessage(ConversationType.PRIVATE, otherUid, LocalMessageInfo(oldest))
    }

    /** Back from chat settings: a deleted friend closes the chat, a cleared history empties it, a remark names the chat. */
    private fun onChatSettingResult(bundle: Bundle) {
        if (bundle.getBoolean("delete.friend.result.chatsetting")) {
            findNavController().navigateUp()
            return
        }
        if (bundle.getBoolean("msg.clear.result.chatsetting")) {
            viewModel.cleanAllMessage()
            messageAdapter?.run { items.clear(); notifyDataSetChanged() }
        }
        bundle.getString("remark.result.chatsetting")?.takeIf { it.isNotEmpty() }?.let { viewModel.updateTitle(it) }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        messageAdapter = null
        super.onDestroyView()
    }

    /** A message sent (or failed) in this chat: it replaces the row of the same id, or is added at the end. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageChanged(message: Message) {
        onMessageChanged(this, message)
    }

    /** A message the other user sent while the chat is open: it joins the end, and they are told it was read. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReceived(event: ImMessageEvent) {
        if (event.message.targetId != otherUid) return
        onMessageChanged(this, event.message)
        viewModel.sendReadReceiptMessage(ConversationType.PRIVATE, otherUid)
    }

    /** Upload progress of a picture being sent again: its row shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageProgress(event: OnReceiveMessageProgressEvent) {
        val adapter = messageAdapter ?: return
        adapter.items.firstOrNull { it.message === event.message }?.progress = event.progress
        adapter.notifyDataSetChanged()
    }

    override fun onSendToggleClick(view: View, text: String) {
        viewModel.sendTextMessage(otherUid, ConversationType.PRIVATE, text, getString(R.string.friends_im_not_friend_yet))
    }

    override fun onEditTextClick(editText: EditText) {
        binding.rcList.setSelection(binding.rcList.count - 1)
    }

    override fun onImageToggleClick(view: View) = choosePicturesOrVideo(1)

    override fun onVideoToggleClick(view: View) = choosePicturesOrVideo(2)

    /** The gallery for pictures (1) or a video (2); the pictures picked are sent. */
    private fun choosePicturesOrVideo(type: Int) {
        PictureSelector.create(this).openGallery(type).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: List<LocalMedia>) {
                viewModel.onChoosePicturesOrVideo(type, ConversationType.PRIVATE, otherUid, result.map { Picture(it.path) },
                    getString(R.string.friends_im_not_friend_yet))
            }

            override fun onCancel() {}
        })
    }

    private fun sendTestGameCard() {
        val card = GameCardMessage.obtain(GameCardMessage.GameCardInfo(gameName = getString(R.string.friends_im_test_game_card)))
        val message = Message.obtain(otherUid, ConversationType.PRIVATE, card)
        message.senderUserId = viewModel.getUserInfo().userId
        QuavoNia.sendMessage(message, GameCardSendListener())
    }

    override fun onAction(position: Int, message: Message, action: View) {}

    /** A failed message is deleted and sent again. */
    override fun onResend(message: Message) {
        viewModel.deleteMessages(message)
    }

    override fun onDelete(message: Message) {
        val adapter = messageAdapter ?: return
        adapter.items.removeAll { it.messageId == message.messageId }
        adapter.notifyDataSetChanged()
    }

    override fun onUrlClick(url: String) = openLink(url)

    override fun onLinkClick(link: String) = openLink(link)

    private fun openLink(url: String) {
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    override fun onImagesClick(imageUrls: Array<String>) = ImgPreDialogFragment.show(requireActivity(), imageUrls, 0)

    override fun onSenderClick(userId: String) = CommunityNavigator.INSTANCE.navigateToCircleHomepage(this, userId)

    override fun onGameClick(gameId: String) =
        GameDetailNavigation.navigateToDetail(this, gameId.toLong(), ResIdBean(), "", null, null, null, false)

    override fun onCopy(message: Message) {
        val text = (message.content as? TextMessage)?.content ?: return
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
    }

    override fun onMessageReset(message: Message) = onMessageChanged(message)

    companion object {
        private const val PAGE_SIZE = 10
        private const val CHAT_SETTING_RESULT = "conversation.chatsetting.result"

        /** A page of history (newest first) goes above the rows shown, oldest at the top; its newest row stays in view. */
        @JvmStatic
        fun onMessageListChanged(fragment: ConversationFragment, list: List<Message>?) {
            val adapter = fragment.messageAdapter ?: return
            if (list.isNullOrEmpty()) return
            adapter.items.addAll(0, list.reversed().map { UIMessage(it) })
            adapter.notifyDataSetChanged()
            fragment.binding.rcList.setSelection(list.size - 1)
        }

        /** The friend's status under the title: playing a game, online, last online (and what they played), offline. */
        @JvmStatic
        fun onFriendStatusChanged(fragment: ConversationFragment, status: FriendStatus?) {
            val view = fragment.binding.tvFriendActiveStatus
            view.visibility = if (status == null) View.GONE else View.VISIBLE
            view.text = when (status.toLocalStatus()) {
                1 -> fragment.getString(R.string.playing_formatted, status?.gameStatus?.gameName)
                2 -> fragment.getString(R.string.online_status)
                3 -> fragment.getString(R.string.last_online_formatted,
                    DateTimeUtils.formatTimeAgo(fragment.requireContext(), status?.playTime?.gameTime ?: 0L), status?.playTime?.gameName.orEmpty())
                else -> fragment.getString(R.string.offline_status)
            }
        }

        @JvmStatic
        fun onMessageChanged(fragment: ConversationFragment, message: Message) {
            val adapter = fragment.messageAdapter ?: return
            if (message.targetId != fragment.otherUid) return
            val index = adapter.items.indexOfFirst { it.message === message || (message.messageId != null && it.messageId == message.messageId) }
            if (index >= 0) adapter.items[index] = UIMessage(message) else adapter.items.add(UIMessage(message))
            adapter.notifyDataSetChanged()
            fragment.binding.rcList.setSelection(adapter.count - 1)
        }
    }
}
