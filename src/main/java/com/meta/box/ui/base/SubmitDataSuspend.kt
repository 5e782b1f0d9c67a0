/*
 * Holds one submission's arguments and passes them to the differ's collectFrom only while the
 * differ's submitId counter still equals this submission's id.
 */
package com.meta.box.ui.base

import androidx.viewbinding.ViewBinding

class SubmitDataSuspend(
    private val differ: BaseDifferAdapter<Any, ViewBinding>.AsyncPagingDataDiffer<Any>,
    private val submitId: Int,
    private val list: List<Any>?,
    private val replaceAll: Boolean,
    private val onFinished: (() -> Unit)?
) {
    suspend fun invokeSuspend() {
        if (differ.submitId.get() == submitId) {
            differ.collectFrom(list, submitId, replaceAll, onFinished)
        }
    }
}
