/*
 * Loads the user's ad privilege on collection and emits that one wrapped result.
 */
package com.meta.box.data.repository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

fun getUserPrivilege(
    repository: MetaRepository,
) = flow {
    emit(
        DataSource2.instance.getDataResult {
            repository.api.getAdPrivilege()
        }
    )
}
