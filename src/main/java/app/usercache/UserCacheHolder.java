package app.usercache;

import com.ly123.tes.mgs.quavonia.model.UserInfo;

import app.util2.i0_2;

import kotlin.Lazy;
import kotlin.SynchronizedLazyImpl;

public final class UserCacheHolder {
    public static UserInfo cachedUser;
    public static final UserCacheHolder INSTANCE = null;
    /**
     * The value behind this field must be a UserInfoCache, because getUser casts to it.
     */
    public static final Lazy cache$delegate = i0_2.e(UserCacheFactory.INSTANCE);

    /**
     * Returns null when no entry is stored under openId.
     */
    public static final UserInfo getUser(String openId) {
        return ((UserInfoCache) ((SynchronizedLazyImpl) cache$delegate).getValue()).get(openId);
    }
}
