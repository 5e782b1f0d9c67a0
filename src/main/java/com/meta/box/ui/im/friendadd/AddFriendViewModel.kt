/*
 * Turns scanned QR text into results for the screen and keeps the user's own QR code URL cached.
 * Creating the model runs getQrCodeUrl(false), which warms the cache without notifying anyone.
 * dispatchQRCodeFunc has LinkRouter split the text into a link type and a code, then routes by
 * type: a game id, a user uuid, or a room share id that is looked up and then checked for a room
 * id. Results leave only through the four LifecycleCallback fields, each sent via
 * dispatchOnMainThread.
 */
package com.meta.box.ui.im.friendadd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.LinkRouter
import app.kv.DataStores
import com.meta.biz.mgs.data.model.DataResult as MgsDataResult
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.meta.biz.mgs.data.model.data
import com.meta.box.data.base.DataResult
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import mgs.command.MgsFriendInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddFriendViewModel(
    private val metaRepository: MetaApiService,
    private val metaKV:DataStores
) : ViewModel(), KoinComponent {

    /**
     * Receives true when a usable QR code URL is cached or fetched, and false when the fetch gives
     * a blank URL.
     */
    val qrCodeCallback = LifecycleCallback<(Boolean) -> Unit>()
    val uuidParseCallback = LifecycleCallback<(DataResult<String>) -> Unit>()
    val gameDetailParseCallback = LifecycleCallback<(DataResult<Long>) -> Unit>()
    val joinRoomCallback = LifecycleCallback<(DataResult<MgsGameShareResult>) -> Unit>()

    init {
        getQrCodeUrl(false)
    }

    fun getQrCodeUrl(needCallback: Boolean) = viewModelScope.launch {
        val qrCodeUrl = metaKV.accountCache.myQrCode
        // The cached QR code URL is reused only if it belongs to the current user
        if (!qrCodeUrl.isNullOrBlank() && metaKV.accountCache.getUuid()?.let { qrCodeUrl.contains(it) } == true) {
            dispatchCallback(true, needCallback)
        } else {
            // Each emission of the flow produces its own callback.
            metaRepository.getUploadKey().collect {
                val url = it.data
                if (!url.isNullOrBlank()) {
                    metaKV.accountCache.myQrCode = url
                }
                // A blank URL leaves the old cache value in place and reports false.
                dispatchCallback(!url.isNullOrBlank(), needCallback)
            }
        }
    }

    /**
     * Only checks for blank; a non-blank uuid is passed on unchanged as success.
     */
    fun getUUID(uuid: String?) = viewModelScope.launch {
        if (uuid.isNullOrBlank()) {
            uuidParseCallback.dispatchOnMainThread {
                invoke(DataResult.error("未找到该用户！"))
            }
        } else {
            uuidParseCallback.dispatchOnMainThread {
                invoke(DataResult.success(uuid))
            }
        }
    }

    private fun getMgsRoomByShareId(shareId: String?) = viewModelScope.launch {
        if (shareId.isNullOrBlank()) {
            joinRoomCallback.dispatchOnMainThread {
                invoke(DataResult.error("房间信息不存在！"))
            }
        } else {
            MgsFriendInteractor.mgsRepository.roomByShareId(shareId).collect {
                // Each emitted result starts a separate joinRoomByRoomInfo check. A null data
                // value also ends as the "room not found" error there.
                joinRoomByRoomInfo(it.data as MgsGameShareResult?)
            }
        }
    }

    private fun joinRoomByRoomInfo(data: MgsGameShareResult?) = viewModelScope.launch {
        val roomId = data?.content?.roomIdFromCp
        // Success needs a non-blank roomIdFromCp. The whole share result is then passed on, not
        // just the id.
        if (roomId.isNullOrBlank()) {
            joinRoomCallback.dispatchOnMainThread {
                invoke(DataResult.error("未找到该房间！"))
            }
        } else {
            joinRoomCallback.dispatchOnMainThread {
                invoke(DataResult.success(data))
            }
        }
    }

    private fun dispatchCallback(
        result: Boolean,
        needCallback: Boolean
    ) {
        when {
            // The silent init call stops here, so only explicit requests notify qrCodeCallback.
            !needCallback -> return
            else -> {
                qrCodeCallback.dispatchOnMainThread {
                    invoke(result)
                }
            }
        }
    }

    /**
     * Resolved from Koin on first use, which is why the class implements KoinComponent.
     */
    private val qrCodeInteractor by inject<LinkRouter>()


    fun dispatchQRCodeFunc(
        resultString: String
    ) {
        val (linkType, code) = qrCodeInteractor.parseLink(resultString)
        // A link type other than these three produces no callback at all.
        when (linkType) {
            "gameDetail" -> {
                (code?.toLongOrNull() ?: 0L).let {
                    gameDetailParseCallback.dispatchOnMainThread {
                        invoke(DataResult.success(it))
                    }
                }
            }

            "home_page" -> {
                getUUID(code)
            }

            "room" -> {
                getMgsRoomByShareId(code)
            }
        }
    }
}
