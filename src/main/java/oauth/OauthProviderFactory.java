/*
 * Maps a provider type to a login provider: 1 gives the QQ provider, 2 gives the WeChat one.
 */
package oauth;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class OauthProviderFactory {

    public final Lazy qqProvider = LazyKt.lazy(() -> new QqOauthProvider());

    public final Lazy wechatProvider = LazyKt.lazy(() -> new WeChatOauthProvider());

    public final BasePlugin getProvider(int providerType) {
        BasePlugin plugin = null;
        // Each provider is built on its first request and then reused by this factory; any other
        // type returns null.
        switch (providerType) {
            case 1:
                plugin = (QqOauthProvider) qqProvider.getValue();
                break;
            case 2:
                plugin = (WeChatOauthProvider) wechatProvider.getValue();
                break;
        }
        return plugin;
    }
}
