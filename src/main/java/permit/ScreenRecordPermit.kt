package permit

import android.content.Intent
import screenrecord.ScreenRecorder

/**
 * The screen-capture grant this process already holds: the consent result that ScreenRecorder
 * keeps once the user allowed recording, or null while none was given.
 */
object ScreenRecordPermit {
    val grantResult: Intent?
        get() = ScreenRecorder.resultData
}
