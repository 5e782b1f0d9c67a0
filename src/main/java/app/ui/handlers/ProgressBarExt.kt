package app.ui.handlers

import android.os.Build
import android.widget.ProgressBar

/** Sets the progress, animated where the platform can (API 24+). */
fun ProgressBar.setProgressCompat(progress: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setProgress(progress, true) else this.progress = progress
}
