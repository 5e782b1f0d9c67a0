package com.meta.biz.mgs.ipc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meta.biz.mgs.ipc.MgsIPCApi;

import log.Logger2;

public final class MgsIPCService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.withTag("NoraXq_MgsIPCService").info("onBind");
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
        Logger2.withTag("NoraXq_MgsIPCService").info("onStartCommand");
        return 1;
    }
}
