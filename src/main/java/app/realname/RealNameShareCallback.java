/*
 * Callbacks a share view raises: share success or failure, opening the parent-help page, and
 * reporting a share per channel.
 */
package app.realname;

import com.meta.box.data.model.realname.IdentifyParentHelp;

public interface RealNameShareCallback {
    void onWechatShareFailed();

    void onWechatShared();

    void openIdentifyHelp(String shareChannel, IdentifyParentHelp identifyParentHelp);

    void reportQqShare();

    void reportWechatShare();
}
