package report

import app.event.EventDescriptor

/**
 * Sends a splash ad event for an ad position with the app's (or game's) package and how it was
 * started (cold / hot); values left null are not sent.
 */
fun EventDescriptor.reportSplashEvent(pos: Int?, gamePkg: String? = null, launchType: String? = null) {
    AdReporter.report(this, pos ?: 0, gamePkg, null, launchType, null, null, null, null, 0)
}
