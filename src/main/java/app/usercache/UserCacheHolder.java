/*
 * Gives process-wide access to one lazily built UserInfoCache keyed by openId.
 */
package app.usercache;

import com.ly123.tes.mgs.quavonia.model.UserInfo;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserCacheHolder {
    public static UserInfo cachedUser;
    public static final UserCacheHolder INSTANCE = null;
    public static final Lazy cache$delegate = LazyKt.lazy(UserCacheFactory.INSTANCE);
    /** The cache itself, for callers that put users in. */
    public static final UserInfoCache cache = (UserInfoCache) cache$delegate.getValue();

    /**
     * Returns null for an openId that is not cached, as HashMap.get does.
     */
    public static final UserInfo getUser(String openId) {
        return ((UserInfoCache) cache$delegate.getValue()).get(openId);
    }
}
