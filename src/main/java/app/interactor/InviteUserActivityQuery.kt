package app.interactor

import java.util.HashMap

class InviteUserActivityQuery(
    private val activityId: String,
    private val interactor: InviteUserInteractor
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
}
