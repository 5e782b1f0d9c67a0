/*
 * Zero-argument function bound to a FriendInteractor; invoking it yields the current account's
 * uuid.
 */
package app.interactor;

import com.meta.box.data.model.MetaUserInfo;

import kotlin.jvm.functions.Function0;

public final class CurrentUserIdFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {

    public CurrentUserIdFunction(Object boundReceiver) {
        // The arity 0 and the receiver passed here let invoke cast receiver back to
        // FriendInteractor.
        super(0, boundReceiver, FriendInteractor.class, "getCurrentUserId", "getCurrentUserId()Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke() {
        String uuid;
        MetaUserInfo userInfo = ((FriendInteractor) receiver).accountInteractor.getUserInfo().getValue();
        if (userInfo != null) {
            uuid = userInfo.getUuid();
            if (uuid != null) {
                return uuid;
            }
        }
        // Falls back to an empty string when there is no user info or no uuid, so this never
        // returns null.
        uuid = "";
        return uuid;
    }
}
