package app.interactor

class RefreshUserPrivilegeJob(
    private val interactor: UserPrivilegeInteractor
) {

    suspend fun run() {
        // Each emitted flow is collected to completion before the next step. The privilege and
        // balance refreshes only start after dressUpFlow ends.
        interactor.dressUpFlow().collect {
            it.collect(PrivilegeInfoCollector(interactor))
        }
        interactor.collectPrivilegeFlow()
        interactor.getUserAllPrivilege()
        interactor.getUserBalance()
    }
}
