package app.usercache;

import xn.a;

import yn.j_2;

public final class UserCacheFactory extends j_2 implements a {
    public static final UserCacheFactory INSTANCE = new UserCacheFactory();

    public UserCacheFactory() {
        super(0);
    }

    /**
     * Each call builds a new, empty cache.
     */
    @Override
    public Object invoke() {
        return new UserInfoCache();
    }
}
