/*
 * Opens the game behind a clicked ad. onClick checks the package and URL, then runs openGame on an
 * IO coroutine. An installed game is started directly, and a missing one is passed to
 * OpenGameByPkgCollector to be downloaded. Both lazy fields resolve their service from Koin on
 * first use and are shared with that collector.
 */
package app.dralelix

import ads.DownloadClickHandler
import ads.DownloadStateListener
import ads.ClickCallback as DraleLixListener
import android.text.TextUtils
import api.MetaApiService
import app.lifecycle.VirtualCore
import com.meta.box.data.base.DataResult
import com.meta.box.data.interactor.GameDownloaderInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

object DraleLixListenerImpl : DraleLixListener {

    /**
     * Holds the last clicked ad, and each click overwrites it even when the click is then ignored.
     */
    private var currentAd: DownloadStateListener? = null

    @JvmField val interactorLazy = lazy {
        GlobalContext.get().get<GameDownloaderInteractor>()
    }

    val repositoryLazy = lazy {
        GlobalContext.get().get<MetaApiService>()
    }

    override fun onClick(listener: DownloadStateListener) {
        currentAd = listener
        // The smart cast lets the next lines read downloadPkg and downloadUrl, and a listener of
        // another type throws ClassCastException here.
        listener as DownloadClickHandler
        if (TextUtils.isEmpty(listener.downloadPkg) || TextUtils.isEmpty(listener.downloadUrl)) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            openGame(listener.downloadPkg!!, listener.downloadUrl!!, listener)
        }
    }

    /** openGame for its coroutine frame (OpenGameContinuation); a call without its game does nothing. */
    @JvmStatic
    suspend fun openGame(owner: DraleLixListenerImpl, pkg: String?, url: String?, ad: DownloadStateListener?) {
        if (pkg != null && url != null && ad != null) owner.openGame(pkg, url, ad)
    }

    private suspend fun openGame(pkg: String, url: String, ad: DownloadStateListener) {
        // Installed games start right away unless the ad defers the start; missing ones are downloaded first.
        if (VirtualCore.isAppInstalled(pkg) && !ad.isLaterStart()) {
            VirtualCore.startActivity(pkg, 0)
        } else if (!VirtualCore.isAppInstalled(pkg)) {
            // An installed game whose ad defers the start matches neither branch, so nothing
            // happens for it.
            repositoryLazy.value.getTokenByCode(pkg).collect(
                OpenGameByPkgCollector<DataResult<String>>(pkg, ad)
            )
        }
    }
}
