/*
 * Keeps the live domain mapping and a host index of backup groups, and replaces unreachable
 * domains with reachable backups. indexHosts fills domainEntries from a fetched result.
 * checkAllValidDomains then tests each mapped domain in a background job, writes any replacements
 * into domainMapping and passes a copy of the whole map to onDomainsChanged. activeDomains is a
 * plain HashSet, so both its accessors go through mutex.
 */
package app.domain

import com.meta.box.data.model.domain.DomainNameResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.ConcurrentHashMap

/**
 * 域名获取
 */
class DomainProvider(
    environment: DomainEnvironment,
    val domainMapping: ConcurrentHashMap<String, String>,
    val logger: (String) -> Unit,
    internal val onDomainsChanged: (Map<String, String>) -> Unit
) {
    /**
     * Maps a host to its DomainMapping. Every host of one group points at the same DomainMapping
     * object, so any of them finds the same backups.
     */
    val domainEntries = ConcurrentHashMap<String, DomainMapping>()

    private val currentDomains: MutableSet<String> = HashSet()

    /**
     * 正在检测域名存活的域名列表(过期/当前不可用)
     */
    private val activeDomains: MutableSet<String> = HashSet()

    private val mutex = Mutex()

    /**
     * 精确检测移除
     * @return true 移除成功;false 未移除
     */
    suspend fun removeActiveDomain(key: String): Boolean {
        mutex.withLock {
            return activeDomains.remove(key)
        }
    }

    /**
     * Returns false when the key is already present, so a second caller with the same key gets
     * false until removeActiveDomain takes it out.
     */
    suspend fun tryAddActiveDomain(key: String) =
        mutex.withLock {
            if (activeDomains.contains(key)) {
                return@withLock false
            }
            activeDomains.add(key)
            true
        }

    /**
     * 检查所有正在使用的域名是否有效
     * 若无效则切备用域名
     * 若有域名切换,则通知监听方
     */
    fun checkAllValidDomains(): Job {

        // Runs on the IO dispatcher, and the returned Job lets callers join or cancel the check.
        return GlobalScope.launch(Dispatchers.IO) {
            logger("check all valid domain")

            //访问所有的域名列表
            val hasUpdated = domainMapping.entries
                .map {
                    //所有的域名列表
                    DomainCandidate(it.key, it.value)
                }
                .map {
                    //检测域名是否存活
                    async(start = CoroutineStart.LAZY) {
                        // A lazy async starts only when awaited, and the awaits below run in list
                        // order, so the domains are checked one after another.
                        var updated = false
                        val result = it.isReachable()
                        if (!result) {
                            // An unparseable domain gives an empty host, which only finds an entry
                            // if one was indexed under that empty key.
                            val host = it.domain.toHttpUrlOrNull()?.host ?: ""
                            logger("domain ping error,${it.domain}")
                            //获取配置应用到本地地址
                            val validDomain = domainEntries[host]?.findReachableDomain(
                                it.domain
                            )
                            //备份可用域名切换成当前域名
                            if (validDomain != null && validDomain.isNotEmpty()) {
                                // The candidates were built before any check ran, so this write
                                // does not change which domains later checks test.
                                domainMapping[it.key] = validDomain
                                logger("change domain,old:${it.domain},new:${validDomain}")
                                updated = true
                            }
                        }
                        updated
                    }
                }
                .map { it.await() }
                .contains(true)

            //如果有域名有变化
            if (hasUpdated) {
                //全量通知
                logger("update valid domains")
                // The callback receives a copy of the entire mapping, including unchanged keys.
                onDomainsChanged(domainMapping.toMap())
            } else {
                logger("valid domain not change")
            }
        }
    }


    /**
     * 建立本地域名;本地域名->各个接口配置域名;远程域名->各个接口配置域名
     */
    fun indexHosts(result: DomainNameResult) {
        // For each key, builds one DomainMapping holding the key and then its backups, in
        // insertion order with duplicates dropped. It is indexed under the key's host and under
        // each backup's host. For example, a key with host h0 and backups with hosts h1 and h2
        // give three index keys that share one entry. A later group that uses an already indexed
        // host replaces the earlier entry.
        result.hosts.forEach {
            val hosts = mutableSetOf<String>()
            // A key without a parseable host skips the whole group. A backup without one stays in
            // the set but is not indexed.
            val coreHost = it.key.toHttpUrlOrNull()?.host ?: return@forEach
            hosts += it.key
            hosts += it.value
            val entry = DomainMapping(
                it.key,
                LinkedHashSet(hosts)
            )
            domainEntries += coreHost to entry

            it.value.forEach {
                val c = it.toHttpUrlOrNull()?.host ?: return@forEach
                domainEntries += c to entry
            }

        }
    }
}
