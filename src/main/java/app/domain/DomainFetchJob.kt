package app.domain

import kotlinx.coroutines.CoroutineScope

/**
 * The start-up's background job that brings the remote domain table up to date
 * (see [fetchUpdateDomainResult]).
 */
class DomainFetchJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchUpdateDomainResult()
}
