/*
 * Holds the state of a feedback form as LiveData: the problem-type list, the one selected type,
 * the chosen attachments, the submit result and group info. The screen seeds the lists with
 * loadFeedbackItems and loadAttachments, then edits them through selectItem, onAttachmentSelected
 * and deleteAttachment. submitFeedback uploads the current attachment paths on the IO dispatcher,
 * builds a FeedbackRequest from device, account and form data, and posts the repository's result.
 * Attachments are read when the upload starts, so they must be set before submitting.
 */
package com.meta.box.ui.feedback

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.BuildConfig
import app.interactor.AccountInteractor
import app.interactor.DeviceInfo2
import app.interactor.UploadFileInteractor
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.FeedbackGroupInfo
import com.meta.box.data.model.feedback.FeedbackAttachment
import com.meta.box.data.model.feedback.FeedbackRequest
import com.meta.box.data.model.feedback.FeedbackTypeItem
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel(
    private val uploadFileInteractor: UploadFileInteractor,
    private val deviceInteractor: DeviceInfo2,
    private val accountInteractor: AccountInteractor,
    private val metaRepository: MetaApiService
) : ViewModel() {
    /**
     * Only loadFeedbackItems replaces this list. selectItem re-posts the same list after changing
     * its isChecked flags.
     */
    private val _feedbackItems = MutableLiveData<List<FeedbackTypeItem>>()
    val feedbackItems: LiveData<List<FeedbackTypeItem>>
        get() = _feedbackItems

    private val _selectedItemLiveData = MutableLiveData<FeedbackTypeItem>()
    val selectedFeedbackTypeItem: LiveData<FeedbackTypeItem>
        get() = _selectedItemLiveData

    private val _attachments = MutableLiveData<List<FeedbackAttachment>>()
    val attachments: LiveData<List<FeedbackAttachment>>
        get() = _attachments

    fun onAttachmentSelected(attachments: List<FeedbackAttachment>) {
        _attachments.value = attachments
    }

    /**
     * Resets to an empty list rather than null, so observers receive a value they can render.
     */
    fun loadAttachments() {
        val attachments = mutableListOf<FeedbackAttachment>()
        _attachments.value = attachments
    }

    /**
     * Builds a fixed list of 16 types in display order. The fifth entry sets showGameSelect =
     * false and hint = true, and the fourteenth sets showAttachment = false. All others use the
     * constructor defaults.
     */
    fun loadFeedbackItems() {
        val items = mutableListOf<FeedbackTypeItem>()
        items.add(FeedbackTypeItem("游戏不好玩"))
        items.add(FeedbackTypeItem("游戏玩不了"))
        items.add(FeedbackTypeItem("广告太多"))
        items.add(FeedbackTypeItem("同类游戏太多"))
        items.add(FeedbackTypeItem("充值有问题", showGameSelect = false, hint = true))
        items.add(FeedbackTypeItem("游戏不是中文"))
        items.add(FeedbackTypeItem("游戏版本低"))
        items.add(FeedbackTypeItem("含色情暴力内容"))
        items.add(FeedbackTypeItem("加载页面卡死"))
        items.add(FeedbackTypeItem("微信/QQ无法登录"))
        items.add(FeedbackTypeItem("闪退/停止运行"))
        items.add(FeedbackTypeItem("无法联系游戏客服"))
        items.add(FeedbackTypeItem("含赌博内容"))
        items.add(FeedbackTypeItem("APP建议", showAttachment = false))
        items.add(FeedbackTypeItem("没有实名认证信息"))
        items.add(FeedbackTypeItem("其他"))
        _feedbackItems.value = items
    }

    fun selectItem(item: FeedbackTypeItem) {
        // Checks every item equal to the argument and unchecks the rest. If the list was never
        // loaded, nothing changes.
        _feedbackItems.value?.forEach { it.isChecked = it == item }
        // Reassigning the same list notifies observers, because changing isChecked in place does
        // not trigger LiveData.
        _feedbackItems.value = _feedbackItems.value
        _selectedItemLiveData.value = item
    }

    fun deleteAttachment(attachment: FeedbackAttachment) {
        // Copies the current list so a new list is posted. remove drops only the first equal
        // entry, and an absent attachment leaves the copy unchanged.
        val attachments = mutableListOf<FeedbackAttachment>()
        _attachments.value?.let { attachments.addAll(it) }
        attachments.remove(attachment)
        _attachments.value = attachments
    }

    private val _feedbackSubmitResult = MutableLiveData<DataResult<Any?>>()
    val feedbackSubmitResult: LiveData<DataResult<Any?>>
        get() = _feedbackSubmitResult

    private val _feedbackGroupInfo = MutableLiveData<FeedbackGroupInfo>()
    val feedbackGroupInfo: LiveData<FeedbackGroupInfo>
        get() = _feedbackGroupInfo

    fun submitFeedback(context: Context, type: String, desc: String, contact: String, source: String?, gameId: Long? = null, gameName: String? = null) = viewModelScope.launch {
        // Loading is posted before any work starts, so the screen can show progress during the
        // upload.
        _feedbackSubmitResult.value = DataResult.loading()
        val uploadedFiles = try {
            withContext(Dispatchers.IO) {
                // If attachments were never set this is null, and the null is passed on to
                // uploadFiles.
                val files = _attachments.value?.map { it.localMedia.path }
                val uploadedFiles = uploadFileInteractor.uploadFiles(context, files, null)
                Logger2.AppLog.debug("taylor uploaded files %s", uploadedFiles)
                uploadedFiles
            }
        } catch (e: Exception) {
            _feedbackSubmitResult.value = DataResult.error(e.message)
            return@launch
        }
        // origin falls back to "1" when source is null. The single type is wrapped as a
        // one-element problemType list.
        val feedback = FeedbackRequest(
            appVersionCode = BuildConfig.META_VERSION_CODE,
            channelId = deviceInteractor.getSubChannel(),
            deviceName = Build.DEVICE,
            systemVersion = Build.VERSION.RELEASE,
            gameId = gameId,
            gameName = gameName,
            origin = source ?: "1",
            onlyId = deviceInteractor.getEffectiveUserId(),
            uuid = accountInteractor.userInfo.value?.uuid,
            problemType = listOf(type),
            problemDes = desc,
            contact = contact,
            images = uploadedFiles
        )
        // The repository's result replaces the loading state as-is.
        _feedbackSubmitResult.value = metaRepository.submitFeedback(feedback) as DataResult<Any?>
    }

    fun fetchFeedbackGroupInfo() = viewModelScope.launch {
        // The data of each emitted value overwrites the group info. Collection stops when the flow
        // completes or viewModelScope is cancelled.
        metaRepository.getFeedbackGroup().collect {
            _feedbackGroupInfo.value = it.data
        }
    }
}
