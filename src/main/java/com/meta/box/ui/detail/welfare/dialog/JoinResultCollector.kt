/*
 * Turns each DataResult from the join request into a WelfareJoinResult posted to the view model's
 * LiveData, so success and failure reach observers through one stream. A result counts as success
 * only when isSuccess is true and data is non-null. Otherwise a result with null join info is
 * posted carrying the response message. postValue allows emission from any thread.
 */
package com.meta.box.ui.detail.welfare.dialog

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinInfo
import com.meta.box.data.model.welfare.WelfareJoinResult
import kotlinx.coroutines.flow.FlowCollector

class JoinResultCollector(
    private val viewModel: GameWelfareDownloadViewModel,
    private val welfareInfo: WelfareInfo,
    private val metaAppInfoEntity: MetaAppInfoEntity
) : FlowCollector<DataResult<WelfareJoinInfo>> {
    
    override suspend fun emit(value: DataResult<WelfareJoinInfo>) {
        val data = value.data
        // A success flag with null data is treated as failure, so observers can test the join info
        // for null to detect any failure.
        if (value.isSuccess && data != null) {
            viewModel._welfareJoinResultLiveData.postValue(
                WelfareJoinResult(data, welfareInfo, metaAppInfoEntity)
            )
        } else {
            viewModel._welfareJoinResultLiveData.postValue(
                WelfareJoinResult(
                    null,
                    welfareInfo,
                    metaAppInfoEntity
                ).apply {
                    // The message is set after construction through apply and may itself be null.
                    message = value.message
                }
            )
        }
    }
}
