/*
 * Runs the screen for writing a community post: a title field, a rich editor that takes text,
 * emoticons, images, videos and game cards, a horizontal list of forum blocks, and send and back
 * controls. Arguments parsed in onCreate decide in loadFirstData whether a saved draft is restored
 * or a passed-in game card is inserted. The view model's draft, block-list and forbid-status
 * LiveData drive the restore, the block preselection and the publish. Sending first asks for
 * forbid status, and only that reply calls publishPost, which checks the minimum length,
 * publishes, saves a draft and leaves. The isKeyBoardActive flag, the emoticon tab bar and the
 * attach buttons are kept in step by the show and hide helpers and by the focus listeners.
 */
package com.meta.box.ui.community.post

import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Pandora
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import com.meta.box.data.model.community.ArticleContentBean
import com.meta.box.databinding.FragmentPublishPostBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.community.game.AddGameFragmentArgs
import com.meta.box.ui.community.post.adapter.FormBlockAdapter
import com.meta.box.ui.detail.preview.ImgPreDialogFragment
import com.meta.box.ui.player.PlayerFragmentArgs
import com.meta.box.ui.view.richeditor.model.BlockImageSpanVm
import com.meta.box.ui.view.richeditor.model.GameBean
import com.meta.box.ui.view.richeditor.model.IBlockImageSpanObtainObject
import com.meta.box.ui.view.richeditor.model.ImageBean
import com.meta.box.ui.view.richeditor.model.RichEditorBlock
import com.meta.box.ui.view.richeditor.model.VideoBean
import com.meta.box.util.property.LifecycleViewBindingProperty
import extension.ExtensionPlugin
import extension.PluginRegistry
import emoticon.EmoticonTabBar
import app.ui.handlers.hideKeyboard
import app.ui.handlers.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.kv.DataStores
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import com.luck.picture.lib.PictureSelector
import app.community.nav.GameDataResultListener
import app.community.nav.CommunityNavigator
import app.community.nav.SaveResultListener
import app.util2.GsonHolder
import timber.log.Timber
import app.analytics2.EventNames
import app.util2.FormatUtil
import app.util2.CenteredToastTask
import app.util2.ToastUtils
import app.ui.handlers.CommonUtils
import java.util.Locale

class PublishPostFragment : BaseFragment() {

    companion object {
        /**
         * Upper limits on game cards, videos and images in one post. The get...CountFromList
         * helpers subtract the blocks already in the editor from these limits, and the refusal
         * toasts quote them.
         */
        const val GAME_COUNT = 20

        const val VIDEO_COUNT = 3

        const val IMG_COUNT = 20

        const val COVER_START = "233/community/video/cover"

        /**
         * The add-game screen gets this key in its arguments, and the fragment result listener is
         * registered under it just before navigating there, so the picked game comes back to this
         * fragment.
         */
        const val reqKey = "addGame"
    }

    override val binding by LifecycleViewBindingProperty {
        FragmentPublishPostBinding.inflate(layoutInflater)
    }

    /**
     * View model resolved lazily through a factory that is given this fragment as owner and the
     * Koin scope of this component.
     */
    @OptIn(KoinInternalApi::class) private val viewModel by lazy(ViewModelFactory({ this }, null, null, getKoinScope()))

    /**
     * Parsed from the fragment arguments in onCreate. It stays null when no arguments were given,
     * which is why every read goes through a safe call.
     */
    var args: PublishPostFragmentArgs? = null

    /**
     * Filled from PluginRegistry in initEmoticons and cleared in onDestroyView.
     */
    var mExtensionModuleList: List<ExtensionPlugin>? = null

    // 版块信息
    private val formBlockAdapter by lazy {
        // When args or the circle name is null, toString() hands the adapter the text "null". The
        // fragment holds the adapter, not the view, so onDestroyView detaches it from the
        // RecyclerView.
        FormBlockAdapter(args?.gameCircleName.toString())
    }

    /**
     * Key-value store fetched from the global Koin context on first use. showTips and the popup's
     * dismiss listener read and write the "post_block_tips" flag in it.
     */
    private val metaKV by lazy { GlobalContext.get().get<DataStores>() }

    /**
     * True while the soft keyboard is treated as open. Touches on the editor and showInputKeyBoard
     * set it, and hideInputKeyBoard clears it. The emoji button reads it to decide whether to hide
     * the keyboard first.
     */
    private var isKeyBoardActive = false

