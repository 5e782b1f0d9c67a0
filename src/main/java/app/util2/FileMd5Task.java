/*
 * Computes a file's MD5 as a two-argument suspend lambda whose first argument is ignored. invoke
 * builds a fresh instance bound to the given continuation and calls invokeSuspend directly.
 * invokeSuspend reads the file in 1 MiB chunks, hex-encodes the digest and returns it. Any
 * failure, such as a missing or unreadable file, becomes null instead of an exception.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.util.Md5Util$file2Md5$2", f = "Md5Util.kt", l = {}, m = "invokeSuspend")
public final class FileMd5Task extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final File file;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new FileMd5Task(this.file, (kotlin.coroutines.Continuation) obj2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public FileMd5Task(File file, kotlin.coroutines.Continuation<? super FileMd5Task> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FileMd5Task(this.file, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; invoke always starts it with Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        File file = this.file;
        Object result;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String md5;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[1048576];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
                byte[] digest = messageDigest.digest();
                // Upper-case hex digits without separators
                StringBuilder sb = new StringBuilder();
                // %02X keeps a leading zero and treats each byte as unsigned, so byte -1 becomes
                // FF and byte 10 becomes 0A; the 16 digest bytes give 32 characters.
                for (byte b : digest) {
                    sb.append(String.format("%02X", b));
                }
                md5 = sb.toString();
            } catch (Throwable th) {
                // closeFinally closes the stream, adds any close error to th as suppressed, and
                // then th is rethrown.
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            result = md5;
        } catch (Throwable th2) {
            result = kotlin.ResultKt.createFailure(th2);
        }
        // Every caught failure turns into null, so callers cannot tell a missing file from a read
        // error.
        return !(result instanceof kotlin.Result.Failure) ? result : null;
    }
}
