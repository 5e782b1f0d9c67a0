/*
 * Zero-argument function that returns a new empty UserInfoCache on each invoke. Its INSTANCE feeds
 * UserCacheHolder's lazy delegate.
 */
package app.usercache;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserCacheFactory extends Lambda implements Function0 {
    public static final UserCacheFactory INSTANCE = new UserCacheFactory();

    public UserCacheFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new UserInfoCache();
    }
}
