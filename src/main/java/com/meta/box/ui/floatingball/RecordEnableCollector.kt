/*
 * Publishes the boolean result to the view model's record-enable LiveData, using false when the
 * result carries no data.
 */
package com.meta.box.ui.floatingball

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

internal class RecordEnableCollector(
    private val viewModel: FloatingBallViewModel,
) : FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(enable: DataResult<Boolean>) {
        viewModel._isGameRecordEnableLiveData.value = enable.data ?: false
    }

}
