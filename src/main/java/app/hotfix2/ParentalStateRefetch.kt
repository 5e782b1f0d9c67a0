package app.hotfix2

import api.MetaApiService
import app.kv.DataStores
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Queries the signed-in account's parental mode again and stores whether it is open; a failed
 * query leaves the stored state as it was.
 */
fun refetchParentalState(gamePackageName: String) = GlobalScope.launch {
    val koin = GlobalContext.get()
    val result = koin.get<MetaApiService>().getParentalModel()
    Timber.d("refetch parental state for %s: %s", gamePackageName, result.isSuccess)
    if (!result.isSuccess) return@launch
    val prefs = koin.get<DataStores>().getParentalModelPrefs()
    prefs.mmkv.putBoolean(prefs.parentalModelKey, result.data?.userProfile != null)
}
