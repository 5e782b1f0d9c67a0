/*
 * Applies a fetched domain config only when it is newer than the stored one for the environment:
 * it indexes the hosts, saves the result as JSON and runs a first validity check.
 */
package app.domain

import app.util2.GsonHolder

/**
 * 从远端更新域名配置
 */
suspend fun fetchUpdateDomainResult() {
    val nameResult = DomainInteractor.fetchDomainConfig()

    if (nameResult == null) {
        return
    }

    //新版本更新;旧版本插入
    val stored = DomainInteractor.domainStorage.getDomainNameResult(DomainInteractor.env)
    if (stored != null) {
        if (nameResult.versionCode <= stored.versionCode) {
            return
        }
    }

    // Read before indexing, so the check runs only when the index was empty. Its Job is not
    // awaited.
    val noHostsIndexed = DomainInteractor.domainProvider.domainEntries.isEmpty()
    DomainInteractor.domainProvider.indexHosts(nameResult)
    DomainInteractor.domainStorage.mmkv.putString(
        DomainInteractor.domainStorage.key(DomainInteractor.env.name),
        GsonHolder.GSON.toJson(nameResult)
    )

    if (noHostsIndexed) {
        //刷新有效域名(不能进行阻塞操作)
        DomainInteractor.domainProvider.checkAllValidDomains()
    }
}
