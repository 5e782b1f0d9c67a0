package app.interactor

import android.content.Context
import com.meta.box.function.analytics.resid.ResIdBean

/**
 * What launches a game of one kind (a container game, an engine game): checks that it can, then
 * launches it and reports the launch with its ResIdBean.
 */
interface EventReporter {

    suspend fun checkAccess(packageName: String): Boolean

    fun getCheckResult(): Pair<Boolean, String?>

    suspend fun reportResIdEvent(
        context: Context,
        packageName: String,
        gameId: Long,
        installEnvStatus: String?,
        resIdBean: ResIdBean,
        exts: String? = null,
        extras: Map<String, Any> = LinkedHashMap(),
    ): Boolean

    suspend fun reportSimpleEvent(context: Context, packageName: String, gameId: String): Boolean
}
