/*
 * Runs a feedback screen where the user picks a feedback type from a two-column grid, types a
 * description and a contact, attaches gallery images and submits. Each piece of screen state lives
 * in FeedbackViewModel LiveData: the types, the selected type, the attachments, the submit result
 * and the QQ group info. Observers render that state into the two adapters and the views, and user
 * actions call back into the view model. init must run first so that the views, listeners and
 * observers are in place. loadFirstData then triggers the loads whose results arrive through those
 * observers.
 */
package com.meta.box.ui.feedback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.FeedbackGroupInfo
import com.meta.box.data.model.feedback.FeedbackAttachment
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.databinding.FragmentFeedbackBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.view.FeedbackAttachmentItemDecoration
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.community.nav.CustomerServiceLauncher
import app.ui.handlers.setItemClickHandler as onItemClick
import app.ui.handlers.setClickListenerDefault as setOnDebouncedClickListener
import app.ui.handlers.setVisibleAnimatedDefault
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.toast as showToast
import app.ui.handlers.toast as showToastMessage
import java.util.Objects

class FeedbackFragment : BaseFragment() {

    companion object {
        /**
         * Upper bound on attachments, used as the picker's maxSelectNum and by the attachments
         * observer. With 2 attachments the list shows [Add, a, b]; with 3 it shows [a, b, c] and
         * no Add tile.
         */
        const val MAX_ATTACHMENT_COUNT = 3
    }

