package app.mgs

import java.util.concurrent.ConcurrentHashMap

/** Game codes by package name, cached where a game's code is known before it is started (the developers' review-game page). */
val cachedGameCodes = ConcurrentHashMap<String, String>()

/** Caches [code] as the game code of [packageName]. */
fun cacheGameCode(code: String, packageName: String) {
    cachedGameCodes[packageName] = code
}
