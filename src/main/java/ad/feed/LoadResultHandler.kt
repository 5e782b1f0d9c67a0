/*
 * Receives each load result. Once a task reaches SHOW or SHOW_ERROR, it passes the load to the
 * next task still in NONE or clears the flag, and always publishes the task on the app scope.
 */
package ad.feed

import com.meta.box.function.ad.feed.InFeedAdLoadStatus
import com.meta.box.function.ad.feed.InFeedAdTask
import kotlinx.coroutines.launch
import coroutine.CoroutineScopes

object LoadResultHandler : Function1<InFeedAdTask, Unit> {
	override fun invoke(task: InFeedAdTask) {
		timber.log.Timber.tag("Wn_InFeedAdController").d("loadInFeedAd await result -- index: ${task.index}, status: ${task.loadStatus}")
		val isHandle = task.loadStatus == InFeedAdLoadStatus.SHOW || task.loadStatus == InFeedAdLoadStatus.SHOW_ERROR
		if (isHandle) {
			// The map keeps insertion order, so the earliest queued waiting task runs next;
			// finished tasks are no longer NONE and are never picked again.
			val waitTask = InFeedAdController.taskMap.values.find { it.loadStatus == InFeedAdLoadStatus.NONE }
			if (waitTask == null) {
				InFeedAdController.loading.set(false)
			} else {
				InFeedAdController.realLoadInFeedAd(waitTask)
			}
		}
		CoroutineScopes.appScope().launch {
			InFeedAdController.emitTask(task)
		}
	}
}
