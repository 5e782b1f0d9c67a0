/*
 * Wraps the ad-statistics report in a cold flow, so nothing is sent until collection.
 */
package com.meta.box.data.repository

import app.data2.DataSource2
import com.meta.box.data.model.AdAnalyticQueryBody
import kotlinx.coroutines.flow.flow

fun reportAdAnalytic(
    repository: MetaRepository,
    body: AdAnalyticQueryBody,
) = flow {
    val data = DataSource2.instance.getDataResult {
        // The body is forwarded as given, and nothing here reads or changes it.
        repository.api.reportAdStats(body)
    }
    emit(data)
}
