// The MGS service a game (CP) binds: feature calls answered on its callback, and its event receiver.
package com.meta.mgsipclib;

import com.meta.mgsipclib.IMgsIPCCallback;
import com.meta.mgsipclib.IMgsIPCNotifyEvent;

interface IMgsIPCService {
    void invoke(String apiKey, String featureName, int requestCode, String jsonParam);
    boolean isSupportFeature(String featureName);
    void registerCallback(String apiKey, String packageName, String sdkVersion, IMgsIPCCallback callback);
    void registerNotifyEvent(String apiKey, IMgsIPCNotifyEvent event);
    void unregister(String apiKey, IMgsIPCCallback callback, IMgsIPCNotifyEvent notifyEvent);
}
