/*
 * Keeps a shared set of PlayGameInterceptor entries that can veto a play-game request.
 * onPlayGameIntercepted returns at once when the set is empty and otherwise runs runInterceptors
 * on the IO dispatcher. The result is a flag plus an optional string.
 */
package app.interceptor

import com.meta.box.data.model.interceptor.PlayGameInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object InterceptorController {

    @JvmStatic
    val instance: InterceptorController get() = this

    /**
     * The type is HashSet, but it is backed by a LinkedHashSet, so entries with equal priority
     * keep their insertion order, and that order decides which one distinctBy keeps.
     */
    val interceptors: HashSet<PlayGameInterceptor> by lazy {
        linkedSetOf<PlayGameInterceptor>()
    }

    // Only the first interceptor of each priority runs; the first one that intercepts wins
    private suspend fun runInterceptors(pkg: String, gameId: String, ext: HashMap<String, Any>): Pair<Boolean, String?> {
        // Example: priorities 5, 5, 3 run the first-added 5 and then 3, since sortedByDescending
        // is stable.
        interceptors.sortedByDescending { it.priority }
            .distinctBy { it.priority }
            .forEach {
                val result = it.interceptor.intercept(pkg, gameId, ext)
                if (result.first) {
                    return result
                }
            }
        // (false, null) means no interceptor claimed the request.
        return false to null
    }


    suspend fun onPlayGameIntercepted(pkg: String, gameId: String, ext: HashMap<String, Any>): Pair<Boolean, String?> {
        if (interceptors.isEmpty()) {
            return false to null
        }
        return withContext(Dispatchers.IO) {
            runInterceptors(pkg, gameId, ext)
        }
    }
}
