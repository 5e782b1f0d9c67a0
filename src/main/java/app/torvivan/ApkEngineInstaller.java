/*
 * Installs an engine package picked through a content Uri. It copies the Uri's bytes to
 * cache/mw/engine.apk and derives a fresh version record from the one currently installed under
 * the app's meta.verse.core directory. It then extracts the armeabi-v7a libraries and any
 * main.obb.png entry into a new directory named after that record's duration, verifies them, and
 * writes the directory's version json and the update pointer file. The result is a Pair of a
 * Boolean and a String: true with the new version string, or false with a message. Errors inside
 * the body become such pairs, and a failed extraction, verification or version write deletes the
 * new directory.
 */
package app.torvivan;

import android.content.Context;
import android.net.Uri;

import app.util2.GsonHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.ui.developer.mw.MWHelper$copyApkAndUnZipEngine$2", f = "MWHelper.kt", l = {}, m = "invokeSuspend")
public final class ApkEngineInstaller extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create and invoke to the coroutine's scope before invokeSuspend runs.
    public Object L$0;
    public final Context context;
    public final Uri uri;

    public ApkEngineInstaller(final Context context, final Uri uri, final Continuation<? super ApkEngineInstaller> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        String s = "";
        // Rethrows if the coroutine was resumed with a failure; this happens before any file work
        // starts and outside the try that turns errors into pairs.
        ResultKt.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        final Context context = this.context;
        final Uri uri = this.uri;
        Object a;
        try {
            File file = new File(context.getCacheDir(), "mw");
            final File file2 = new File(file, "engine.apk");
            if (!file2.getParentFile().exists()) {
                file2.getParentFile().mkdirs();
            }
            // Removing an earlier engine.apk means a stale copy cannot pass the existence and
            // length check below when this run copies nothing.
            if (file2.exists()) {
                file2.delete();
            }
            final InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // If the resolver returns null, nothing is copied; the old file is already gone, so
            // the check below reports the copy failure.
            if (inputStream != null) {
                try {
                    final FileOutputStream outputStream = new FileOutputStream(file2);
                    long copied;
                    try {
                        // Both streams are closed on success and on failure, and closeFinally
                        // attaches any close error to the copy error instead of replacing it.
                        copied = ByteStreamsKt.copyTo(inputStream, outputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                    } catch (final Throwable t) {
                        CloseableKt.closeFinally(outputStream, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                    Long.valueOf(copied);
                } catch (final Throwable t2) {
                    CloseableKt.closeFinally(inputStream, t2);
                    throw t2;
                }
                CloseableKt.closeFinally(inputStream, null);
            }
            // A zero-length copy also counts as a failure, for example when the document behind
            // the Uri is empty.
            if (!file2.exists() || file2.length() <= 0L) {
                a = new Pair(false, "文件拷贝失败");
            } else {
                file = new File(context.getApplicationInfo().dataDir, "meta.verse.core");
                final MWHelper instance = MWHelper.INSTANCE;
                final LocalVersionLoader localVersionLoader = new LocalVersionLoader(file);
                final File file3 = new File(file, "current.1.version");
                final Pair versionPair;
                // current.1.version takes precedence. If neither pointer file exists, reading
                // current.version throws, and the outer catch returns false with that exception's
                // text.
                if (file3.exists()) {
                    versionPair = (Pair) localVersionLoader.invoke(file3);
                } else {
                    versionPair = (Pair) localVersionLoader.invoke(new File(file, "current.version"));
                }
                // The loader returns null when the directory named by the pointer has no "version"
                // file.
                if (versionPair == null) {
                    a = new Pair(false, "获取版本信息失败");
                } else {
                    final VersionInfo2 versionInfo2 = (VersionInfo2) versionPair.getFirst();
                    // This is the installed record's version code; later it chooses which update
                    // pointer file gets written.
                    final int intValue = ((Number) versionPair.getSecond()).intValue();
                    // The name is the new record's duration, which LocalVersionLoader sets to the
                    // current epoch milliseconds, so each install gets its own directory beside
                    // the existing versions.
                    final File file5 = new File(file, String.valueOf(versionInfo2.getDuration()));
                    if (!file5.exists()) {
                        file5.mkdirs();
                    }
                    Object a3;
                    try {
                        final ZipFile zipFile = new ZipFile(file2);
                        try {
                            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
                            while (entries.hasMoreElements()) {
                                final ZipEntry zipEntry = entries.nextElement();
                                final String name = zipEntry.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "ze.name");
                                // Libraries are extracted flat. For "lib/armeabi-v7a/libfoo.so"
                                // the last slash is at index 15, so substring(16) writes the file
                                // as "libfoo.so" directly in the version directory.
                                if (StringsKt.startsWith(name, "lib/armeabi-v7a/", false)) {
                                    final InputStream inputStream3 = zipFile.getInputStream(zipEntry);
                                    try {
                                        final String name2 = zipEntry.getName();
                                        Intrinsics.checkNotNullExpressionValue(name2, "ze.name");
                                        final int n = StringsKt.lastIndexOf(name2, "/", StringsKt.getLastIndex(name2), false);
                                        final MWHelper instance2 = MWHelper.INSTANCE;
                                        final String name3 = zipEntry.getName();
                                        Intrinsics.checkNotNullExpressionValue(name3, "ze.name");
                                        final String fileName = name3.substring(n + 1);
                                        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
                                        Intrinsics.checkNotNullExpressionValue(inputStream3, "ins");
                                        // Besides writing the file, copyEntry refreshes the
                                        // matching plugin file size in versionInfo2, so the json
                                        // written below describes the extracted bytes.
                                        MWHelper.copyEntry(instance2, fileName, inputStream3, file5, versionInfo2);
                                    } catch (final Throwable t3) {
                                        CloseableKt.closeFinally(inputStream3, t3);
                                        throw t3;
                                    }
                                    CloseableKt.closeFinally(inputStream3, null);
                                }
                                final String name4 = zipEntry.getName();
                                Intrinsics.checkNotNullExpressionValue(name4, "ze.name");
                                // This check is independent of the library check, so any entry
                                // whose name ends in main.obb.png is also copied under its bare
                                // file name.
                                if (!StringsKt.endsWith(name4, "main.obb.png", false)) {
                                    continue;
                                }
                                final InputStream inputStream5 = zipFile.getInputStream(zipEntry);
                                try {
                                    final String name5 = zipEntry.getName();
                                    Intrinsics.checkNotNullExpressionValue(name5, "ze.name");
                                    final int n2 = StringsKt.lastIndexOf(name5, "/", StringsKt.getLastIndex(name5), false);
                                    final MWHelper instance3 = MWHelper.INSTANCE;
                                    final String name6 = zipEntry.getName();
                                    Intrinsics.checkNotNullExpressionValue(name6, "ze.name");
                                    final String fileName2 = name6.substring(n2 + 1);
                                    Intrinsics.checkNotNullExpressionValue(fileName2, "this as java.lang.String).substring(startIndex)");
                                    Intrinsics.checkNotNullExpressionValue(inputStream5, "ins");
                                    MWHelper.copyEntry(instance3, fileName2, inputStream5, file5, versionInfo2);
                                } catch (final Throwable t4) {
                                    CloseableKt.closeFinally(inputStream5, t4);
                                    throw t4;
                                }
                                CloseableKt.closeFinally(inputStream5, null);
                            }
                            // Reached only when every entry was handled without throwing.
                            a3 = new Pair(true, "");
                        } catch (final Throwable t5) {
                            CloseableKt.closeFinally(zipFile, t5);
                            throw t5;
                        }
                        CloseableKt.closeFinally(zipFile, null);
                    } catch (final Throwable t6) {
                        // Any error from opening the zip, reading an entry or writing a file lands
                        // here, including errors while closing, and is reported below with the
                        // unzip failure message.
                        a3 = ResultKt.createFailure(t6);
                    }
                    final Throwable exception = a3 instanceof Result.Failure ? ((Result.Failure) a3).exception : null;
                    if (exception != null) {
                        a3 = new Pair(false, "文件解压失败");
                    }
                    final Pair pair = (Pair) a3;
                    // On an unzip failure the partly filled directory is removed before returning,
                    // so no half-extracted version is left behind.
                    if (!(Boolean) pair.getFirst()) {
                        FilesKt.deleteRecursively(file5);
                        return pair;
                    }
                    // Verification runs before any version file is written, so the update pointer
                    // never names an unverified directory.
                    if (!versionInfo2.verify(file5)) {
                        FilesKt.deleteRecursively(file5);
                        return new Pair(false, "文件版本信息校验失败");
                    }
                    // the message tells which of the two version files could not be written
                    String s1 = "写版本文件错误";
                    Object o3;
                    try {
                        try {
                            final File file6 = new File(file5, "version");
                            final String json = GsonHolder.INSTANCE.getGson().toJson(versionInfo2);
                            Intrinsics.checkNotNullExpressionValue(json, "GsonUtil.gson.toJson(version)");
                            FilesKt.writeText(file6, json, Charsets.UTF_8);
                            // The message switches only after the version json has been written,
                            // so any failure from here on is reported with the second message.
                            s1 = "写指定版本文件错误";
                            // The pointer is written last, after the directory holds both the
                            // extracted files and its version json.
                            MWHelper.writeVersionFile(MWHelper.INSTANCE, intValue, file, versionInfo2);
                        } catch (final Throwable t7) {
                            // s takes whichever message was current when the throw happened. At
                            // the catch below, it is joined to the exception text with a
                            // full-width colon.
                            s = s1;
                            throw t7;
                        }
                        // On success the second value is the new version string, built by
                        // LocalVersionLoader as "v_local_" plus a time stamp.
                        o3 = new Pair(true, String.valueOf(versionInfo2.getVersion()));
                    } catch (final Throwable t8) {
                        o3 = ResultKt.createFailure(t8);
                    }
                    final Throwable exception2 = o3 instanceof Result.Failure ? ((Result.Failure) o3).exception : null;
                    if (exception2 != null) {
                        FilesKt.deleteRecursively(file5);
                        o3 = new Pair(false, s + "：" + exception2);
                    }
                    a = (Pair) o3;
                }
            }
        } catch (final Throwable t10) {
            a = ResultKt.createFailure(t10);
        }
        // Failures anywhere in the outer try, such as an unreadable pointer file or a resolver
        // error, become false paired with the exception's string form.
        final Throwable exception3 = a instanceof Result.Failure ? ((Result.Failure) a).exception : null;
        if (exception3 != null) {
            a = new Pair(false, String.valueOf(exception3));
        }
        return a;
    }

    @Override
    public final Continuation<Unit> create(final Object l$0, final Continuation<?> continuation) {
        // Each call builds a new instance bound to the same context and uri, and stores the given
        // scope in L$0 for the body.
        final ApkEngineInstaller apkEngineInstaller = new ApkEngineInstaller(this.context, this.uri, (Continuation) continuation);
        apkEngineInstaller.L$0 = l$0;
        return (Continuation<Unit>) (Continuation) apkEngineInstaller;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        final Continuation continuation = (Continuation) o2;
        // Builds a fresh instance per call and runs the body directly with Unit, so the whole
        // install completes inside this call.
        final ApkEngineInstaller apkEngineInstaller = new ApkEngineInstaller(this.context, this.uri, continuation);
        apkEngineInstaller.L$0 = coroutineScope;
        return apkEngineInstaller.invokeSuspend(Unit.INSTANCE);
    }
}
