/*
 * Creates the empty LiveData used as the lazy initializer for the delete results.
 */
package com.meta.box.ui.archived.all

import androidx.lifecycle.MutableLiveData

object DeleteLiveDataFactory : Function0<MutableLiveData<Pair<Boolean, Long>>> {

    override fun invoke(): MutableLiveData<Pair<Boolean, Long>> {
        return MutableLiveData()
    }

}
