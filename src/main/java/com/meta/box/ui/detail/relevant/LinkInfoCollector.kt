/*
 * Posts the url of each emitted result's data into the view model's link LiveData, and posts null
 * when the data is null.
 */
package com.meta.box.ui.detail.relevant

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.GamePrivateInfo
import kotlinx.coroutines.flow.FlowCollector

class LinkInfoCollector(private val viewModule: RelevantInfoViewModule) : FlowCollector<DataResult<GamePrivateInfo>> {
    override suspend fun emit(value: DataResult<GamePrivateInfo>) {
        value.data.let { info -> viewModule._linkLiveData.postValue(info?.url) }
    }

}
