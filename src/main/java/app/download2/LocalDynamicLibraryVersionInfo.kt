package app.download2

/**
 * 本地动态库的版本信息选项
 */
data class LocalDynamicLibraryVersionInfo(
    val appVersionCode: Int, // 当前宿主app的version_code
    val versionCode: Int, //当前动态库的version_code
    val zipFilePath: String, // so解压后的目录
)
