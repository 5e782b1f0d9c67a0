/*
 * Fetches a friend's profile by uuid and publishes the DataResult through a read-only LiveData,
 * which hides the mutable backing field.
 */
package com.meta.box.ui.im.friendadd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.launch

class FriendInfoViewModel(
    private val metaRepository: MetaApiService
) : ViewModel() {

    private val _friendInfoLiveData = MutableLiveData<DataResult<FriendInfo>>()
    val friendInfoLiveData: LiveData<DataResult<FriendInfo>>
        get() = _friendInfoLiveData

    fun loadFriendInfo(uuid: String) = viewModelScope.launch {
        val friendInfo = metaRepository.getFriendInfo(uuid)
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed. Each
        // call replaces the previous result, and the last call to finish wins.
        _friendInfoLiveData.value = friendInfo
    }
}
