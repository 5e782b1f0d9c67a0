// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// what signs the client's requests.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
