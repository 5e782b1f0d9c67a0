/*
 * Queries logoff status through the interactor with a callback that ignores every reported value.
 */
package app.interactor

/**
 * @see LogoffInteractor.getLogoffStatus
 */
class AccountChangedCoroutine(

    private val interactor: LogoffInteractor,

    ) {

    suspend operator fun invoke() {
        interactor.getLogoffStatus(object : Function1<Long, Unit> {
            override fun invoke(p1: Long) {

            }
        })
    }
}
