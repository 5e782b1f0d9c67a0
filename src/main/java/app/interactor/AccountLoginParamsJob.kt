/*
 * Runs by invoking the supplied callback once with true.
 */
package app.interactor

class AccountLoginParamsJob(private val callback: suspend (success: Boolean) -> Unit) {

    suspend fun run() {
        callback(true)
    }
}
