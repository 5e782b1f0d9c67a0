/*
 * Fetches the domain list from the environment's config URLs, hands single domains to the provider
 * for a background check, and resolves a domain to its current replacement through the provider's
 * maps. env and domainProvider must be assigned before any of these methods run, because reading
 * an unassigned lateinit property throws.
 */
package app.domain

import app.kv.DataStores
import app.kv.DevSettingsStore
import app.kv.DomainNameStore
import app.kv.UserStore
import app.util2.NetworkMonitor
import com.google.gson.Gson
import com.meta.box.data.model.domain.DomainNameResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

object DomainInteractor {

    /**
     * Read from the Koin global context when the object is first initialized, so Koin must be
     * started before DomainInteractor is first accessed.
     */
    val domainStorage: DomainNameStore = GlobalContext.get().get<DataStores>().getDomainNameStore()

    val appConfig: DevSettingsStore = GlobalContext.get().get<DataStores>().getDevSettingsStore()

    val appInfo: UserStore = GlobalContext.get().get<DataStores>().accountCache

    lateinit var env: DomainEnvironment

    lateinit var domainProvider: DomainProvider

    /**
     * Counts the attempts left for the current base URL and is reset to 3 for each fetch and each
     * URL.
     */
    private val retryCount = AtomicInteger(3)

    suspend fun fetchDomainConfig(): DomainNameResult? {
        //从远程拉取域名信息;一个域名不能访问就访问下一个
        retryCount.set(3)
        for (baseUrl in env.cfgUrls) {
            // getAndDecrement yields 3, 2 and 1, then 0 ends the loop, so each base URL gets three
            // attempts. With two URLs that is at most six requests. The counter ends at -1, which
            // is why it is reset after each URL.
            while (retryCount.getAndDecrement() > 0) {

                val apiService = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(
                        OkHttpClient.Builder()
                            .addInterceptor(
                                HttpLoggingInterceptor().apply {
                                    level = HttpLoggingInterceptor.Level.BASIC
                                }
                            )
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build().create(DomainApi::class.java)
                logDomain("fetch domain config")
                // A thrown error and a null data field both count as a failed attempt.
                val response = kotlin.runCatching {
                    apiService.getDomainList()
                }.getOrNull()?.data

                if (response != null) {
                    return response
                }
            }
            retryCount.set(3)
        }
        return null
    }

    /**
     * 检查域名是否有效
     */
    fun checkDomain(domain: String) {
        if (!NetworkMonitor.isNetworkAvailable()) {
            //ping检查域名没有任何意义
            return
        }
        // The provider is captured here so the coroutine uses the instance assigned at call time.
        val provider = domainProvider
        GlobalScope.launch {
            provider.checkDomainCoroutine(domain)
        }
    }

    /**
     * 解析域名
     * @param oldDomain 待解析域名
     * @return 当前域名
     */
    fun resolveDomain(oldDomain: String): String {
        val provider = domainProvider
        // The whole string is tried as a mapping key first. Otherwise its host finds a
        // DomainMapping, and that entry's key is looked up in domainMapping. Any miss returns
        // oldDomain unchanged.
        val mapped = provider.domainMapping[oldDomain]
        if (!mapped.isNullOrEmpty()) {
            return mapped
        }
        val host = oldDomain.toHttpUrlOrNull()?.host
        if (host.isNullOrEmpty()) {
            provider.logger("old domain is not right,domain:$oldDomain ")
            return oldDomain
        }
        val newDomain = provider.domainEntries[host]?.let { provider.domainMapping[it.key] }
        if (newDomain.isNullOrEmpty()) {
            provider.logger("valid domain was not found,domain:$oldDomain")
            return oldDomain
        }
        return newDomain
    }

    internal fun logDomain(msg: String) {
        Timber.d("DomainInteractor:${msg}")
    }

    /** The log the domain provider writes to (handed to it as a function reference). */
    fun log(msg: String) = logDomain(msg)
}
