package app.download2

/**
 * so的加载配置
 */
data class DynamicLibraryLoadConfig(
    val libraries: List<DynamicLibrary>
)
