package app.util2

import android.content.Context
import cn.shuzilm.core.Main
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Queries the device id ten times, two seconds apart.
 */
suspend fun CoroutineScope.generateSmid(context: Context, onSmidReady: (String?) -> Unit) {
    // The first query runs after 2 s and the tenth after 20 s. Each listener receives this scope.
    repeat(10) {
        delay(2_000)
        Main.getQueryID(
            context,
            "",
            "",
            1,
            SmidListener(onSmidReady, this)
        )
    }
}
