package app.pelrimex

/**
 * 进入实验组
 */
suspend fun PelriMexCache.intoFeatureGroupCoroutine(key: String): Unit = with(this) {
    // Suspends until the repository fetch for this key completes, then returns Unit.
    configRepository.fetchConfig(key)
}
