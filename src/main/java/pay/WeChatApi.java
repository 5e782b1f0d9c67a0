/*
 * Holds a lazy Koin injection of the WeChat API, resolved when the delegate is first read.
 */
package pay;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Lazy;

public final class WeChatApi {
    public static final WeChatApi INSTANCE = new WeChatApi();
    public static final Lazy api$delegate;

    static {
        api$delegate = org.koin.java.KoinJavaComponent.inject(IWXAPI.class);
    }
}
