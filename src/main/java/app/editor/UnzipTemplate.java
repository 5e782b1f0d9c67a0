/*
 * Coroutine body that installs an editor template. It extracts the archive into the destination
 * directory, then writes editor_config_json.txt there, holding the template's name, identity,
 * icon, version and gid as JSON. It returns the destination directory on success. Any failure in
 * extracting or writing is logged and turns the result into null. create copies the archive,
 * destination and template into a fresh instance for each run.
 */
package app.editor;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import app.util2.GsonHolder;
import app.util2.ZipUtils;
import com.meta.box.data.model.editor.EditorConfigJsonEntity;
import com.meta.box.data.model.editor.EditorTemplate;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

@DebugMetadata(c = "com.meta.box.function.editor.EditorGameLaunchHelper$unZipFile$2", f = "EditorGameLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class UnzipTemplate
extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    public final File $file;
    public final File $destPath;
    public final EditorTemplate $item;

    public UnzipTemplate(File file, File file2, EditorTemplate editorTemplate, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.$destPath = file2;
        this.$item = editorTemplate;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnzipTemplate(this.$file, this.$destPath, this.$item, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super File> continuation) {
        return ((UnzipTemplate) (Continuation) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        File file = this.$file;
        File destPath = this.$destPath;
        // Starts as the destination directory and is replaced by a failure wrapper if any step
        // throws.
        Object result = destPath;
        EditorTemplate editorTemplate = this.$item;
        try {
            // Extraction must finish first; the config file is then written into the extracted
            // tree and replaces any config file the archive carried.
            new ZipUtils.FileUnzipper(file).unzip(destPath);
            File configFile = new File(destPath, "editor_config_json.txt");
            // Only the five template fields are filled, and the seven other slots are null.
            EditorConfigJsonEntity entity = new EditorConfigJsonEntity(null, null, null, null, editorTemplate.getName(), editorTemplate.getGameIdentity(), editorTemplate.getIcon(), editorTemplate.getVersion(), editorTemplate.getGid(), null, null, null);
            String json = GsonHolder.gson.toJson(entity);
            // Fails with an exception, which the catch below turns into a failure, if Gson
            // returned null.
            Intrinsics.checkNotNullExpressionValue(json, "GsonUtil.gson.toJson(Edi\u2026version, gid = item.gid))");
            FilesKt.writeText(configFile, json, Charsets.UTF_8);
        }
        catch (Throwable throwable) {
            // Catching every throwable, including those from a corrupt archive, means the
            // coroutine itself does not fail here.
            result = ResultKt.createFailure(throwable);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        // On failure the stack trace is printed and an unzip-failure message is logged, and
        // callers get null instead of an exception.
        if (error != null) {
            error.printStackTrace();
            String message = "解压失败 " + error;
            Object[] args = new Object[]{};
            timber.log.Timber.Forest.e(message, args);
            return null;
        }
        // Reached only on success, so this is still the destination directory.
        return result;
    }
}
