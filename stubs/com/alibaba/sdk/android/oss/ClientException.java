// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// a request that failed on the client side (no connection, unreadable file).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
