package analytics

import app.event.EventData

/**
 * Persists a failed single send with isFast set and fromCatch unset.
 */
internal suspend fun sendSingleCoroutine(analyticsCore: AnalyticsCore, eventData: EventData) {
    // save send failure events
    analyticsCore.saveEventData(eventData, isFast = true, fromCatch = false)
}
