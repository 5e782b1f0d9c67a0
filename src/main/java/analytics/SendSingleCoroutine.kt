package analytics

import app.event.EventData

/**
 * Persists a failed single send flagged as a retry, without giving its map back to the pool.
 */
internal suspend fun sendSingleCoroutine(analyticsCore: AnalyticsCore, eventData: EventData) {
    // save send failure events
    analyticsCore.saveEventData(eventData, isRetrySend = true, recycle = false)
}
