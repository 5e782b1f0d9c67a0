/*
 * Coroutine body that checks whether a directory holds a usable editor project. It reads
 * editor_config_json.txt inside that directory as UTF-8 and answers true only when the text is
 * non-empty. create makes a fresh instance with the same directory for each new continuation,
 * invoke runs that instance, and invokeSuspend does all the work without suspending.
 */
package app.editor;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

@DebugMetadata(c = "com.meta.box.function.editor.EditorGameLaunchHelper$Companion$isCorrectProjectFile$2", f = "EditorGameLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class CorrectProjectFileCheck
extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final File $file;

    public CorrectProjectFileCheck(File file, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CorrectProjectFileCheck(this.$file, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((CorrectProjectFileCheck) (Continuation) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure, before any file is read.
        ResultKt.throwOnFailure(object);
        File file = this.$file;
        Object result;
        try {
            // Any throwable, such as a missing file or a read error, is wrapped instead of thrown;
            // an empty file gives false, and a file containing "{}" gives true.
            result = FilesKt.readText(new File(file, "editor_config_json.txt"), Charsets.UTF_8).length() > 0;
        }
        catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        // A failed read counts as an incorrect project file.
        return result instanceof Result.Failure ? Boolean.FALSE : result;
    }
}
