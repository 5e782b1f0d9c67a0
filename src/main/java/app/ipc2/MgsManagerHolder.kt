/*
 * Lazily caches the MgsManager class and one instance built from it.
 */
package app.ipc2

object MgsManagerHolder {

    val managerClassLazy by lazy(MgsManagerClassLoader)

    val managerLazy by lazy(MgsManagerFactory)
}
