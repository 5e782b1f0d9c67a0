/*
 * Supplies a fixed login endpoint. Unlike the other URL providers it does not use the build-time
 * base URL, so it is the same in every build.
 */
package app.metaverse;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginUrlProvider extends Lambda<String> implements Function0<String> {
    public static final LoginUrlProvider INSTANCE = new LoginUrlProvider();

    public LoginUrlProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        return "https://www.app.example/apiserv/mgs/user/cpUserLoginV2";
    }
}
