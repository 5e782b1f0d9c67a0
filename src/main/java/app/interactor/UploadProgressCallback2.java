/*
 * Reports upload progress to an UploadListener. It rebuilds the file path by looking up a prefix
 * in the interactor's pathPrefixes map by key and appending the suffix. It then logs that path
 * with the info string and forwards both with the task id and counters.
 */
package app.interactor;

import app.upload.UploadListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadProgressCallback2 extends Lambda implements Function1 {
    /**
     * Its pathPrefixes map is read at each invoke, not at construction.
     */
    public final UploadFileInteractor interactor;
    public final String key;
    public final String suffix;
    public final String info;
    public final String taskId;
    public final int current;
    public final int total;

    public UploadProgressCallback2(UploadFileInteractor interactor, String key, String suffix, String info, String taskId, int current, int total) {
        super(1);
        this.interactor = interactor;
        this.key = key;
        this.suffix = suffix;
        this.info = info;
        this.taskId = taskId;
        this.current = current;
        this.total = total;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        UploadListener dispatch = (UploadListener) value;
        Intrinsics.f(dispatch, "$this$dispatch");
        // A missing key gives a null prefix, and the concatenation then starts with "null". For
        // example, suffix "/a.png" becomes "null/a.png".
        String prefix = (String) this.interactor.pathPrefixes.get(this.key);
        Object[] args = new Object[2];
        args[0] = prefix + this.suffix;
        args[1] = this.info;
        xp.a.d.a("文件进度上传部分成功2 %s  %s ", args);
        // Argument order is task id, path, info, current, total.
        dispatch.onUploadProgress(this.taskId, prefix + this.suffix, this.info, this.current, this.total);
        return Unit.INSTANCE;
    }
}
