/*
 * Sets a friend's remark in a coroutine and reports its progress to listeners registered on
 * remarkCallback: Start first, then Success or Failed, each delivered on the main thread.
 */
package com.meta.box.ui.im.chatsetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.FriendInteractor
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemarkViewModel(
    private val iMetaRepository: MetaApiService, private val friendInteractor: FriendInteractor
) : ViewModel() {

    // remark carries the saved remark on Success, message the error text on Failed
    enum class RemarkState(@JvmField var remark: String = "", @JvmField var message: String = "") {
        Start, Failed, Success
    }

    private fun dispatchState(state:RemarkState){
        remarkCallback.dispatchOnMainThread { invoke(state) }
    }

    /**
     * Only a successful result whose data is true counts as Success; a successful result with
     * false or null data gives Failed with an empty message. The returned Job lets the caller
     * cancel the request.
     */
    fun addFriendRemark(uuid: String, remark: String):Job{
        return viewModelScope.launch {
            dispatchState(RemarkState.Start)
            val result = FriendBiz.setFriendRemark(uuid, remark)
            dispatchState(
                if (result.isSuccess && result.data == true) RemarkState.Success.also { it.remark = remark }
                else RemarkState.Failed.also { it.message = result.exception?.message ?: "" }
            )
        }
    }

    /**
     * Every state from addFriendRemark reaches these listeners through dispatchState.
     */
    val remarkCallback = LifecycleCallback<(RemarkState) -> Unit>()
}
