/*
 * loadPrivateUrl launches a coroutine in viewModelScope that collects the repository's
 * private-info flow for an id. LinkInfoCollector posts each url into _linkLiveData, and observers
 * read it through linkLiveData.
 */
package com.meta.box.ui.detail.relevant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.meta.box.data.repository.MetaRepository

/**
 * 游戏详情的关联信息用于维护关联网址的请求
 */
open class RelevantInfoViewModule(private val metaRepository: MetaRepository) : ViewModel() {

    /**
     * Kept internal so LinkInfoCollector can post to it.
     */
    internal val _linkLiveData = MutableLiveData<String>()

    val linkLiveData: LiveData<String> get() = _linkLiveData

    /**
     * 请求私有链接
     */
    fun loadPrivateUrl(id: Long) = viewModelScope.launch {
        // Collection stops when the ViewModel is cleared and viewModelScope is cancelled.
        metaRepository.getGamePrivateInfo(id).collect(LinkInfoCollector(this@RelevantInfoViewModule))
    }
}
