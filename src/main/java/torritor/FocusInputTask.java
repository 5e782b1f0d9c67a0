/*
 * Coroutine body that focuses the message field in the view's input dialog and opens the soft
 * keyboard for it. It runs to completion in one step without suspending. create makes a fresh
 * instance for each start, invoke builds one and runs invokeSuspend at once, and invokeSuspend
 * finds the field and applies focus.
 */
package torritor;

import android.app.Dialog;
import android.widget.EditText;

import com.meta.box.party.R;
import com.meta.box.ui.mgs.message.MgsFloatMessageView;

import app.crash.CrashReporter;

import app.ui.handlers.ViewExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.ui.mgs.message.MgsFloatMessageView$focusableInputDialog$1", f = "MgsFloatMessageView.kt", l = {}, m = "invokeSuspend")
public final class FocusInputTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MgsFloatMessageView $messageView;

    public FocusInputTask(MgsFloatMessageView mgsFloatMessageView, Continuation<? super FocusInputTask> continuation) {
        super(2, (Continuation) continuation);
        this.$messageView = mgsFloatMessageView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FocusInputTask(this.$messageView, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return invokeTyped(coroutineScope, (Continuation<Unit>) continuation);
    }

    public final Object invokeTyped(CoroutineScope coroutineScope, Continuation<Unit> continuation) {
        // Each call works on a new instance from create, so this object's own state is never run
        // twice.
        return ((FocusInputTask) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CrashReporter.throwOnFailure(obj);
        Dialog inputDialog = this.$messageView.getInputDialog();
        // Finds the field by the et_mgs_message id. If the dialog does not exist yet or lacks that
        // view, every step below is skipped and the task still returns Unit.
        EditText editText = inputDialog != null ? (EditText) inputDialog.findViewById(R.id.et_mgs_message) : null;
        if (editText != null) {
            editText.requestFocus();
        }
        if (editText != null) {
            editText.setFocusable(true);
        }
        if (editText != null) {
            editText.setFocusableInTouchMode(true);
        }
        // Without a field there is no keyboard to open.
        if (editText != null) ViewExtKt.showKeyboard(editText);
        return Unit.INSTANCE;
    }
}
