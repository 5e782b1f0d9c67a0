/*
 * Reports a failed object-storage upload to an UploadListener. The task id, request, part counters
 * and optional service exception are fixed at construction and turned into one onUploadFailed
 * call.
 */
package app.interactor;

import app.upload.UploadListener;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureCallback extends Lambda<Unit> implements Function1<UploadListener, Unit> {
    public final String taskId;
    public final PutObjectRequest request;
    public final int current;
    public final int total;
    /**
     * May be null.
     */
    public final ServiceException exception;

    public UploadFailureCallback(String taskId, PutObjectRequest request, int current, int total, ServiceException exception) {
        super(1);
        this.taskId = taskId;
        this.request = request;
        this.current = current;
        this.total = total;
        this.exception = exception;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(UploadListener uploadListener) {
        UploadListener dispatch = uploadListener;
        Intrinsics.checkNotNullParameter(dispatch, "$this$dispatch");
        String taskId = this.taskId;
        String uploadFilePath = this.request.getUploadFilePath();
        // Throws if the request has no upload file path, so the listener is not called.
        Intrinsics.checkNotNullExpressionValue(uploadFilePath, "request.uploadFilePath");
        int current = this.current;
        int total = this.total;
        ServiceException serviceException = this.exception;
        // String.valueOf turns a missing exception or message into the text "null". For example, a
        // null exception reports "null" as the error message.
        dispatch.onUploadFailed(taskId, uploadFilePath, current, total, String.valueOf(serviceException != null ? serviceException.getMessage() : null));
        return Unit.INSTANCE;
    }
}
