package app.interactor

class RefreshUserPrivilegeJob(
    private val interactor: UserPrivilegeInteractor
) {

    suspend fun run() {
        // Each step is collected to completion before the next. The all-privilege and balance
        // refreshes only start after the privilege flow ends.
        interactor.getUserAdPassCount()
        interactor.repository.getUserPrivilege().collect(PrivilegeInfoCollector<Any>(interactor))
        interactor.getUserAllPrivilege()
        interactor.getUserBalance()
    }
}
