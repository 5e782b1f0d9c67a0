/*
 * Exposes the IpcClient singleton through a static field that is set when the class loads.
 */
package app.ipc;

import ipc.client.IpcClient;

public final class SdkHolder {

    public static final SdkHolder INSTANCE = null;

    public static final IpcClient sdkInstance;

    static {
        IpcClient iPCClient = IpcClient.INSTANCE;
        sdkInstance = iPCClient;
    }
}
