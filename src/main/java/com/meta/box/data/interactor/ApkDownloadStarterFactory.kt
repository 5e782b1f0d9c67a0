/*
 * Returns a new ApkDownloadStarter on every call, acting as a no-argument function object.
 */
package com.meta.box.data.interactor

import app.download.ApkDownloadStarter

object ApkDownloadStarterFactory : () -> ApkDownloadStarter {
    override fun invoke() = ApkDownloadStarter()
}
