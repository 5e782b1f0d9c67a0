/*
 * Stores strings and Gson-serialized objects under string keys in a Glide DiskLruCache in the
 * app's files directory, capped at 52428800 bytes (50 × 1024 × 1024). put runs PutCoroutine on the
 * IO dispatcher, which encodes non-String values and calls writeString, while get parses
 * readString's text back into the requested type on the same dispatcher. Each entry has one value
 * file, so reads and writes use index 0. A failed write prints a stack trace and a failed get
 * returns null.
 */
package app.data.local;

import android.content.Context;

import app.util2.FileUtils;
import app.util2.GsonHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/* compiled from: SimpleDiskLruCache.kt */
public final class SimpleDiskLruCache {

    public final com.bumptech.glide.disklrucache.DiskLruCache diskLruCache;

    public SimpleDiskLruCache(Context context) {
        try {
            this.diskLruCache = com.bumptech.glide.disklrucache.DiskLruCache.open(context.getFilesDir(), 202105, 1, 52428800);
        } catch (Throwable th) {
            // The constructor declares no checked exception, so an IOException from open is thrown
            // on unchanged through rethrow rather than wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Suspends until the read finishes on the IO dispatcher, then resumes with the parsed value,
     * or with null when reading or parsing throws; a missing key reads as an empty string that is
     * still handed to Gson.
     */
    public final <T> Object get(String str, Type type, Continuation<? super T> $completion) {
        @DebugMetadata(c = "com.meta.box.data.local.SimpleDiskLruCache$get$2", f = "SimpleDiskLruCache.kt", l = {}, m = "invokeSuspend")
        final class GetCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super T>, Object> {

            GetCoroutine(Continuation<?> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new GetCoroutine(completion);
            }

            @Override
            public Object invoke(CoroutineScope p1, Continuation<? super T> p2) {
                return new GetCoroutine(p2).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                Object obj;
                try {
                    obj = GsonHolder.INSTANCE.GSON.fromJson(readString(str), type);
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // createFailure wraps the exception in Result.Failure, so this check turns any
                // thrown error into null.
                return obj instanceof Result.Failure ? null : obj;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new GetCoroutine(null), $completion);
    }

    /**
     * Returns the entry's first value file decoded as UTF-8, or an empty string when the key has
     * no entry; I/O errors reach the caller.
     */
    public final String readString(String key) throws IOException {
        Intrinsics.checkNotNullParameter(key, "key");
        String str = null;
        com.bumptech.glide.disklrucache.DiskLruCache.Value snapshot = this.diskLruCache.get(key);
        if (snapshot != null) {
            FileInputStream in = new FileInputStream(snapshot.getFile(0));
            InputStreamReader ir = new InputStreamReader(in, StandardCharsets.UTF_8);
            try {
                InputStreamReader inputStreamReader = ir;
                StringWriter writeBuffer = new StringWriter();
                char[] buffer = new char[1024];
                while (true) {
                    int n = inputStreamReader.read(buffer);
                    if (n == -1) {
                        break;
                    }
                    writeBuffer.write(buffer, 0, n);
                }
                str = writeBuffer.toString();
            } finally {
                ir.close();
            }
        }
        return str == null ? "" : str;
    }

    /**
     * Writes only when FileUtils.getAvailableExternalBytes() reports more than zero; otherwise it
     * returns without writing or logging.
     */
    public static final void writeString(SimpleDiskLruCache cache, String key, String value) {
        Objects.requireNonNull(cache);
        Object obj;
        FileUtils fileUtils = FileUtils.INSTANCE;
        if (FileUtils.getAvailableExternalBytes() > 0) {
            com.bumptech.glide.disklrucache.DiskLruCache.Editor editor = null;
            try {
                editor = cache.diskLruCache.edit(key);
                // A null editor throws here and lands in the catch, so the write is dropped with a
                // printed stack trace.
                Objects.requireNonNull(editor);
                OutputStreamWriter ow = null;
                try {
                    FileOutputStream out = new FileOutputStream(editor.getFile(0));
                    ow = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                    ow.write(value);
                } finally {
                    // The writer is closed before commit so all buffered text is in the file that
                    // commit publishes.
                    if (ow != null) ow.close();
                }
                // Commit the edit.
                editor.commit();
                obj = Unit.INSTANCE;
            } catch (Throwable th) {
                // Aborting releases the entry being edited when writing, closing or committing
                // failed.
                if (editor != null) editor.abortUnlessCommitted();
                obj = ResultKt.createFailure(th);
            }
            Throwable error = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
            if (error != null) {
                error.printStackTrace();
            }
        }
    }

    public final <T> Object put(String key, T t, Continuation<? super Unit> $completion) {
        Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new PutCoroutine(t, this, key, null), $completion);
        // withContext returns COROUTINE_SUSPENDED when the caller must wait; that marker is passed
        // up, and a completed result is reported as Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
