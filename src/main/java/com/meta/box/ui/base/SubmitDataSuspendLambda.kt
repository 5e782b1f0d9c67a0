package com.meta.box.ui.base

import kotlinx.coroutines.CoroutineScope

/**
 * Deferred submit step. It captures the generation at creation and submits only if the differ's
 * counter still equals that value.
 */
class SubmitDataSuspendLambda(
    private val differ: BaseProviderMultiDiffAdapter<Any>.AsyncPagingDataDiffer,
    private val generation: Int,
    private val list: List<Any>,
    private val replace: Boolean,
    private val commitCallback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Only submits when no newer generation has been started in the meantime
    override suspend fun invoke(scope: CoroutineScope) {
        if (differ.submitCounter.get() == generation) {
            differ.collectFrom(list, generation, replace, commitCallback)
        }
    }
}
