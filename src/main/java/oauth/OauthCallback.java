/*
 * Receives a login outcome: the response, an error message, or a cancel.
 */
package oauth;

import com.meta.box.data.model.auth.OauthResponse;

public interface OauthCallback {

    void onComplete(OauthResponse info);

    void onFailed(String error);

    void onCancel();
}
