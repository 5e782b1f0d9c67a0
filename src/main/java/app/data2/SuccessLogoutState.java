/*
 * Login state after a successful logout, holding the non-null user info of that account; its type
 * is always SuccessLogout.
 */
package app.data2;

import com.meta.box.data.model.MetaUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessLogoutState extends LoginState {
    public final MetaUserInfo userInfo;

    public SuccessLogoutState(MetaUserInfo metaUserInfo) {
        super(StateType.SuccessLogout, null);
        Intrinsics.checkNotNullParameter(metaUserInfo, "userInfo");
        this.userInfo = metaUserInfo;
    }
}
