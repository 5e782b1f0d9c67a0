/*
 * Carries a location, network name and two package lists for a lock request; banPkgList returns an
 * extended copy.
 */
package com.meta.box.function.lock

data class LockParamsRequest(
    val latitude: String,
    val longitude: String,
    val ssid: String,
    val pkgList: List<String>,
    val banPkgList: List<String>
) {
    /**
     * The new packages go first and the existing ones follow, duplicates are kept, and this
     * instance is not changed.
     */
    fun banPkgList(pkgArray: List<String>): LockParamsRequest {
        val pkgListNew = arrayListOf<String>()
        pkgListNew.addAll(pkgArray)
        pkgListNew.addAll(banPkgList)
        return copy(banPkgList = pkgListNew)
    }
}
