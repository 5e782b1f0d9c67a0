/*
 * Cold flow that sends an edited user profile to the community API and emits the wrapped result
 * once per collection.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.model.community.UserProfileInfo
import kotlinx.coroutines.flow.flow

class UpdateUserProfileFlow(
    private val repository: CommunityRepository,
    private val profile: UserProfileInfo,
) {
    operator fun invoke() = flow {
        // The profile object is passed on as given, and no fields are checked here.
        val data = DataSource2.instance.getDataResult { repository.api.editUserProfile(profile) }
        emit(data)
    }
}
