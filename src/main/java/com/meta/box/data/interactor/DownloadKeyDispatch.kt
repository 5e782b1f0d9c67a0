package com.meta.box.data.interactor

class DownloadKeyDispatch(
     val id:Long,
     val name:String,
) : ((Long, String) -> Unit) -> Unit {
    /**
     * Passes the stored id and name unchanged to the given listener.
     */
    override fun invoke(p0: (Long, String) -> Unit) {
        p0(id, name)
    }
}
