/*
 * One upload's local path, key, MIME type, bucket and original image size.
 */
package com.meta.box.data.model

data class OssUploadFile(
    val filePath: String,
    val key: String,
    val mimeType: String,
    val bucketName: String,
    val originWidth: Int? = -1,
    val originHeight: Int? = -1,
    var compressPath: String? = null // 压缩后的图片路径
)
