/*
 * Starts login by opening the QQ callback activity; with a null context it does nothing.
 */
package oauth;

import android.content.Context;
import android.content.Intent;

import com.meta.box.function.oauth.QQCallbackActivity;

public final class QqOauthProvider extends BasePlugin {

    @Override
    public void login(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, QQCallbackActivity.class));
        }
    }
}
