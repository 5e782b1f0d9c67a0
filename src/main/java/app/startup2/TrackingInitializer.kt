package app.startup2

import account.LoginTracker
import app.startup.StartupProject
import app.util2.ChannelUtil2
import com.reyun.tracking.sdk.Tracking

/**
 * Starts the TrackingIO SDK in the main process for the channels that report to it ("ry" and
 * "all"); from then on logins are reported to it (LoginTracker) and the SDK is exited with the app.
 */
class TrackingInitializer(private val project: StartupProject) : () -> Unit {
    override fun invoke() {
        if (!LoginTracker.INSTANCE.isChannelAllowed()) return
        val application = project.getApplication()
        Tracking.initWithKeyAndChannelId(application, "YOUR_TRACKINGIO_APPKEY", ChannelUtil2.INSTANCE.getChannelName(application))
        LoginTracker.loginObserved.set(true)
    }
}
