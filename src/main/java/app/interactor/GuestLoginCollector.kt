package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.VisitorInfoApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class GuestLoginCollector(
    private val interactor: AccountInteractor
) : FlowCollector<DataResult<VisitorInfoApiResult?>> {
    override suspend fun emit(value: DataResult<VisitorInfoApiResult?>) {
        if (value.isSuccess) {
            interactor.saveLoginInfo(value.data?.myInfo, loginFrom = "guest")
        } else {
            interactor.pendingUserInfoLive.postValue(null)
            interactor.launchGuestLoginCoroutine()
        }
    }
}
