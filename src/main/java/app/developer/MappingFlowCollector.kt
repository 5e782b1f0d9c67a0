/*
 * Forwards only the passwordResult triple of each value, cast to DeveloperEnvViewModelState, to
 * the wrapped collector.
 */
package app.developer

import kotlinx.coroutines.flow.FlowCollector

// 只向下游发出状态中的密码校验结果
class MappingFlowCollector<T>(val upstream: FlowCollector<Triple<Boolean, Boolean, String>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as DeveloperEnvViewModelState).passwordResult)
    }

}
