package com.meta.box.ui.community.article

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 无操作FlowCollector实现类
 * 用于处理数据流但不执行任何实际操作的场景
 *
 */
object NoOpResultCollector : FlowCollector<DataResult<Boolean>> {
    /**
     * 当接收到数据结果时的处理方法
     * 该实现不进行任何操作
     *
     * @param value 接收到的数据结果
     */
    override suspend fun emit(value: DataResult<Boolean>) {
        // No-op
    }

}
