/*
 * Online version info for a dynamic library; Gson accepts versionCode or version_code keys, and
 * zipUrl or recommend_so_url keys.
 */
package app.download2

import com.google.gson.annotations.SerializedName

data class OnlineDynamicLibraryVersionInfo(
    @SerializedName(value = "versionCode", alternate = ["version_code"])
    val versionCode: Int, // 当前版本
    @SerializedName(value = "zipUrl", alternate = ["recommend_so_url"])
    val zipUrl: String, // zip下载地址
    val md5: String, // zip的md5
)
