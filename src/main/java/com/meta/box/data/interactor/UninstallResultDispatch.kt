package com.meta.box.data.interactor

class UninstallResultDispatch(
    private val id:Long,
    private val packageName:String?,
) : ((Long, String) -> Unit) -> Unit {
    override fun invoke(p0: (Long, String) -> Unit) {
        // A null package name is delivered as an empty string.
        p0(id, packageName?:"")
    }
}
