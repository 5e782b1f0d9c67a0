package app.di

import android.content.Context
import app.interactor.AccountInteractor
import app.interactor.DeviceInfo2
import app.kv.DataStores

/** Holds what ProxyFactoryCreator builds it from: the stores, the account, the device info and the app context. */
class ProxyFactory(
    val dataStores: DataStores,
    val accountInteractor: AccountInteractor,
    val deviceInfo: DeviceInfo2,
    val context: Context,
)
