/*
 * Handles completion of one OSS put-object upload. On failure it logs and prints both exceptions,
 * then hands an UploadFailureCallback, carrying the object key, retry count, upload index and
 * service exception, to the uploader's main-thread runner. On success it deletes the compressed
 * copy of the file if a path was recorded. It then launches an OssPartialUploadTask in GlobalScope
 * with the same request, uploader, context, key and counters.
 */
package app.interactor;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.meta.box.data.model.OssUploadFile;

import java.io.File;

import app.util2.FileUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;

public final class OssUploadCallback implements OSSCompletedCallback {
    public final Context context;
    public final int retryCount;
    public final UploadFileInteractor uploader;
    public final int uploadIndex;
    public final OssUploadFile file;
    public final String objectKey;

    public OssUploadCallback(OssUploadFile file, UploadFileInteractor uploader, Context context, String objectKey, int retryCount, int uploadIndex) {
        this.file = file;
        this.uploader = uploader;
        this.context = context;
        this.objectKey = objectKey;
        this.retryCount = retryCount;
        this.uploadIndex = uploadIndex;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        Object[] objArray = new Object[]{String.valueOf(clientException), String.valueOf(serviceException)};
        // Both exceptions pass through String.valueOf, so a null one logs as "null" instead of
        // throwing.
        Timber.Forest.d("阿里云上传异常 clientExcepion :%s   %s", objArray);
        UploadFileInteractor uploader = this.uploader;
        String objectKey = this.objectKey;
        int retryCount = this.retryCount;
        int uploadIndex = this.uploadIndex;
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }
        // UploadFailureCallback receives serviceException even when it is null, as happens when
        // only a client-side error occurred.
        uploader.getCallback().runOnMainThread(new UploadFailureCallback(objectKey, putObjectRequest, retryCount, uploadIndex, serviceException));
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        try {
            String compressPath = this.file.getCompressPath();
            // A null or empty compressPath skips the delete, so no file is touched.
            if (!(compressPath == null || compressPath.length() == 0)) {
                FileUtils fileUtils = FileUtils.INSTANCE;
                fileUtils.deleteRecursively(new File(this.file.getCompressPath()));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // GlobalScope keeps the follow-up running independent of any screen lifecycle. The
        // trailing null is the continuation argument for the new task.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new OssPartialUploadTask(putObjectRequest, this.uploader, this.context, this.objectKey, this.retryCount, this.uploadIndex, null));
    }
}
