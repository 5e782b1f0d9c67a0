// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// the answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult extends OSSResult {
}
