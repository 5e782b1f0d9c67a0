package app.report

import app.analytics.Pandora
import app.analytics2.EventNames
import com.meta.box.data.model.LoginType

/**
 * Reports how a login step ended: the step, where the login page was opened from, the way of
 * logging in, the result ("success" / "failed") and the message shown to the user.
 */
object LoginTracker {

    fun report(step: String, source: Int, type: LoginType, result: String, toast: String) {
        Pandora.instance.event(EventNames.eventLoginResult).putParams(
            mapOf(
                "step" to step,
                "source" to source,
                "login_type" to type.value,
                "result" to result,
                "toast" to toast
            )
        ).send()
    }
}
