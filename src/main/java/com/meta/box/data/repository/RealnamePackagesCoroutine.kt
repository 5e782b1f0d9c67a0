/*
 * Suspending extension on MetaRepository that takes no arguments and returns
 * api.getRealNamePackageInfo's result unchanged.
 */
package com.meta.box.data.repository

suspend fun MetaRepository.realnamePackagesCoroutine() = api.getRealNamePackageInfo()
