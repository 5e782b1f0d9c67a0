/*
 * Passes its stored id and name to any listener it is invoked with.
 */
package com.meta.box.data.interactor

class DownloadKeyDispatch(
     val id:Long,
     val name:String,
) : ((Long, String) -> Unit) -> Unit {
    override fun invoke(listener: (Long, String) -> Unit) {
        listener(id, name)
    }
}
