/*
 * Wraps payment and balance requests on MetaApiService: each method collects the returned Flow and
 * hands every emitted result to a callback, most of them on the main thread. The suspend methods
 * run in the caller's coroutine, while closeOrder, getLeCoinDiscount and getPayChanel launch in
 * GlobalScope, so cancelling a caller does not stop them. The constructor registers the instance
 * with HermesEventBus, whose two handlers push balance changes into leCoinNumLiveData and pass pay
 * results to fennoVioCallback.
 */
package app.interactor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.event.UserBalanceUpdateEvent
import com.meta.box.data.model.pay.CouponList
import com.meta.box.data.model.pay.FennoVioResultEvent
import com.meta.box.data.model.pay.PaymentDiscountInfo
import com.meta.box.data.model.pay.PaymentDiscountResult
import com.meta.box.data.model.privilege.UserBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.greenrobot.eventbus.Subscribe
import app.pay3.PayResultListener
import app.bridge.MVCore
import app.util2.GsonHolder
import cg.ProjectManagerSingleton
import xiaofei.library.hermes.eventbus.HermesEventBus

class PayInteractor(
    internal val metaRepository: MetaApiService,
    val metaApp: Application
) {

    internal val tag = "PayInteractor"

    /**
     * Written only by the UserBalanceUpdateEvent handler, through postValue, so it can be updated
     * from a non-main thread.
     */
    val leCoinNumLiveData = MutableLiveData<Long>()

    init {
        // Registration happens at construction, so every instance receives both event types from
        // then on.
        HermesEventBus.getDefault().register(this)
    }

    /**
     * Returns the launched Job; values emitted by the flow are ignored.
     */
    fun closeOrder(orderId: String) = GlobalScope.launch {
        metaRepository.unfollowUser(orderId).collect {
        }
    }

    /**
     * A result whose data is null reports 0, so a failed request still calls back instead of being
     * skipped; the callback runs in the collector's context, not on Main.
     */
    suspend fun getArkNum(callback: (suspend (Long) -> Unit)?) {
        metaRepository.getUserBalance()
            .collect {
                Timber.i("$it")
                callback?.invoke(it.data?.leCoinNum ?: 0L)
            }
    }


    /** Tells the game its platform-coin (ark) balance: action "iap.android.ark.balance.callback", data {"ark": n}. */
    suspend fun getArkNum2Game() = getArkNum {
        MVCore.instance.provider.callUe(GsonHolder.toJson(hashMapOf("action" to "iap.android.ark.balance.callback", "data" to hashMapOf("ark" to it))))
    }

    /** Pays an engine (MW) game's order with the order data (a JSON object) the game sent. */
    @Suppress("UNCHECKED_CAST")
    suspend fun mwPay(data: Any?): Flow<DataResult<Any>> = metaRepository.payMwOrder(data as Map<String, Any>)

    /**
     * The callback is invoked on Main for each emission, and this function returns only after the
     * flow completes.
     */
    suspend fun getCouponList(scene: String, callback: (DataResult<CouponList>) -> Unit) {
        metaRepository.getCouponList(scene).collect {
            withContext(Dispatchers.Main) {
                callback.invoke(it)
            }
        }
    }

    /**
     * Each result from removeCollect(transId) is delivered on Main, in emission order.
     */
    suspend fun rechargeLoop(transId: String, callback: (DataResult<Boolean>) -> Unit) {
        metaRepository.removeCollect(transId).collect {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                callback.invoke(it)
            }
        }
    }

    fun getLeCoinDiscount(
        info: PaymentDiscountInfo,
        callback: (Pair<PaymentDiscountResult?, UserBalance?>) -> Unit
    ) = GlobalScope.launch {
        // zip pairs emissions one to one, so one callback per pair; a failed discount yields null,
        // but balance data is passed even when that request failed. catch sits before collect, so
        // it does not handle exceptions thrown by the callback.
        metaRepository.getPaymentDiscount(info)
            .zip(metaRepository.getUserBalance()) { discountResult, userBalance ->
                Pair(
                    if (discountResult.isSuccess) discountResult.data else null,
                    userBalance.data
                )
            }.catch {
                // Either request failed: report an empty result
                withContext(Dispatchers.Main) {
                    callback.invoke(Pair(null, null))
                }
            }.collect {
                withContext(Dispatchers.Main) {
                    callback.invoke(it)
                }
            }
    }

    suspend fun getUserBalance(callback: (DataResult<UserBalance>) -> Unit) {
        metaRepository.getUserBalance().collect {
            withContext(Dispatchers.Main) {
                callback.invoke(it)
            }
        }
    }

    fun getPayChanel(gameCode: String, callback: (DataResult<ArrayList<Int>>) -> Unit) =
        GlobalScope.launch {
            metaRepository.getUserIds(gameCode).collect {
                withContext(Dispatchers.Main) {
                    // The callback runs on Main before the channel list is logged.
                    callback.invoke(it)
                }
                Timber.d("支付渠道 %s", it.data)
            }
        }

    /**
     * When null, pay results are only logged and then dropped.
     */
    var fennoVioCallback: PayResultListener<FennoVioResultEvent>? = null

    @Subscribe
    fun onEvent(payResultEntity: UserBalanceUpdateEvent) {
        // If ProjectManagerSingleton.instance is null, error() throws here and postValue is never
        // reached.
        Timber.i(
            "收到用户余额变化结果: %s , 进程: %s ",
            payResultEntity.leCoinNum,
            (ProjectManagerSingleton.instance ?: error("startup has not been started")).processType
        )
        leCoinNumLiveData.postValue(payResultEntity.leCoinNum)
    }

    @Subscribe
    fun onEvent(payResultEntity: FennoVioResultEvent) {
        Timber.i(
            "收到支付结果: %s , 进程: %s extra: %s",
            payResultEntity.payStatus,
            (ProjectManagerSingleton.instance ?: error("startup has not been started")).processType,
            payResultEntity.payOrderId
        )
        // The event goes to whichever listener is set when it arrives.
        fennoVioCallback?.onPayResult(payResultEntity)
    }

}
