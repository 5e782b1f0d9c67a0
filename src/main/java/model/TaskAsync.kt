package model

import kotlinx.coroutines.CoroutineScope

class TaskAsync(private val block: suspend CoroutineScope.() -> Unit, private val helper: ContentItem, private val time: Long) {

    // Runs the block, then reports the time elapsed since the start time
    suspend fun invoke(scope: CoroutineScope): Int =
        scope.block().also {
            // Runs only if the block returns normally; a thrown exception skips the report and
            // propagates.
            helper.provider.onTaskFinished(helper, System.currentTimeMillis() - time)
        }.let {
            // The block's own result is discarded, so invoke always yields 1 on completion.
            1
        }
}
