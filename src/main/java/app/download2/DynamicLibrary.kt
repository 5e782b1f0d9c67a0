/*
 * Describes one dynamic library by name, md5 and priority.
 */
package app.download2

data class DynamicLibrary(
    val name: String,
    val md5: String,
    val priority: Int,
)
