/*
 * Decides for each event whether it is dropped, only stored, stored and sent with all stored rows,
 * or sent on its own, and then carries that out. An empty or listed kind returns the event to the
 * pool. An ignored event is only decorated and saved. Other non-crash events not yet uploaded are
 * sent alone when free storage is low or the kind is listed, sent as a batch once the stored rows
 * reach the batch size, and otherwise stored with a flush scheduled. Network work runs on the
 * core's handler, and a failed single send is handed to sendSingleCoroutine, which saves it as a
 * retry.
 */
package analytics

import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.util.Log
import app.analytics.Pandora
import app.event.EventData
import com.meta.analytics.internal.entity.EventDataEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal suspend fun sendEventCoroutine(analyticsCore: AnalyticsCore, eventData: EventData) {
    // dispatch send event requests
    if (analyticsCore.debug) {
        analyticsCore.logSink.invoke(eventData.toString())
    }
    val flushPolicy = analyticsCore.flushPolicy
    val kind = eventData.descriptor.kind
    // pick how this event is delivered
    val uploadMode = if (kind.isEmpty() || flushPolicy.configRepository.blackKindList.orEmpty().contains(kind)) {
        EventBuffer.UploadMode.Block
    } else if (eventData.ignored) {
        EventBuffer.UploadMode.SendAll
    } else if (!eventData.descriptor.isCrash && !eventData.uploaded) {
        val path = Environment.getDataDirectory().absolutePath
        val statFs = if (path.isNotEmpty()) {
            try {
                StatFs(path)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val availableBytes = if (statFs != null) {
            val blockSize = statFs.blockSizeLong
            // For example, 200 free blocks of 4096 bytes give 819200 bytes, which is under
            // 1048576, so the event goes out as SendSingle.
            statFs.availableBlocksLong * blockSize
        } else {
            -1L
        }
        // with less than 1 MB of free storage the event is sent directly
        if (availableBytes != -1L && availableBytes < 1048576) {
            EventBuffer.UploadMode.SendSingle
        } else if (flushPolicy.configRepository.specificKindList.orEmpty().contains(kind)) {
            EventBuffer.UploadMode.SendSingle
        } else if (runCatching { flushPolicy.dao.count() }.getOrDefault(0) >=
            flushPolicy.configRepository.config().batch_size
        ) {
            EventBuffer.UploadMode.SendBatch
        } else {
            EventBuffer.UploadMode.Save
        }
    } else {
        EventBuffer.UploadMode.SendSingle
    }
    when (uploadMode) {
        EventBuffer.UploadMode.SendAll -> {
            analyticsCore.decorateEvent(eventData)
            // Unlike Save, no flush is scheduled here.
            analyticsCore.saveEventData(eventData)
        }
        EventBuffer.UploadMode.Block -> {
            analyticsCore.eventPool.recycle(eventData)
        }
        EventBuffer.UploadMode.Save -> {
            analyticsCore.decorateEvent(eventData)
            analyticsCore.saveEventData(eventData)
            analyticsCore.scheduleFlush(true)
        }
        EventBuffer.UploadMode.SendBatch -> {
            analyticsCore.decorateEvent(eventData)
            analyticsCore.saveEventData(eventData)
            // Drops the pending flush, which the batch takes the place of; queued single sends stay.
            analyticsCore.handler.removeMessages(100)
            // The finally block reschedules the flush even when reading rows or uploading throws.
            analyticsCore.handler.post {
                try {
                    // Copies the stored rows so that appending the current event does not change
                    // the list the DAO returned; it is appended only when its save above failed.
                    val dbEventBatch = ArrayList(analyticsCore.eventDao.all)
                    if (dbEventBatch.none { it.uuid == eventData.uuid }) dbEventBatch.add(
                        EventDataEntity(
                            eventData.count,
                            eventData.uuid,
                            if (eventData.descriptor.isCrash) 2 else 1,
                            eventData.timestamp,
                            eventData.elapsedTime,
                            eventData.params,
                            false,
                        ),
                    )
                    analyticsCore.uploadBatch(dbEventBatch)
                } finally {
                    analyticsCore.scheduleFlush(false)
                }
            }
        }
        EventBuffer.UploadMode.SendSingle -> {
            analyticsCore.decorateEvent(eventData)
            analyticsCore.handler.post {
                val timestamp = eventData.timestamp
                val elapsedTime = eventData.elapsedTime
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // time the event waited before this send
                eventData.params["kind_backlog_time"] = elapsedRealtime -
                    if (elapsedRealtime - elapsedTime < 0L) {
                        elapsedTime - (System.currentTimeMillis() - timestamp)
                    } else {
                        elapsedTime
                    }
                val params = analyticsCore.buildParams(listOf(eventData.params.toMap()))
                var uploadResult = false
                try {
                    // A thrown exception leaves uploadResult false, so an exception and a false
                    // return both take the retry path.
                    uploadResult = analyticsCore.apiHolder.sendEvent(params)
                } catch (e: Exception) {
                    if (Pandora.debug) {
                        Log.e("Pandora-log", e.toString())
                    }
                } finally {
                    analyticsCore.scheduleFlush(false)
                }
                if (!uploadResult) {
                    // The retry save is launched in GlobalScope, so the handler callback does not
                    // have to suspend.
                    GlobalScope.launch {
                        sendSingleCoroutine(analyticsCore, eventData)
                    }
                } else {
                    // Only a sent event is pooled; a failed one keeps its params for the retry.
                    analyticsCore.eventPool.recycle(eventData)
                }
            }
        }
    }
}
