/*
 * Saves a bitmap into the device's shared image collection as the body of a suspend function and
 * reports success as a Boolean. Below Android Q it uses the legacy MediaStore.insertImage call.
 * From Q on it inserts a row, streams a JPEG into it and deletes the row when writing fails, so a
 * failed save leaves no empty entry. Every exception is caught and turned into FALSE rather than
 * propagated.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import kotlinx.coroutines.CoroutineScope;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.util.ImageUtil$saveBitmap2Gallery$2", f = "ImageUtil.kt", l = {}, m = "invokeSuspend")
public final class ImageSaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Context context;
    public final Bitmap bitmap;

    public ImageSaveCoroutine(Context context, Bitmap bitmap, Continuation<? super ImageSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured context and bitmap into a new instance bound to the given
        // continuation, so each start runs on its own state object.
        return (Continuation<Unit>) (Continuation) new ImageSaveCoroutine(this.context, this.bitmap, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        // Builds that new instance and runs its body at once with Unit as the resume value; the
        // body has no suspension points, so the Boolean comes back directly.
        return ((ImageSaveCoroutine) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OutputStream openOutputStream;
        // Rethrows if the body is resumed with a failure result, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The return value of insertImage is not checked, so this branch returns TRUE
                // whenever no exception is thrown.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
                return Boolean.TRUE;
            }
            Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            // A null Uri means the insert produced no row, so this returns FALSE and there is
            // nothing to clean up.
            if (insert == null) {
                return Boolean.FALSE;
            }
            try {
                openOutputStream = context.getContentResolver().openOutputStream(insert);
                boolean written = false;
                if (openOutputStream != null) {
                    try {
                        // 100 is the top of compress's 0–100 quality range.
                        written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                    } catch (Throwable cause) {
                        try {
                            throw cause;
                        } catch (Throwable rethrown) {
                            // closeFinally closes the stream and attaches any close error to the
                            // original cause, which is then rethrown to the handler below; that
                            // handler deletes the row.
                            kotlin.io.CloseableKt.closeFinally(openOutputStream, cause);
                            throw rethrown;
                        }
                    }
                }
                // Also reached when openOutputStream returned null; in that case nothing was
                // written, the inserted row is removed and FALSE is returned.
                kotlin.io.CloseableKt.closeFinally(openOutputStream, null);
                if (!written) {
                    // Removing the row that received no data keeps an empty entry out of the
                    // collection.
                    context.getContentResolver().delete(insert, null, null);
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            } catch (Throwable streamError) {
                // The Result object is built and dropped; what matters here is deleting the row
                // and returning FALSE.
                kotlin.ResultKt.createFailure(streamError);
                context.getContentResolver().delete(insert, null, null);
                return Boolean.FALSE;
            }
        } catch (Throwable error) {
            // Errors reaching here come from the pre-Q insert, the insert call itself, or a delete
            // in the inner handler, so no further cleanup is tried.
            kotlin.ResultKt.createFailure(error);
            return Boolean.FALSE;
        }
    }
}
