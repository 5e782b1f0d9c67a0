/*
 * Callback for fetched real-name details. It logs the received value at debug level and, when a
 * value is present, fills the dialog's name and ID number fields from it.
 */
package app.realname;

import com.meta.box.data.model.realname.RealNameAutoInfo;
import com.meta.box.databinding.DialogRealNameGameBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RealNameDetailCallback extends Lambda<Unit> implements Function1<RealNameAutoInfo, Unit> {
    public final DialogRealNameGameBinding binding;

    public RealNameDetailCallback(DialogRealNameGameBinding dialogRealNameGameBinding) {
        super(1);
        this.binding = dialogRealNameGameBinding;
    }

    @Override // xn.Function1
    public Unit invoke(RealNameAutoInfo realNameAutoInfo) {
        // Concatenation turns a null info into the text null in the log. A null info then skips
        // the block below and leaves the fields as they were.
        String message = "real-name getRealNameDetail} = " + realNameAutoInfo;
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
        if (realNameAutoInfo != null) {
            DialogRealNameGameBinding dialogRealNameGameBinding = this.binding;
            dialogRealNameGameBinding.etIdentifyRealName.setText(realNameAutoInfo.getRealName());
            dialogRealNameGameBinding.etIdentifyNumber.setText(realNameAutoInfo.getCardNo());
        }
        return Unit.INSTANCE;
    }
}
