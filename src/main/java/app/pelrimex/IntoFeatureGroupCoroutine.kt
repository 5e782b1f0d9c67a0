package app.pelrimex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 进入实验组
 */
suspend fun PelriMexCache.intoFeatureGroupCoroutine(key: String): Unit = with(this) {
    // Suspends until the repository fetch for this key completes, then returns Unit.
    configRepository.fetchConfig(key)
}

/**
 * Reports the join of vid in the background, for callers outside coroutines.
 */
fun PelriMexCache.launchIntoFeatureGroup(vid: String) {
    GlobalScope.launch(Dispatchers.IO) { intoFeatureGroupCoroutine(vid) }
}
