/*
 * Submits a real-name form and reports every outcome through the callback on Dispatchers.Main. run
 * first rejects a missing name or ID card, then may run a use-count check when a lock key is set,
 * and then submits the form through the repository. After a successful save it fetches the auto
 * info and delivers that result.
 */
package app.interactor

import app.dalraria.LockController
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.realname.RealNameAutoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * @param realName      实名姓名
 * @param idCard        实名身份证
 * @param callback      实名结果回调
 */
class StartRealNameCoroutine(
    private val realName: String?,
    private val idCard: String?,
    private val viewModelParam: ViewModelHolder,
    private val callback: ((DataResult<RealNameAutoInfo>) -> Unit),
    private val authSrc: String?,
    private val extraInfo: String?,
) {

    suspend fun run() {
        // An empty or null name or ID card returns error code 5 before any repository call, so
        // nothing is submitted.
        if (realName.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                callback(DataResult.error("name is null or blank", code = 5))
            }
            return
        }
        if (idCard.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                callback(DataResult.error("cardNo is null or blank", code = 5))
            }
            return
        }

        // The pre-check runs only while this lock key is set. A successful check whose
        // useCountLimit is non-empty becomes error code 11 carrying that text, and the submission
        // is skipped. A failed check or an empty limit falls through to the submission.
        if (LockController.isLock("key_lock_real_name_check")) {
            val checkResult = viewModelParam.repository.checkRealName(realName, idCard)
            val useCountLimit = checkResult.data?.useCountLimit
            if (checkResult.isSuccess && checkResult.data != null && !useCountLimit.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    callback(DataResult.error(useCountLimit, code = 11))
                }
                return
            }
        }

        // The work runs in GlobalScope and is awaited at once, so run suspends until it finishes.
        // Cancelling the caller does not cancel the async job itself.
        val saveResult = GlobalScope.async {
            viewModelParam.repository.submitAppealForm(
                realName,
                idCard,
                authSrc,
                extraInfo
            )
        }.await()
        timber.log.Timber.tag("RealNameInteractor").d("save result: ${saveResult.code}, ${saveResult.message}")
        // A failed save is reported as is; otherwise the detail lookup result is delivered
        val result = if (!saveResult.isSuccess) {
            DataResult.error(saveResult.message, code = saveResult.code)
        } else {
            val detailResult = GlobalScope.async {
                viewModelParam.repository.getRealNameAutoInfo()
            }.await()
            timber.log.Timber.tag("RealNameInteractor").d("detail result: ${detailResult.code}, ${detailResult.message}")
            detailResult
        }
        // Both the save error and the detail result reach the callback only here, on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }
}
