/*
 * Holds shared dependencies and sends friend requests by open id, collecting the repository's
 * result flow with a MemberRelationCollector so the caller sees each result and room members are
 * updated on success.
 */
package mgs.command

import android.app.Application
import app.mgs2.MgsRepository
import com.meta.biz.mgs.data.model.DataResult
import java.util.concurrent.atomic.AtomicBoolean

object MgsFriendInteractor {

    lateinit var application: Application

    /**
     * Must be assigned before applyAddFriendByOpenId runs, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mgsRepository: MgsRepository
    val initialized = AtomicBoolean(false)

    /**
     * Apply add friend by open id
     * */
    suspend fun applyAddFriendByOpenId(
        openId: String,
        gameId: String,
        extra: String,
        callback: (DataResult<Boolean>) -> Unit
    ) {
        // Suspends until the repository flow completes.
        mgsRepository.applyAddFriendByOpenId(openId, gameId, extra)
            .collect(MemberRelationCollector(callback, gameId, openId))
    }

}
