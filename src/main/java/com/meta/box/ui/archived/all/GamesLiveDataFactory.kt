/*
 * Supplies the lazy initializer for the game-list LiveData, creating it with no value so observers
 * get nothing until the first result arrives.
 */
package com.meta.box.ui.archived.all

import androidx.lifecycle.MutableLiveData
import app.data2.PageParams
import com.meta.box.data.model.archived.ArchivedMainInfo

object GamesLiveDataFactory : Function0<MutableLiveData<Pair<PageParams, List<ArchivedMainInfo.Games>?>>> {

    override fun invoke(): MutableLiveData<Pair<PageParams, List<ArchivedMainInfo.Games>?>> {
        return MutableLiveData()
    }

}
