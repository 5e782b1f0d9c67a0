/*
 * Singleton that passes an event's package name, event name and JSON payload straight to
 * MgsIPCServiceImpl.INSTANCE.notifyEvent, adding no checks of its own.
 */
package com.meta.biz.mgs.ipc;

import com.meta.biz.mgs.ipc.service.MgsIPCServiceImpl;

/**
 * 广播事件到其他进程
 */
public final class MgsIPCNotifyApi {

    public static final MgsIPCNotifyApi INSTANCE = new MgsIPCNotifyApi();

    private MgsIPCNotifyApi() {
    }

    /**
     * 通知事件
     */
    public void notifyEvent(String packageName, String eventName, String jsonData) {
        MgsIPCServiceImpl.INSTANCE.notifyEvent(packageName, eventName, jsonData);
    }
}
