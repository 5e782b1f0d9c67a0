/*
 * Handles the keyboard's send action in the message input dialog by hiding the keyboard and
 * passing the field to the message view's sendMessage.
 */
package torritor;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.meta.box.databinding.MetaMgsInputDialogBinding;
import com.meta.box.ui.mgs.message.MgsFloatMessageView;

import app.ui.handlers.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;
import android.view.inputmethod.EditorInfo;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final MetaMgsInputDialogBinding binding;
    public final MgsFloatMessageView messageView;

    public InputEditorActionListener(MetaMgsInputDialogBinding binding, MgsFloatMessageView messageView) {
        this.binding = binding;
        this.messageView = messageView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false, so the framework keeps its default handling for them.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        ViewExtKt.hideKeyboard(this.binding.etTorriTor);
        MgsFloatMessageView mgsFloatMessageView = this.messageView;
        EditText etTorriTor = this.binding.etTorriTor;
        Intrinsics.checkNotNullExpressionValue(etTorriTor, "binding.etTorriTor");
        // The result of sendMessage tells the editor whether the action was consumed; the keyboard
        // is already hidden either way.
        return MgsFloatMessageView.sendMessage(mgsFloatMessageView, etTorriTor);
    }
}
