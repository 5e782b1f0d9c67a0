/*
 * Saved state for a suspended downloadProjectFile call: label records where to resume, the L$
 * slots keep its locals across the suspension, and result holds the value it resumed with.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.editor.EditorGameLaunchHelper", f = "EditorGameLaunchHelper.kt", l = {233}, m = "downloadProjectFile")
public final class DownloadProjectFileContinuation
extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final EditorGameLaunchHelper launchHelper;

    public DownloadProjectFileContinuation(EditorGameLaunchHelper editorGameLaunchHelper, Continuation continuation) {
        super(continuation);
        this.launchHelper = editorGameLaunchHelper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit flags a resumption, so downloadProjectFile, receiving this object,
        // continues from the saved label and slots.
        this.label |= Integer.MIN_VALUE;
        return EditorGameLaunchHelper.downloadProjectFile(this.launchHelper, null, null, this);
    }
}
