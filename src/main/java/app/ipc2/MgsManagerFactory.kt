/*
 * Creates an MgsManager by instantiating the class cached in MgsManagerHolder.
 */
package app.ipc2

import com.meta.biz.mgs.ipc.manager.MgsManager

object MgsManagerFactory : Function0<MgsManager> {

    override fun invoke(): MgsManager {
        return MgsManagerHolder.managerClassLazy?.newInstance() as MgsManager
    }
}
