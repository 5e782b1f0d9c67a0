/*
 * Bound service that hands out MgsIPCServiceImpl.INSTANCE as its binder, starting the notify-event
 * connection on each bind and passing onDestroy on to that same object.
 */
package com.meta.biz.mgs.ipc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meta.biz.mgs.ipc.MgsIPCApi;

import timber.log.Timber;

public final class MgsIPCService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Timber.tag("NoraXq_MgsIPCService").i("onBind");
        MgsIPCApi.INSTANCE.connectionNotifyEventService();
        return MgsIPCServiceImpl.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MgsIPCServiceImpl.INSTANCE.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.tag("NoraXq_MgsIPCService").i("onStartCommand");
        // 1 is START_STICKY, so a killed service is recreated without its intent being
        // redelivered.
        return 1;
    }
}
