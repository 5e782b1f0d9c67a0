/*
 * Saves the given real-name card through the API and returns the response.
 */
package app.repository.async

import com.meta.box.data.model.realname.RealNameCardNoName

class RealNameSaveSuspend(
    private val repository: UserBanService,
    private val realNameCard: RealNameCardNoName
) {

    /**
     * Unlike the flow-based classes, the response is not passed through DataSource2.
     */
    suspend operator fun invoke() = repository.api.saveRealNameAuth(realNameCard)
}
