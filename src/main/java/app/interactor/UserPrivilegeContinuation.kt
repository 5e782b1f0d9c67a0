/*
 * Emits the repository's user privilege result to the supplied collector.
 */
package app.interactor

import kotlinx.coroutines.flow.FlowCollector

suspend fun UserPrivilegeInteractor.emitUserPrivilege(collector: FlowCollector<Any?>) {
    collector.emit(repository.getUserPrivilege())
}
