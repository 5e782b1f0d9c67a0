package share.wechat;

import app.interactor.WeChatHolder;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

public final class ShareServiceFactory extends Lambda implements Function0<WeChatHolder> {
    public static final ShareServiceFactory INSTANCE = new ShareServiceFactory();

    public ShareServiceFactory() {
        super(0);
    }

    /**
     * Throws IllegalStateException when fp.a.b is null. Because of the lazy holder, that happens
     * on the first getShareService call.
     */
    public final WeChatHolder invoke() {
        dp.b_2 koinApplication = fp.a.b;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (WeChatHolder) koinApplication.a_4.d.a(Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, null);
    }
}
