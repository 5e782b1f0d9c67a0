package app.startup2

import app.di2.SecondServiceHolder
import app.interactor.KeFuInteractor

/**客服初始化*/
suspend fun kefuInitCoroutine() {
    // Any exception from init propagates to the startup caller.
    (SecondServiceHolder.service.value as KeFuInteractor).init()
}
