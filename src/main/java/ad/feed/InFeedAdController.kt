/*
 * Queues in-feed ad load requests by index in taskMap and starts a new load only while the loading
 * flag is clear. loadInFeedAd records a task and calls realLoadInFeedAd when idle.
 * realLoadInFeedAd builds an InterstitialAd2 for the reward ad slot and posts the show task to the
 * main thread, with InFeedAdCallback reporting back through LoadResultHandler. LoadResultHandler
 * then starts the next waiting task or clears the flag, and publishes each updated task through
 * emitTask.
 */
package ad.feed

import android.view.View
import ad.fullscreen.InterstitialAd2
import ad.meta.RewardAdShowTask
import com.meta.box.function.ad.feed.InFeedAdLoadStatus
import com.meta.box.function.ad.feed.InFeedAdTask
import game.GameHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import util.MainThreadPoster

object InFeedAdController {

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the task,
     * and a task emitted while nothing collects is dropped.
     */
    var taskChannel = MutableSharedFlow<InFeedAdTask>()

    val taskMap = mutableMapOf<Int, InFeedAdTask>()

    val viewMap = mutableMapOf<Int, View>()

    var loading: AtomicBoolean = AtomicBoolean(false)

    suspend fun emitTask(task: InFeedAdTask) {
        // Only tasks already registered by loadInFeedAd are stored and published; an unknown index
        // is ignored.
        val originTask = taskMap[task.index] ?: return
        if (originTask.index != task.index) {
            return
        }
        taskMap[task.index] = task
        timber.log.Timber.Forest.d("InFeedAd flow emit : ${task.index} -- ${task.info.displayName} -- ${task.loadStatus}")
        taskChannel.emit(task)
    }

    /**
     * 检查任务是否无效或所属 Activity 是否已销毁，若是则将任务标记为 [InFeedAdLoadStatus.SHOW_ERROR] 并回调 [onResult]
     *
     * @return true: 无效或已销毁; false: 未销毁
     */
    fun failTaskIfActivityGone(
        task: InFeedAdTask,
        onResult: (InFeedAdTask) -> Unit,
    ): Boolean {
        // A negative index also counts as gone, so that task fails before any ad work starts.
        val isActivityGone = task.index < 0 || task.activityWeak.get() == null ||
                (task.activityWeak.get()?.isFinishing == true)

        if (isActivityGone) {
            task.loadStatus = InFeedAdLoadStatus.SHOW_ERROR
            task.info.inFeedAdLoadStatus = InFeedAdLoadStatus.SHOW_ERROR
            onResult(task)
        }

        return isActivityGone
    }

    /**
     * 根据广告 id 从 viewMap 中查找对应的 View
     */
    fun findViewByAdId(adId: Long): View? {
        // When several tasks share an ad id, the last matching entry wins; -1 marks no match.
        val index = taskMap.entries.lastOrNull { it.value.info.id == adId }?.key ?: -1
        return if (index == -1) null else viewMap[index]
    }

    /** Queues [task] under its index; it loads now unless another load runs (LoadResultHandler then takes it). */
    fun loadInFeedAd(task: InFeedAdTask) {
        taskMap[task.index] = task
        if (!loading.get()) realLoadInFeedAd(task)
    }

    fun realLoadInFeedAd(task: InFeedAdTask) {
        // The flag is set before the activity check because a failed task still reports through
        // LoadResultHandler, which clears the flag or moves on to the next waiting task.
        loading.set(true)
        val callback = LoadResultHandler
        val isActivityGone = failTaskIfActivityGone(task, callback)
        if (isActivityGone) {
            return
        }
        val weak = task.activityWeak.get()!!
        val searchId = 11
        var ldata = GameHelper.getRewardAdSlot(searchId)
        val result = InFeedAdCallback(task, callback)
        timber.log.Timber.Forest.d("showInFeedNativeAd:$searchId")
        val interstitialAd2 = InterstitialAd2(ldata, WeakReference(weak), searchId, GameHelper.getPackageName(), result)
        ldata.loader.setLoadTimeout(3500)
        ldata.listener = interstitialAd2
        ldata.loader.callback = interstitialAd2
        MainThreadPoster.post(RewardAdShowTask(ldata, weak))
    }
}
