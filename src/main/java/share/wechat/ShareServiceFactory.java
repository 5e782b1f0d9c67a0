/*
 * Supplies the WeChatHolder from the started Koin application's root scope; WeChatShareHelper
 * hands INSTANCE to PackageUtils.createLazy, so this lookup runs when getShareService first needs
 * the value.
 */
package share.wechat;

import app.interactor.WeChatHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShareServiceFactory extends Lambda<WeChatHolder> implements Function0<WeChatHolder> {
    public static final ShareServiceFactory INSTANCE = new ShareServiceFactory();

    public ShareServiceFactory() {
        super(0);
    }

    /**
     * Throws IllegalStateException when GlobalContext.getOrNull() is null. Because of the lazy holder, that happens
     * on the first getShareService call.
     */
    public final WeChatHolder invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Looks the type up with no qualifier and no parameters.
        return (WeChatHolder) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WeChatHolder.class), null, null);
    }
}
