package health

import android.widget.TextView
import androidx.core.view.isVisible
import com.meta.box.party.R

/**
 * The health-gaming advisory shown at the foot of the main screen when it first appears: it stays
 * a few seconds, then hides.
 */
object HealthTips {
    private const val SHOW_MILLIS = 3_000L

    fun show(view: TextView) {
        view.setText(R.string.health_game_tips)
        view.isVisible = true
        view.postDelayed({ view.isVisible = false }, SHOW_MILLIS)
    }
}
