/*
 * Awaits getAutoRefundEntry on the repository API and returns its result, untyped, to the caller.
 */
package com.meta.box.data.repository

suspend fun refundEntryContinuation(repo: MetaRepository): Any? =
    repo.api.getAutoRefundEntry()
