// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss), which is not on Maven Central:
// the client interface, with the put calls the app makes.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {
    /** Uploads the request's file and waits for the answer. */
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;

    /** Uploads the request's file on a background thread and reports to the callback. */
    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<? super PutObjectRequest, ? super PutObjectResult> callback);
}
