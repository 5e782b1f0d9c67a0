package app.interceptor

interface Interceptor2 {
    /**
     * Suspending check before a game is played: (true, reason) stops the launch.
     */
    suspend fun intercept(first: String, second: String, params: HashMap<String, Any>?): Pair<Boolean, String?>
}
