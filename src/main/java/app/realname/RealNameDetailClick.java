/*
 * Click handler for the exit dialog's detail link. It fetches page config entry 13 through the
 * dialog's lazily resolved service and opens that entry's URL and title through RealNameManager
 * for the dialog's package. Then it reports the tap.
 */
package app.realname;

import android.view.View;

import com.meta.box.data.model.H5PageConfigItem;

import app.interactor.H5PageConfigManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RealNameDetailClick extends Lambda implements Function1 {
    public final RealNameExitDialog owner;

    public RealNameDetailClick(RealNameExitDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        H5PageConfigItem pageConfig = ((H5PageConfigManager) owner.serviceLazy.getValue()).getPageConfig(13L);
        RealNameManager.INSTANCE.jumpToRealNameGame(owner.getPackageName(), pageConfig.getUrl(), pageConfig.getTitle());
        RealNameExitDialog dialog = owner;
        // The tap is reported as button position 3 with the bean's message, only after the page
        // has been opened.
        RealNameExitDialog.reportClick(dialog, 3, dialog.bean.getMessage());
        return Unit.INSTANCE;
    }
}
