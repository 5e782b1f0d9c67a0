/*
 * Sends the H5 page config request body to queryH5PageConfigs and returns the API result
 * unchanged.
 */
package com.meta.box.data.repository

import com.meta.box.data.model.H5PageConfigRequestBody

suspend fun h5PageConfigContinuation(repo: MetaRepository, body: H5PageConfigRequestBody): Any? {
    return repo.api.queryH5PageConfigs(body)
}
