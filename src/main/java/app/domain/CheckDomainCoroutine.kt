/*
 * Checks whether a domain still answers and, if not, points its group at a reachable alternative.
 * The domain is first claimed in the active set so a concurrent caller for the same domain returns
 * at once, and every exit path releases that claim with removeActiveDomain. The URL's host selects
 * a domain entry. Reachability is tested with the system ping. On failure, the entry's
 * findReachableDomain supplies a replacement, which is stored in domainMapping and reported as a
 * copied map through onDomainsChanged.
 */
package app.domain

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URL

internal suspend fun DomainProvider.checkDomainCoroutine(domain: String) {
    logger.invoke("check domain is available,$domain")
    // 多线程和协程环境下返回true代表开始检测
    if (!tryAddActiveDomain(domain)) {
        logger.invoke("already checking,$domain")
        return
    }
    // 获取域名
    val hostDomain = domain.toHttpUrlOrNull()?.host
    if (hostDomain.isNullOrEmpty()) {
        logger.invoke("domain is not right,domain:$domain ")
        removeActiveDomain(domain)
        return
    }
    val domainEntry = domainEntries[hostDomain]
    if (domainEntry == null) {
        logger.invoke("domain group was not found,domain:$domain ")
        removeActiveDomain(domain)
        return
    }
    // 判断域名是否已经被更换了
    val changedDomain = domainMapping[domainEntry.key]
    // An absent or empty mapping, or one equal to this domain, lets the check go on; only a
    // different mapped domain stops it.
    if (!changedDomain.isNullOrEmpty() && changedDomain != domain) {
        logger.invoke("already changed,old:$domain,new:$changedDomain")
        removeActiveDomain(domain)
        return
    }
    // 检测域名是否可以访问
    val available = kotlin.runCatching {
        // Exit code 0 means reachable; any exception, such as a malformed URL or a failed exec,
        // becomes false through getOrDefault.
        val process = Runtime.getRuntime().exec("ping -c 3 -w 10 ${URL(domain).host}")
        try {
            process.waitFor() == 0
        } finally {
            process.outputStream.close()
            process.inputStream.close()
            process.errorStream.close()
            process.destroy()
        }
    }.getOrDefault(false)
    if (available) {
        logger.invoke("still valid,domain:$domain")
        removeActiveDomain(domain)
        return
    }
    val maybeValidDomain = domainEntry.findReachableDomain(domain)
    if (maybeValidDomain.isNullOrEmpty()) {
        logger.invoke("new valid domain not found,group:${domainEntry.key},domain:$domain")
        removeActiveDomain(domain)
        return
    }
    logger.invoke("change domain,old:$domain,new:$maybeValidDomain")
    removeActiveDomain(domain)
    domainMapping[domainEntry.key] = maybeValidDomain
    onDomainsChanged(domainMapping.toMap())
}
