package oauth;

import app.util2.LazyFactory;
import k7.BasePlugin;
import kotlin.Lazy;

public abstract class OauthProviderFactory {

    public final Lazy qqProvider = LazyFactory.lazy(() -> new QqOauthProvider());

    public final Lazy wechatProvider = LazyFactory.lazy(() -> new WeChatOauthProvider());

    /**
     * Type 1 gives the QQ provider and 2 the WeChat one; any other value returns null. Each
     * provider is created once, on first use.
     */
    public final BasePlugin getProvider(int providerType) {
        BasePlugin plugin = null;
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
