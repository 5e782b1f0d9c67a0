/*
 * Queues analytics events in a local store and uploads them in batches from a dedicated background
 * handler thread. Events are decorated, saved as rows, and later read oldest-first by the handler,
 * which sends each batch and then schedules the next flush. Shared common parameters, together
 * with the config parameters copied into them, are added to every upload. A batch that succeeds
 * and leaves at least one full batch stored triggers an immediate follow-up flush. A batch that
 * fails waits for the next timed flush.
 */
package analytics

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import android.util.Log
import androidx.annotation.WorkerThread
import analytics.cache.room.EventDataDao
import app.analytics.Pandora
import app.event.EventData
import app.event.EventDataPool
import com.meta.analytics.internal.config.ConfigRepository
import com.meta.analytics.internal.entity.EventDataEntity

internal class AnalyticsCore(
    val apiHolder: PushAnalyticsClient,
    val eventDao: EventDataDao,
    val flushPolicy: EventBuffer,
    val eventPool: EventDataPool,
    private val configRepository: ConfigRepository,
    private val eventProcessors: List<(EventData) -> Unit>,
    private val paramProcessors: List<(Pandora.Params) -> Unit>,
    private val commonParams: Pandora.Params,
    val logSink: (String) -> Unit,
    val debug: Boolean
) : Handler.Callback {

    val handler: Handler

    init {
        val handlerThread = HandlerThread("send-analytics-thread")
        handlerThread.start()
        // The handler must be assigned before schedule is called, because schedule posts to it.
        handler = Handler(handlerThread.looper, this)
        schedule(false)
    }

    companion object {
        fun decorateEvent(core: AnalyticsCore, event: EventData) {
            // These keys are written before the processors run, so a processor can read them or
            // replace them.
            event.params["kind"] = event.descriptor.kind
            event.params["kind_event_id"] = event.uuid
            event.params["timestamp"] = event.timestamp
            for (processor in core.eventProcessors) {
                processor(event)
            }
        }
    }

    /**
     * 构建上传参数
     */
    fun buildParams(list: List<Map<String, Any>>): Map<String, Any> {
        val params = linkedMapOf<String, Any>()
        params["log"] = list
        // Config parameters are copied into the shared commonParams on every build and persist
        // there, so later calls also see them.
        val map = HashMap<String, Any>(configRepository.getParams())
        for ((key, value) in map) {
            commonParams.put(key, value)
        }
        if (debug) {
            params["debug_count"] = list.size
        }
        for (processor in paramProcessors) {
            processor(commonParams)
        }
        // Common keys are written after log and debug_count, so a common key with the same name
        // replaces them.
        for ((key, value) in commonParams.map) {
            params[key] = value
        }
        return params
    }

    @WorkerThread
    fun uploadBatch(list: List<EventDataEntity>): Boolean {
        val currentTime = SystemClock.elapsedRealtime()

        val params = list.mapNotNull { eventDataEntity ->
            val eventParams = eventDataEntity.params
            if (!eventParams.isNullOrEmpty()) {
                var elapsedRealtime = eventDataEntity.elapsedRealtime
                val timestamp = eventDataEntity.timestamp
                // A negative offset means the stored uptime is larger than the current one, for
                // example after a reboot. With currentTime 5000, a stored value of 90000 and a
                // timestamp 10000 ms old, elapsedRealtime becomes -5000 and the backlog becomes
                // 10000.
                val elapsedRealtimeOffset = currentTime - elapsedRealtime
                // 记录的开机时长大于当前值时，用时间戳差值修正
                if (elapsedRealtimeOffset < 0) {
                    val timeDelta = System.currentTimeMillis() - timestamp
                    elapsedRealtime = currentTime - timeDelta
                }
                eventParams["kind_backlog_time"] =
                    (currentTime - elapsedRealtime)
                if (eventDataEntity.retrySend) {
                    eventParams["kind_is_retry_send"] = eventDataEntity.retrySend
                }
                eventParams
            } else {
                null
            }
        }
        // With nothing to send, the fetched rows are deleted and false is returned.
        return if (params.isEmpty()){
            // Rows with null or empty params can never be sent, so the whole fetched list is
            // dropped. A failed delete is swallowed.
            runCatching { eventDao.delete(list) }
            false
        }else{
            try {
                val params = buildParams(params)
                val response = (apiHolder.pushService.value as PushLogApi).postLog(params).execute()
                if (response.isSuccessful) {
                    eventDao.delete(list)
                    true
                } else {
                    // Rows are kept and flagged, so on resend each one carries kind_is_retry_send.
                    for (eventDataEntity in list) {
                        eventDataEntity.retrySend = true
                    }
                    eventDao.update(list)
                    false
                }
            } catch (exception: Exception) {
                if(Pandora.debug){
                    Log.e("Pandora-log", exception.toString())
                }
                // On an exception the rows are neither deleted nor flagged, so the next flush
                // fetches them again unchanged.
                false
            }
        }
    }

    suspend fun saveEventData(
        event: EventData, isRetrySend: Boolean = false, recycle: Boolean = true
    ) {
        runCatching {
            // Crash events are stored with 2 and all others with 1. Insert failures are swallowed.
            eventDao.insert(
                EventDataEntity(
                    event.count,
                    event.uuid,
                    if (event.descriptor.isCrash()) {
                        2
                    } else {
                        1
                    },
                    event.timestamp,
                    event.elapsedTime,
                    event.params,
                    isRetrySend
                )
            )
        }
        if (recycle) {
            // The event goes back to the pool after saving, so callers must not use it afterwards
            // unless recycle is false.
            eventPool.recycle(event)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        var isSendSuccess = false
        try {
            isSendSuccess = uploadBatch(
                eventDao.getOldest(
                    flushPolicy.configRepository.config().batch_size
                )
            )
        } finally {
            // This runs even if the fetch or upload throws. If counting fails, it is treated as 0,
            // which falls back to a delayed flush.
            schedule(
                isSendSuccess && runCatching { eventDao.count() }.getOrDefault(0) >= flushPolicy.configRepository.config().batch_size
            )
        }
        return false
    }

    fun scheduleFlush(flushImmediately: Boolean) = schedule(flushImmediately)

    fun decorateEvent(event: EventData) = decorateEvent(this, event)

    private fun schedule(flushImmediately: Boolean) {
        // Clearing pending messages keeps at most one flush queued, so a new request replaces the
        // earlier delay.
        this.handler.removeMessages(100)
        val delay = when {
            flushImmediately -> {
                0L
            }

            // 创建后一分钟内使用较短的上报间隔
            System.currentTimeMillis() - this.flushPolicy.createdAtMillis < 60 * 1000 -> {
                5 * 1000L
            }

            else -> {
                this.flushPolicy.configRepository.config().interval_ms
            }
        }
        this.handler.sendEmptyMessageDelayed(100, delay)
    }
}