    /**
     * Only showTips reads this, so the popup is inflated only when a non-empty block list arrives
     * and the tip is still due.
     */
    private val popupWindow by lazy {
        initTipsView()
    }

    /**
     * Replaced by the measured height of the tips layout when initTipsView runs. showTips reads
     * popupWindow, which triggers the lazy init, before it computes the offset arguments, so the
     * measured value is in place by then.
     */
    private var popupHeight = 10

    /**
     * initView runs before initData, so the adapter, listeners and emoticon bar exist before any
     * LiveData observer can touch them.
     */
    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {
        // With no game passed in, the saved draft is requested and the editor is focused. With a
        // game, no draft is restored, and the game card is inserted after a 100 ms delay instead.
        if (args?.gameBean == null) {
            viewModel.handleRestoreDraft(args)
            binding.richEditText.requestFocus()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    args?.gameBean?.let { doAddGame(it) }
                }
            }
        }
        // The block list is requested in both cases; null circle or block ids are sent as empty
        // strings.
        viewModel.getForumBlockList(args?.gameCircleId.orEmpty(), args?.articleBlockId.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments?.let {
            PublishPostFragmentArgs.fromBundle(it)
        }
    }

    override fun onDestroyView() {
        // The same lazy watcher instance was added to both fields in initView, so this one
        // reference removes it from each.
        binding.etTitle.removeTextChangedListener(titleTextWatcher)
        binding.richEditText.removeTextChangedListener(titleTextWatcher)
        // Drops the references tied to this view's editor and bottom bar.
        mExtensionModuleList = null
        mEmotionTabAdapter = null
        binding.rvBlock.adapter = null
        super.onDestroyView()
    }

    override fun getFragmentName(): String = "发帖页"

    /**
     * Counts draft emissions for the once-only restore below. It belongs to the fragment, so it is
     * not reset when the view is destroyed.
     */
    var count = 0
    private fun initData() {
        viewModel.draftLiveData.observe(viewLifecycleOwner) {

            // 草稿只恢复一次
            if (++count > 1) {
                return@observe
            }
            // The title is set first, restoreDraft then rebuilds the editor blocks asynchronously,
            // and the cursor is moved to the end of the title.
            binding.etTitle.setText(it?.title)
            it?.draftEditData?.apply {
                restoreDraft(this)
            }
            binding.etTitle.setSelection(binding.etTitle.text.toString().length)
        }

        viewModel.formBlockLiveData.observe(viewLifecycleOwner) {

            // The pair carries the preselected block index (-1 for none) and the block list. A
            // preselection sets lastSel and isSel, which publishPost uses to pick blockId; for
            // example, (2, list) makes the third block's id the one that is sent.
            val selector = it.first
            val blockList = it.second
            if (selector != -1) {
                formBlockAdapter.lastSel = selector
                formBlockAdapter.isSel = true
            }
            // A null or empty list hides both the divider view and the RecyclerView. A non-empty
            // list shows them, fills the adapter and may show the first-time tip.
            if (blockList.isNullOrEmpty()) {
                CommonUtils.hide(binding.viewBlock)
                CommonUtils.hide(binding.rvBlock)
            } else {
                CommonUtils.setVisibleAnimatedDefault(binding.viewBlock)
                CommonUtils.setVisibleAnimatedDefault(binding.rvBlock)
                formBlockAdapter.setList(blockList)
                showTips()
            }
        }

        viewModel.forbidLiveData.observe(viewLifecycleOwner) {
            // Re-enabled on every reply, whatever the status, which undoes the disable done by the
            // send click.
            binding.publishTvSend.isClickable = true
            // Publishing goes ahead only when the first value is true. A positive endQuitTime
            // opens the community rule screen with that time instead of publishing. A missing
            // bean, or a time of 0 or less, publishes.
            if (it.first == true) {
                val bean = it.second
                val endQuitTime = bean?.endQuitTime ?: 0L
                if (endQuitTime > 0) {
                    CommunityNavigator.INSTANCE.navigateToCommunityRule(this, endQuitTime)
                } else {
                    publishPost()
                }
            }
        }
    }

    private var mEmotionTabAdapter: EmoticonTabBar? = null

    private fun initEmoticons() {
        // A new tab bar is built. Each plugin is attached to the rich editor, and its emoji view
        // factories become tabs keyed by the plugin's canonical class name.
        mEmotionTabAdapter = EmoticonTabBar()
        mExtensionModuleList = PluginRegistry.plugins
        mExtensionModuleList?.forEach { module ->
            module.attachTo(binding.richEditText)
            val emojiFactories = module.getEmojiViewFactories()
            mEmotionTabAdapter?.putTabs(emojiFactories, module.javaClass.canonicalName)
        }
    }

    private fun initTipsView(): PopupWindow {
        // Inflated with no parent, so the popup takes the wrap-content size set below.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_block, null)
        val popupWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dismissing the tip stores false, so showTips returns early from then on.
        popupWindow.setOnDismissListener {
            metaKV.communityKv().prefs.putBoolean("post_block_tips", false)
        }
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Measuring with unspecified specs gives the content height before the popup is ever
        // shown. showTips needs that height to place the popup above the block list.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupHeight = view.measuredHeight
        return popupWindow
    }

    private fun initView() {
        binding.rvBlock.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvBlock.adapter = formBlockAdapter
        initEmoticons()
        binding.etTitle.addTextChangedListener(titleTextWatcher)
        binding.richEditText.addTextChangedListener(titleTextWatcher)
        // When the title gains focus, the four attach buttons are greyed out and disabled and the
        // emoticon bar is closed. Losing title focus changes nothing here.
        binding.etTitle.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b) {
                updateBottomButtonStatus(b, true)
                mEmotionTabAdapter?.setTabBarVisible(View.GONE)

                binding.ivAddEmoji.setImageResource(R.drawable.icon_emoji_unsel)
            }
        }

        // When the editor gains focus, the attach row is revealed if it was gone. The buttons are
        // then enabled on focus gain and disabled on focus loss.
        binding.richEditText.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (b && binding.llSelect.visibility == View.GONE) {
                CommonUtils.setVisibleAnimatedDefault(binding.llSelect)
            }
            updateBottomButtonStatus(b, false)
        }
        // On finger up, the keyboard is treated as open and onEditTextTouch runs. Returning false
        // lets the editor still handle the touch itself, such as placing the cursor.
        binding.richEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                isKeyBoardActive = true
                onEditTextTouch(v)
            }

            false
        }

        CommonUtils.setClickListenerDefault(binding.llAddEmoji) {

            val eventBuilder = Pandora.instance.newEvent(EventNames.eventClickPublishAddEmoji)
            // A null args or circle name is sent as the text "null"; the same holds for every
            // analytics event below.
            eventBuilder.put("gamecirclename", args?.gameCircleName.toString())
            eventBuilder.send()

            // When the keyboard is open, it is hidden first, and the emoticon board is then
            // toggled from a coroutine in the view lifecycle scope.
            if (isKeyBoardActive) {
                hideInputKeyBoard()
                viewLifecycleOwner.lifecycleScope.launch {
                    setEmoticonBoard()
                }
            } else {
                setEmoticonBoard()
            }

        }

        CommonUtils.setClickListenerDefault(binding.llAddImage) {

            val eventBuilder = Pandora.instance.newEvent(EventNames.eventClickPublishAddImage)
            eventBuilder.put("gamecirclename", args?.gameCircleName.toString())
            eventBuilder.send()

            // The tap is refused with a toast when no image slots remain. For example, 20 image
            // blocks give 20 - 20 = 0, while 3 image blocks let the picker allow up to 17.
            val content = binding.richEditText.content
            val pickCount = getImgCountFromList(content)
            if (pickCount == 0) {
                ToastUtils.showCenteredToast(
                    requireContext(),
                    getString(R.string.error_over_count_img_default, IMG_COUNT)
                )
                return@setClickListenerDefault
            }
            choosePicturesOrVideo(1, pickCount)
            hideInputKeyBoard()
            hideEmoticonBoard()
        }

        CommonUtils.setClickListenerDefault(binding.llAddVideo) {

            val eventBuilder = Pandora.instance.newEvent(EventNames.eventClickPublishAddVideo)
            eventBuilder.put("gamecirclename", args?.gameCircleName.toString())
            eventBuilder.send()

            // Videos follow the same rule with a limit of 3: two video blocks leave one slot, and
            // three leave none and show the toast.
            val content = binding.richEditText.content
            val pickCount = getVideoCountFromList(content)
            if (pickCount == 0) {
                ToastUtils.showLongToast(
                    requireContext(),
                    getString(R.string.error_over_count_video_default, VIDEO_COUNT)
                )
                return@setClickListenerDefault
            }
            choosePicturesOrVideo(2, pickCount)
            hideInputKeyBoard()
            hideEmoticonBoard()
        }

        CommonUtils.setClickListenerDefault(binding.llAddGame) {

            val eventBuilder = Pandora.instance.newEvent(EventNames.eventClickPublishAddGame)
            eventBuilder.put("gamecirclename", args?.gameCircleName.toString())
            eventBuilder.send()

            val content = binding.richEditText.content
            // Game cards follow the same remaining-slot rule against a limit of 20.
            val gameCardCountFromList = getGameCardCountFromList(content)

            if (gameCardCountFromList == 0) {
                ToastUtils.showCenteredToast(
                    requireContext(), getString(R.string.error_over_count_game_default, GAME_COUNT)
                )
                return@setClickListenerDefault
            }
            val gameCircleName = args?.gameCircleName
            // The listener is registered under reqKey before navigating, so the game picked on the
            // add-game screen is handed back to GameDataResultListener.
            setFragmentResultListener(reqKey, GameDataResultListener(GameBeanInsertHandler(this@PublishPostFragment)) as (String, Bundle) -> Unit)
            findNavController().navigate(
                R.id.addGame,
                AddGameFragmentArgs(reqKey, gameCircleName).toBundle()
            )
            hideInputKeyBoard()
            hideEmoticonBoard()
        }

        CommonUtils.setClickListenerDefault(binding.publishImgSoft) {
            hideInputKeyBoard()
            hideEmoticonBoard()
        }

        CommonUtils.setClickListenerDefault(binding.publishTvSend) {

            // The analytics source is "1" when no game was passed in and "2" when one was.
            val source = if (args?.gameBean == null) "1" else "2"
            val eventBuilder = Pandora.instance.newEvent(EventNames.eventClickPublishSend)
            eventBuilder.put("gamecirclename", args?.gameCircleName.toString())
            eventBuilder.put("source", source)
            eventBuilder.send()

            // The button is disabled to block repeat taps until the forbid-status reply arrives.
            // The forbidLiveData observer re-enables it and decides whether to publish.
            binding.publishTvSend.isClickable = false
            viewModel.getForbidStatus()

        }

        CommonUtils.setClickListenerDefault(binding.publishImgBack) {

            val eventBuilder = Pandora.instance.newEvent(EventNames.eventClickPublishBack)
            eventBuilder.put("gamecirclename", args?.gameCircleName.toString())
            eventBuilder.send()

            onBack()
        }
        // System back takes the same path as the back button while the view lifecycle is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBack()
        }
    }

    private fun isSaveDialog() {
        // The listener acts only on a true result, closing the emoticon bar and keyboard and
        // leaving the screen. A false result keeps the user here.
        setFragmentResultListener("edit_save", SaveResultListener { result: Boolean ->
            if (result) {
                hideEmoticonBoard()
                hideInputKeyBoard()
                findNavController().navigateUp()
            }
        } as (String, Bundle) -> Unit)
        findNavController().navigate(R.id.edit_save, EditSaveDialogFragmentArgs("edit_save").toBundle())
    }

    private fun onBack() {
        // Without a resId, the screen leaves directly, saving a draft first only when no article
        // content was passed in. With a resId, the save dialog decides whether to leave.
        if (args?.resId.isNullOrBlank()) {
            val isEmpty = args?.articleContent.isNullOrEmpty()
            if (isEmpty) {
                handleSaveDraft()
            }
            findNavController().navigateUp()
        } else {
            isSaveDialog()
        }
    }

    private fun handleSaveDraft() {
        // The draft is saved in every case, even when empty. Only the toast is skipped, when the
        // editor has no blocks and the title is blank.
        viewModel.saveDraft(
            args?.gameCircleId,
            binding.etTitle.text.toString(),
            binding.richEditText.content
        )
        if (binding.richEditText.content.isEmpty()) {
            if (binding.etTitle.text.isNullOrBlank()) {
                return
            }
        }
        ToastUtils.showCenteredToast(requireContext(), getString(R.string.publish_save_draft))
    }

    private fun onEditTextTouch(
        v: View,
    ): Boolean {
        // When the lowercase brand contains the checked name, the editor only takes focus and the
        // flag is set, with no explicit keyboard request. On other devices showInputKeyBoard
        // focuses the editor and opens the keyboard. In both cases the attach buttons are then
        // enabled and the emoticon bar closed.
        val brand: String = Build.BRAND.lowercase(Locale.getDefault())
        if (brand.contains("meizu")) {
            binding.richEditText.requestFocus()
            isKeyBoardActive = true
        } else {
            showInputKeyBoard()
        }
        updateBottomButtonStatus(true, false)
        hideEmoticonBoard()

        // The touch listener ignores this result and returns its own false.
        return false
    }


    private fun preDetail(obj: IBlockImageSpanObtainObject) {
        // Tapping an image block previews its single URL at index 0, and tapping a video block
        // opens the player. A null URL becomes an empty string, and other types do nothing.
        when (obj.getType()) {
            "img" -> {
                obj as ImageBean
                ImgPreDialogFragment.show(
                    requireActivity(),
                    arrayOf(obj.url ?: ""),
                    0
                )
            }
            "video" -> {

                obj as VideoBean
                val bundle = PlayerFragmentArgs(
                    obj.url ?: ""
                ).toBundle()
                findNavController().navigate(R.id.playerFragment, bundle, null)
            }
            else -> {

            }
        }
    }

    fun doAddGame(it: GameBean, isDraft: Boolean = false) {
        // The icon bitmap is preloaded into Glide so that the card can draw it once inserted.
        Glide.with(requireContext()).asBitmap().load(it.iconUrl).preload()
        val size = FormatUtil.formatFileSize(it.size)
        val popularity = (it.popularity ?: "0")

        val ctx = requireContext()
        val dm = ctx.resources.displayMetrics
        // The card width is the screen width minus 38 pixels, for example 1080 - 38 = 1042 on a
        // 1080-pixel-wide screen. The same width goes to the span model and to insertGameCard.
        val max = dm.widthPixels - 38
        val size1: Int = max

        val imageSpanVm = BlockImageSpanVm(it, size1, 1000).also { spanVm -> spanVm.isFromDraft = isDraft }

        // Popularity defaults to "0" when null and is parsed as a Long. A value of 0 gives no
        // popularity text. Any other value puts the formatted count into one of two strings,
        // chosen by whether the formatted file size is empty.
        val pop = when (popularity.toLong()) {
            0L -> ""
            else -> {
                if (size.isEmpty()) {
                    getString(
                        R.string.article_game_download_count_empty,
                        FormatUtil.formatCount(popularity.toLong())
                    )
                } else {
                    getString(
                        R.string.article_game_download_count,
                        FormatUtil.formatCount(popularity.toLong())
                    )
                }
            }
        }
        // The card's icon size comes from the dp_70 dimension. Tapping the card posts a centered
        // toast on the main thread.
        binding.richEditText.insertGameCard(
            it.iconUrl,
            it.appName,
            size,
            pop,
            resources.getDimension(R.dimen.dp_70).toInt(),
            size1,
            imageSpanVm
        ) {
            ToastUtils.runOnMainThread(CenteredToastTask(requireContext(), R.string.toast_game_detail) as () -> Unit)
        }
    }


    private fun publishPost() {
        // Title and editor text lengths are summed and checked against the editor's minimum. For
        // example, a minimum of 10 with a 3-character title and 5 characters of text gives 8, so
        // only the error toast shows and nothing is sent.
        val titleLength = binding.etTitle.text.length
        val contentLength = binding.richEditText.text.toString().length
        val contentAllLength = titleLength + contentLength

        val minLength = binding.richEditText.getMinLength
        if (contentAllLength < minLength) {
            ToastUtils.showCenteredToast(
                requireContext(),
                getString(R.string.error_content_default, minLength)
            )
            return
        }
        // A block id is sent only when a block was selected, read at index lastSel of the
        // adapter's data.
        val blockId = if (formBlockAdapter.isSel) formBlockAdapter.data[formBlockAdapter.lastSel].blockId else null
        viewModel.publishPost(
            blockId,
            args?.gameId,
            args?.gameCircleId,
            args?.gameCircleName,
            args?.resId,
            binding.etTitle.text.toString(),
            binding.richEditText.content
        )
        // After publishing, the draft is saved again with the extra true argument. The screen is
        // then left, and the keyboard and emoticon bar are closed.
        viewModel.saveDraft(
            args?.gameCircleId,
            binding.etTitle.text.toString(),
            binding.richEditText.content,
            true
        )
        findNavController().navigateUp()
        hideInputKeyBoard()
        hideEmoticonBoard()
    }

    private fun hideEmoticonBoard() {
        mEmotionTabAdapter?.setTabBarVisible(View.GONE)
    }

    private fun hideInputKeyBoard() {
        binding.richEditText.hideKeyboard()
        // The flag must stay in step with the keyboard, because the emoji button reads it.
        isKeyBoardActive = false
    }

    private fun showInputKeyBoard() {
        binding.richEditText.requestFocus()
        binding.richEditText.showKeyboard()
        isKeyBoardActive = true
        // The emoji icon shows while the keyboard is up; setEmoticonBoard swaps it to the text
        // icon when the board appears.
        binding.ivAddEmoji.setImageResource(R.drawable.icon_emoji)
    }

    private fun getImgCountFromList(list: List<RichEditorBlock>): Int {
        // Returns the remaining slots: the limit minus the number of blocks of this type already
        // in the editor, for example 20 - 3 = 17.
        return IMG_COUNT - list.filter { it.blockType == "img" }.size
    }

    private fun getVideoCountFromList(list: List<RichEditorBlock>): Int {
        // Counts videos and, below, game cards the same way, each against its own limit.
        return VIDEO_COUNT - list.filter { it.blockType == "video" }.size
    }

    private fun getGameCardCountFromList(list: List<RichEditorBlock>): Int {
        return GAME_COUNT - list.filter { it.blockType == "game" }.size
    }

    fun doAddNetImageSpan(path: String, imgObj: IBlockImageSpanObtainObject, width: Int, height: Int, isFromDraft: Boolean = false) {
        // Inserts the image or video block at the given width and height and passes isFromDraft
        // through to the editor. Tapping the block calls preDetail with the same object.
        binding.richEditText.insertNetBlockImage(
            path,
            imgObj,
            width,
            height,
            isFromDraft
        ) {
            preDetail(imgObj)
        }
    }

    private fun restoreDraft(articleContentLists: List<ArticleContentBean>) {
        // Blocks are rebuilt in their saved order on a background thread; each insert switches to
        // the main thread before touching the editor.
        GlobalScope.launch(Dispatchers.IO) {
            restoreDraftCoroutine(articleContentLists, Ref.BooleanRef())
        }
    }

    /**
     * A single watcher instance is shared by the title and the editor; it is added in initView and
     * removed in onDestroyView.
     */
    private val titleTextWatcher by lazy {
        PublishPostTextWatcher(this)
    }

    private fun showTips() {
        val lastPlayData = metaKV.communityKv()
        // The flag defaults to true, so the tip appears the first time a block list arrives. It is
        // set to false right after the popup is scheduled, so later calls return here even if the
        // tip was never dismissed.
        val isFirst = lastPlayData.prefs.getBoolean("post_block_tips", true)
        if (!isFirst) {
            return
        }

        // Posting to the RecyclerView waits for its layout so that its height is known, and
        // launchWhenResumed holds the popup until the fragment is resumed.
        binding.rvBlock.post {

            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val density = requireContext().resources.displayMetrics.density
                // The offsets convert dp to pixels with rounding: at density 3, x = 16 * 3 + 0.5,
                // which truncates to 48. The y offset lifts the popup above the list; for example,
                // a popup height of 90 and a list height of 120 give -(90 + 120 - 36) = -174.
                popupWindow.showAsDropDown(
                    binding.rvBlock,
                    (density * 16f + 0.5f).toInt(),
                    -(popupHeight + binding.rvBlock.height - (density * 12f + 0.5f).toInt()),
                    Gravity.TOP
                )
            }
        }

        metaKV.communityKv().prefs.putBoolean("post_block_tips", false)
    }

    private fun choosePicturesOrVideo(type: Int, maxSelectNum: Int) {
        // Mode 1 comes from the image button and mode 2 from the video button, and maxSelectNum is
        // the remaining slot count. The video limit is set to 0 when the selector reports mode 2
        // and to maxSelectNum otherwise. Results are compressed and delivered to MediaPickCallback
        // along with the same mode.
        val animationStyle = com.luck.picture.lib.style.PictureWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        val selectionModel = PictureSelector.create(this).openGallery(type)
        selectionModel.maxSelectNum(maxSelectNum)
        selectionModel.maxVideoSelectNum(if (selectionModel.chooseMode == 2) 0 else maxSelectNum)
        selectionModel.setPictureWindowAnimationStyle(animationStyle)
        selectionModel.isCompress(true)
        selectionModel.forResult(MediaPickCallback(type, this))
    }

    fun updateSendViewStatus() {
        // Returns without effect when no view binding is available, so it can be called when no
        // view exists.
        if (!isBindingAvailable()) {
            return
        }
        val editor = binding.richEditText
        // Send is enabled when the editor holds any block or the title has non-blank text.
        if (editor.content.isEmpty() && binding.etTitle.text.toString().isBlank()) {
            binding.publishTvSend.setBackgroundResource(R.drawable.bg_publish_unsel)
            binding.publishTvSend.isEnabled = false
        } else {
            binding.publishTvSend.setBackgroundResource(R.drawable.bg_publish_sel)
            binding.publishTvSend.isEnabled = true
        }
    }

    fun setEmoticonBoard() {

        // Works as a toggle. If the bar is showing on tab 0, it is hidden and the keyboard
        // reopened. If it is showing on another tab, it stays visible. If it is hidden, it is
        // attached to the bottom layout and shown, with the icon switched to text.
        if (mEmotionTabAdapter?.isVisible == true) {
            if (mEmotionTabAdapter?.getCurrentTabIndex() == 0) {
                mEmotionTabAdapter?.setTabBarVisible(View.GONE)
                binding.ivAddEmoji.setImageResource(R.drawable.icon_emoji)
                showInputKeyBoard()
                return
            }
        } else {
            mEmotionTabAdapter?.attachTo(binding.llBottom)
        }

        mEmotionTabAdapter?.setTabBarVisible(View.VISIBLE)
        binding.ivAddEmoji.setImageResource(R.drawable.icon_text)
    }

    fun updateBottomButtonStatus(focus: Boolean, isTitle: Boolean = true) {
        Timber.d("updateBottomButtonStatus %s  %s", focus, isTitle)
        // With title focus, the attach row is shown, the four buttons are greyed and disabled, and
        // the emoticon bar is closed. With editor focus, the buttons are enabled with selected
        // icons. With no focus, the buttons are greyed and disabled, and the row's visibility is
        // left as it is.
        if (focus && isTitle) {
            binding.llSelect.visibility = View.VISIBLE
            binding.ivAddEmoji.setImageResource(R.drawable.icon_emoji_unsel)
            binding.ivAddImage.setImageResource(R.drawable.icon_photo_unsel)
            binding.ivAddVideo.setImageResource(R.drawable.icon_video_unsel)
            binding.ivAddgame.setImageResource(R.drawable.icon_game_unsel)
            binding.llAddEmoji.isEnabled = false
            binding.llAddGame.isEnabled = false
            binding.llAddImage.isEnabled = false
            binding.llAddVideo.isEnabled = false
            hideEmoticonBoard()
        } else if (focus) {
            binding.ivAddEmoji.setImageResource(R.drawable.icon_emoji)
            binding.ivAddImage.setImageResource(R.drawable.icon_photo_sel)
            binding.ivAddVideo.setImageResource(R.drawable.icon_video_sel)
            binding.ivAddgame.setImageResource(R.drawable.icon_game_sel)
            binding.llAddEmoji.isEnabled = true
            binding.llAddGame.isEnabled = true
            binding.llAddImage.isEnabled = true
            binding.llAddVideo.isEnabled = true
        } else {
            binding.ivAddEmoji.setImageResource(R.drawable.icon_emoji_unsel)
            binding.ivAddImage.setImageResource(R.drawable.icon_photo_unsel)
            binding.ivAddVideo.setImageResource(R.drawable.icon_video_unsel)
            binding.ivAddgame.setImageResource(R.drawable.icon_game_unsel)
            binding.llAddEmoji.isEnabled = false
            binding.llAddGame.isEnabled = false
            binding.llAddImage.isEnabled = false
            binding.llAddVideo.isEnabled = false
        }
    }

}
