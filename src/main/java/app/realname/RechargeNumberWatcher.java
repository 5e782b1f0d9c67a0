/*
 * Text watcher for the recharge dialog's number field: each edit makes the dialog recheck its
 * commit button state, and the other two TextWatcher callbacks are left empty.
 */
package app.realname;

import android.text.Editable;
import android.text.TextWatcher;

public final class RechargeNumberWatcher implements TextWatcher {
    public final RechargeTipsDialog dialog;

    public RechargeNumberWatcher(RechargeTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        this.dialog.updateCommitState();
    }
}
