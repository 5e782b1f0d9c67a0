/*
 * Keeps the send button in step with the input field: a blank field disables the button and gives
 * it the lighter colour, and any other text enables it.
 */
package torritor;

import android.text.Editable;
import android.text.TextWatcher;

import com.meta.box.databinding.MetaMgsInputDialogBinding;
import com.meta.box.party.R;
import com.meta.box.ui.mgs.message.MgsFloatMessageView;

import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {
    public final MetaMgsInputDialogBinding binding;
    public final MgsFloatMessageView messageView;

    public InputTextWatcher(MetaMgsInputDialogBinding binding, MgsFloatMessageView messageView) {
        this.binding = binding;
        this.messageView = messageView;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Reads binding.etTorriTor rather than the editable argument, so the state always
        // follows that field.
        boolean zIsBlank = StringsKt.isBlank(this.binding.etTorriTor.getText().toString());
        // For example, three spaces count as blank, so the button stays disabled in lite_blue_50,
        // while a single letter enables it in lite_blue.
        this.binding.tvSendMessage.setEnabled(!zIsBlank);
        this.binding.tvSendMessage.setTextColor(this.messageView.getMetaApp().getResources().getColor(zIsBlank ? R.color.lite_blue_50 : R.color.lite_blue));
    }

    /**
     * This callback and onTextChanged are left empty because only the text after each change is
     * needed.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
