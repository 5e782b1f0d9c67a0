/*
 * Fetches feedback group data by awaiting getFeedbackGroup on the repository API and returns it
 * unchanged.
 */
package com.meta.box.data.repository

suspend fun feedbackGroupInfoContinuation(repo: MetaRepository): Any? {
    return repo.api.getFeedbackGroup()
}
