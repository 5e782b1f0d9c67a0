/*
 * Loads the city list and submits profile edits through the API service, exposing each result as
 * read-only LiveData for the edit-profile screen. On a successful update it also copies the edited
 * fields into the account's current user and passes that user back through the interactor, so
 * other observers of the account see the change.
 */
package com.meta.box.ui.community.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactor.AccountInteractor
import api.MetaApiService
import com.meta.box.data.model.community.CityJsonBean
import com.meta.box.data.model.community.UserProfileInfo
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val repository: MetaApiService,
    private val accountInteractor: AccountInteractor,
) : ViewModel() {

    private val _cityJson = MutableLiveData<ArrayList<CityJsonBean>?>()
    val cityJson: LiveData<ArrayList<CityJsonBean>?> = _cityJson

    private val _updateProfile = SingleLiveData<Pair<Boolean, String?>>()
    val updateProfile: LiveData<Pair<Boolean, String?>> = _updateProfile
    fun getProvinceData() =
        viewModelScope.launch {
            // Each emitted list replaces the previous value; setting value directly relies on
            // viewModelScope running on the main thread.
            repository.getCityList().collect { _cityJson.value = it }
        }

    fun updateProfile(info: UserProfileInfo) =
        viewModelScope.launch {
            repository.updateProfile(info).collect { result ->
                if (result.isSuccess) {
                    // If no user is loaded, the local copy is skipped, but the result is still
                    // posted below.
                    accountInteractor.userInfo.value?.let { user ->
                        user.avatar = info.avatar
                        user.signature = info.signature
                        user.nickname = info.nickname
                        user.birth = info.birth
                        user.gender = info.gender
                        accountInteractor.updateUserInfo(user)
                    }
                }
                // Posted for every emitted result, success or failure, pairing the flag with the
                // server message.
                _updateProfile.postValue(Pair(result.isSuccess, result.message))
            }
        }

}
