/*
 * Passes the id and package name to a listener, and a null package name is passed as an empty
 * string.
 */
package com.meta.box.data.interactor

class UninstallResultDispatch(
    private val id:Long,
    private val packageName:String?,
) : ((Long, String) -> Unit) -> Unit {
    override fun invoke(listener: (Long, String) -> Unit) {
        listener(id, packageName?:"")
    }
}
