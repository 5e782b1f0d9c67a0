/*
 * Coroutine body that loads an editor project's configuration. It reads the given file as UTF-8
 * and parses the text with the shared Gson instance into an EditorConfigJsonEntity. create builds
 * a fresh instance with the same file for each run, invoke starts it, and invokeSuspend finishes
 * without suspending.
 */
package app.editor;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import app.util2.GsonHolder;
import com.meta.box.data.model.editor.EditorConfigJsonEntity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

@DebugMetadata(c = "com.meta.box.function.editor.EditorGameLaunchHelper$Companion$getEditorConfigEntity$2", f = "EditorGameLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class EditorConfigReader
extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super EditorConfigJsonEntity>, Object> {
    public final File $file;

    public EditorConfigReader(File file, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditorConfigReader(this.$file, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super EditorConfigJsonEntity> continuation) {
        return ((EditorConfigReader) (Continuation) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Read and parse errors are not caught, so a missing file or malformed JSON reaches the
        // caller as an exception.
        object = FilesKt.readText(this.$file, Charsets.UTF_8);
        // Gson returns null for empty text, so the result can be null.
        return GsonHolder.gson.fromJson((String) object, EditorConfigJsonEntity.class);
    }
}
