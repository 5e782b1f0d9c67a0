package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.VisitorInfoApiResult
import kotlinx.coroutines.flow.FlowCollector

class GuestLoginCollector(
    private val repository: UserBanService
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val result = DataSource2.instance.getDataResult {
            repository.metaApi.visitorLogin()
        }
        val resultInfo = result.data as VisitorInfoApiResult?
        UserBanService.saveToken(repository, resultInfo?.token)
        collector.emit(result)
    }
}
