/*
 * Right-button callback of the visitor login dialog built in RealNameHelper.showLoginDialog. It
 * jumps to login tagged VISITOR_DIALOG and passes no session info.
 */
package app.realname;

import com.meta.box.data.model.LoginSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealNameHelper$showLoginDialog$1 extends Lambda implements Function0 {
    public static final RealNameHelper$showLoginDialog$1 INSTANCE = new RealNameHelper$showLoginDialog$1();

    public RealNameHelper$showLoginDialog$1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        RealNameDialogManager.instance.jumpToLogin(LoginSource.VISITOR_DIALOG, null);
        return Unit.INSTANCE;
    }
}
