package app.interactor

import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InviteUserActivityQuery(
    private val activityId: String,
    private val interactor: WeChatHolder
) {
    /**
     * Suspends until the repository flow completes; InviteUserActivityCollector handles each
     * emitted result.
     */
    suspend fun query() {
        val inviteActParam = HashMap<String, String>()
        inviteActParam["activityId"] = activityId
        interactor.metaRepository.getInviteActivity(inviteActParam)
            .collect(InviteUserActivityCollector(interactor))
    }

    /** Runs [query] in the background (the start-up step does not wait for it). */
    fun launch(): Job = GlobalScope.launch { query() }
}
