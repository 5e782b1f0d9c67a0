// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// the base of every request.
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
}
