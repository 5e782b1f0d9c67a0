package oauth;

import android.content.Context;

/**
 * A third-party sign-in (QQ, WeChat) that OauthProviderFactory hands out by provider type; login
 * starts that platform's sign-in, whose outcome reaches the OauthCallbacks of LoginCallbackHolder.
 */
public abstract class BasePlugin {
    public abstract void login(Context context);
}
