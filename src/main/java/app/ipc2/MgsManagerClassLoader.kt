/*
 * Looks up the MgsManager class by name through MgsManagerHolder's class loader.
 */
package app.ipc2

object MgsManagerClassLoader : Function0<Class<*>?> {
    override fun invoke() = MgsManagerHolder::class.java.classLoader?.loadClass("com.meta.biz.mgs.ipc.manager.MgsManager")
}