    override val binding by LifecycleViewBindingProperty {
        FragmentFeedbackBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<FeedbackFragmentArgs>()
    private val feedbackViewModel by viewModel<FeedbackViewModel>()

    private val typeListAdapter by lazy { FeedbackTypeListAdapter() }
    private val attachmentListAdapter by lazy { FeedbackAttachmentListAdapter() }

    /**
     * Opens the gallery picker with the current attachments preselected, leaving out the Add
     * placeholder so that only real media reach the picker. Cancelling does nothing, so the
     * attachments stay unchanged.
     */
    private fun choosePictures() {
        val animation = com.luck.picture.lib.style.PictureWindowAnimationStyle(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        val selectionModel = PictureSelector.create(this).openGallery(1)
        val selectedMedias = attachmentListAdapter.data
            .filter { it != FeedbackAttachmentListAdapter.Add }
            .map { it.localMedia }
        // preselect the current attachments
        selectionModel.selectionData(selectedMedias)
        selectionModel.maxSelectNum(MAX_ATTACHMENT_COUNT)
        selectionModel.setPictureWindowAnimationStyle(animation)
        selectionModel.isCompress(true)
        selectionModel.forResult(object : OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> {
            override fun onResult(result: List<com.luck.picture.lib.entity.LocalMedia>) {
                // Each picked LocalMedia is wrapped in a FeedbackAttachment, and the whole list is
                // passed in one call; the adapter is refreshed only through the attachments
                // observer.
                feedbackViewModel.onAttachmentSelected(result.map { item ->
                    FeedbackAttachment(item)
                })
            }

            override fun onCancel() {}
        })
    }

    /**
     * A null group number copies an empty string. Any throw from the clipboard lookup, the cast or
     * setPrimaryClip is logged, shows the failure toast and returns early, so the success toast
     * appears only after the clip is set.
     */
    private fun copyQQGroup(qqGroup: String?) {
        try {
            val clipData = ClipData.newPlainText("QQGroup", qqGroup ?: "")
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clipData)
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
            showToast(R.string.copy_failed)
            return
        }
        showToast(R.string.copy_success)
    }

    private fun initListener() {
        binding.tblTitleBar.setOnBackClickedListener {
            findNavController().popBackStack()
        }
        // Tapping a type records the selection in the view model and animates the detail group in
        // or out according to that item's showFeedbackDetail.
        typeListAdapter.setOnItemClickListener { _, _, position ->
            val itemClick = typeListAdapter.getItem(position)
            feedbackViewModel.selectItem(itemClick)
            binding.feedbackDetailGroup.setVisibleAnimatedDefault(itemClick.showFeedbackDetail)
        }
        // The view type, not the position, decides the action: the Add tile opens the picker and
        // any other tile opens the preview.
        attachmentListAdapter.onItemClick { adapter, _, position ->
            if (adapter.getItemViewType(position) == FeedbackAttachmentListAdapter.ITEM_TYPE_ADD) {
                choosePictures()
            } else {
                preview(position)
            }
        }
        // Deleting goes straight to the view model; the tile disappears when the attachments
        // observer rebuilds the list.
        attachmentListAdapter.setDeleteClickListener(feedbackViewModel::deleteAttachment)
        // The exception relies on the selectedFeedbackTypeItem observer, which disables this
        // button whenever no type is selected. The description is trimmed first, so
        // whitespace-only text counts as empty, and it is rejected only when the selected type
        // disallows an empty description.
        binding.tvFeedbackSubmit.setOnDebouncedClickListener {
            val selectedFeedbackTypeItem = feedbackViewModel.selectedFeedbackTypeItem.value
                ?: throw IllegalStateException("Feedback type is null, but the submit button is enabled")
            val desc = binding.etFeedbackDesc.text.trim().toString()
            if (!selectedFeedbackTypeItem.isDescCanEmpty && desc.isEmpty()) {
                showToast(R.string.feedback_desc_is_empty_tip)
                return@setOnDebouncedClickListener
            }
            val contact = binding.etContact.text.trim().toString()
            feedbackViewModel.submitFeedback(
                requireContext(),
                selectedFeedbackTypeItem.title,
                desc,
                contact,
                args.source,
                args.gameId?.toLong(),
                args.gameName
            )
        }
    }

    private fun initObserver() {
        feedbackViewModel.feedbackItems.observe(viewLifecycleOwner) {
            typeListAdapter.setList(it)
        }
        feedbackViewModel.selectedFeedbackTypeItem.observe(viewLifecycleOwner) {
            // Enables submit only while a type is selected; this is the guarantee the submit
            // handler's exception depends on.
            binding.tvFeedbackSubmit.isEnabled = it != null
        }
        // Builds a fresh list on every change and treats null as empty. The Add tile goes at index
        // 0 while below the cap, so with no attachments the list is just [Add].
        feedbackViewModel.attachments.observe(viewLifecycleOwner) {
            val attachments = mutableListOf<FeedbackAttachment>()
            if (it != null) {
                attachments.addAll(it)
            }
            if (attachments.size < MAX_ATTACHMENT_COUNT) {
                attachments.add(0, FeedbackAttachmentListAdapter.Add)
            }
            attachmentListAdapter.setList(attachments)
        }
        // The loading view is shown for LOADING and hidden for both SUCCESS and ERROR. Success
        // also toasts and navigates up, and an error shows the result's message.
        feedbackViewModel.feedbackSubmitResult.observe(viewLifecycleOwner) {
            when (it.status) {
                DataResult.Status.SUCCESS -> {
                    binding.vLoading.showLoading(false)
                    showToast(R.string.feedback_commited)
                    findNavController().navigateUp()
                }
                DataResult.Status.ERROR -> {
                    binding.vLoading.showLoading(false)
                    showToastMessage(it.message)
                }
                DataResult.Status.LOADING -> binding.vLoading.showLoading(true)
            }
            // This check sits outside the when, so after a successful submit it opens customer
            // service with the Feedback source only when the selected type asks for it.
            if (it.isSuccess && feedbackViewModel.selectedFeedbackTypeItem.value?.toCustomerServiceWhenCommitted == true) {
                CustomerServiceLauncher.`launchCustomerService$default`(
                    CustomerServiceLauncher.INSTANCE, requireActivity(), null, null,
                    CustomerServiceSource.Feedback, null, true, null, false, null, 2 or 4 or 64 or 128 or 256
                )
            }
        }

        feedbackViewModel.feedbackGroupInfo.observe(viewLifecycleOwner) {
            updateQqGroupView(it)
        }
    }

    private fun initView() {
        // Types are laid out as a two-column grid, and attachments as a horizontal row with the
        // custom item decoration.
        binding.rvFeedbackTypeList.adapter = typeListAdapter
        binding.rvFeedbackTypeList.layoutManager = GridLayoutManager(requireContext(), 2)

        binding.rvFeedbackImgList.addItemDecoration(FeedbackAttachmentItemDecoration())
        binding.rvFeedbackImgList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvFeedbackImgList.adapter = attachmentListAdapter
        // LinkMovementMethod is needed for the ActionSpan in the group text to receive taps.
        binding.tvFeedbackQqGroupDesc.movementMethod = LinkMovementMethod()
    }

    /**
     * Adapter positions count the Add tile, so the index is looked up again in the list without
     * it. For example, with [Add, a, b] a tap at position 2 resolves to b at preview index 1.
     */
    private fun preview(position: Int) {
        val attachment = attachmentListAdapter.getItem(position)
        val previewList = attachmentListAdapter.data
            .filter { it != FeedbackAttachmentListAdapter.Add }
            .mapTo(ArrayList()) { it.localMedia }
        val selector = PictureSelector.create(this)
        selector.themeStyle(R.style.picture_default_style)
        val index = previewList.indexOf(attachment.localMedia)
        selector.openExternalPreview(index, previewList)
    }

    /**
     * Views and adapters are set up before listeners and observers, which use them.
     */
    override fun init() {
        initView()
        initListener()
        initObserver()
    }

    /**
     * These three loads are only started here; their results reach the screen through the
     * observers registered in init.
     */
    override fun loadFirstData() {
        feedbackViewModel.loadFeedbackItems()
        feedbackViewModel.loadAttachments()
        feedbackViewModel.fetchFeedbackGroupInfo()
    }

    /**
     * A ClickableSpan that runs the given action. updateDrawState does not call super, so the
     * default link color and underline are not applied and the ForegroundColorSpan on the same
     * range stays visible.
     */
    class ActionSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * A null groupInfo hides the text. Otherwise the text is built in two parts: the formatted
     * prompt and group number in one color, then the copy text in another color with a click span
     * that copies the group number. If the fragment has no context, the view is made visible but
     * its text is left unchanged.
     */
    private fun updateQqGroupView(groupInfo: FeedbackGroupInfo?) {
        if (groupInfo == null) {
            binding.tvFeedbackQqGroupDesc.isGone = true
            return
        }
        binding.tvFeedbackQqGroupDesc.isVisible = true
        context?.let {
            val spannableString = SpannableStringBuilder()
            val groupText: CharSequence =
                getString(R.string.feedback_qq_group, groupInfo.promptInfo, groupInfo.groupNumber)
            // An empty formatted string throws rather than producing a span over zero characters;
            // the copy text gets the same check.
            if (TextUtils.isEmpty(groupText)) {
                throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
            }
            // The builder is empty at this point, so groupStart is 0. copyStart then equals
            // groupText's length: for a 20-character group text, both copy spans cover 20 up to 20
            // plus the copy text's length.
            val groupStart = spannableString.length
            spannableString.append(groupText)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_333333)),
                groupStart,
                groupStart + groupText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val copyText: CharSequence = getString(R.string.click_to_copy)
            if (TextUtils.isEmpty(copyText)) {
                throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
            }
            val copyStart = spannableString.length
            spannableString.append(copyText)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_FF7210)),
                copyStart,
                copyStart + copyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // clicking the trailing text copies the group number
            spannableString.setSpan(
                ActionSpan { copyQQGroup(groupInfo.groupNumber) },
                copyStart,
                copyStart + copyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvFeedbackQqGroupDesc.text = spannableString
        }
    }

    override fun getFragmentName(): String = "意见反馈"
}
