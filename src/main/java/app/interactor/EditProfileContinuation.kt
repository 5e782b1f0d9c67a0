/*
 * Sends the given profile fields through the repository and forwards each result to the caller's
 * collector. On success it first patches the cached user info, falling back to the legacy stored
 * record, and saves it as a login update.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.LoginStatusEvent
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataResult<Boolean>>.editProfile(
    accountInteractor: AccountInteractor,
    avatar: String?,
    birth: String?,
    gender: Int?,
    nickname: String?,
) {
    accountInteractor.metaRepository.reportGameIssue(avatar, birth, gender, nickname)
        .collect(EditProfileCollector(this, accountInteractor, avatar, birth, gender, nickname))
}

private class EditProfileCollector(
    private val collector: FlowCollector<DataResult<Boolean>>,
    private val accountInteractor: AccountInteractor,
    private val avatar: String?,
    private val birth: String?,
    private val gender: Int?,
    private val nickname: String?,
) : FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        handleProfileResult(value)
    }

    private suspend fun handleProfileResult(result: DataResult<Boolean>) {
        if (result.isSuccess) {
            val info: MetaUserInfo? = accountInteractor.loadCachedUserInfo()
                ?: accountInteractor.getLegacyUserInfoFromDao()
            // Only non-null arguments overwrite fields, so passing null birth keeps the stored
            // birth unchanged.
            info?.also {
                if (avatar != null) it.avatar = avatar
                if (birth != null) it.birth = birth
                if (gender != null) it.gender = gender
                if (nickname != null) it.nickname = nickname
            }
            // Saving runs even when neither source returned info, so saveLoginInfo may receive
            // null.
            accountInteractor.saveLoginInfo(info, LoginStatusEvent.UPDATE)
            collector.emit(result)
        } else {
            // Failures are forwarded without touching stored info.
            collector.emit(result)
        }
    }
}
