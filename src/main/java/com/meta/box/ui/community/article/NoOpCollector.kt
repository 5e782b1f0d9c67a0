package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

// Drains a flow without reacting to its results.
object NoOpCollector : FlowCollector<DataResult<*>> {

    /**
     * Each value is dropped; collecting still runs the flow to completion.
     */
    override suspend fun emit(value: DataResult<*>) {
    }
}
