/*
 * Login state after a successful login, holding the non-null user info of the signed-in account;
 * its type is always SuccessLogin.
 */
package app.data2;

import com.meta.box.data.model.MetaUserInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessLoginState extends LoginState {
    public final MetaUserInfo userInfo;

    public SuccessLoginState(MetaUserInfo metaUserInfo) {
        super(StateType.SuccessLogin, null);
        Intrinsics.checkNotNullParameter(metaUserInfo, "userInfo");
        this.userInfo = metaUserInfo;
    }
}
