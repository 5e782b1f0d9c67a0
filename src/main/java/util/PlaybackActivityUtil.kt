package util

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen of an activity on while its video plays, as the video feed does. */
object PlaybackActivityUtil {
    fun onPlayingChanged(activity: Activity, playing: Boolean) {
        if (playing) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
