/*
 * Click handler that fetches the page configuration with id 13 from the dialog's repository and
 * opens its url and title through RealNameManager for the dialog's game package.
 */
package app.realname;

import android.view.View;

import com.meta.box.data.model.H5PageConfigItem;

import app.interactor.H5PageConfigManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpPageClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final RealNameGameDialog page;

    public HelpPageClick(RealNameGameDialog realNameGameDialog) {
        super(1);
        this.page = realNameGameDialog;
    }

    @Override // xn.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The returned item is used without a null check, so the repository must supply a config
        // for id 13 or the click throws NullPointerException.
        H5PageConfigItem pageConfig = this.page.getRepo().getPageConfig(13L);
        RealNameManager.INSTANCE.jumpToRealNameGame(this.page.getPackageName2(), pageConfig.getUrl(), pageConfig.getTitle());
        return Unit.INSTANCE;
    }
}
