/*
 * Bound service whose binder takes notify-event calls from other processes and forwards them to
 * MgsIPCNotifyApi. Each call is logged along with this process's name, read from
 * /proc/self/cmdline, which is used only in the log line.
 */
package com.meta.biz.mgs.ipc.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.meta.biz.mgs.ipc.MgsIPCNotifyApi;
import com.meta.mgsipclib.IMGSNotifyEvent;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import app.crash.CrashReporter;

import timber.log.Timber;

public final class MGSNotifyEventService extends Service {

    public final Binder binder = new IMGSNotifyEvent.Stub() {
        @Override
        public void notifyEvent(String eventName, String packageName, String jsonData) {
            // Both names must be non-null and non-empty; otherwise the call returns here and is
            // neither logged nor forwarded.
            if (eventName == null || eventName.length() == 0 || packageName == null || packageName.length() == 0) {
                return;
            }

            Timber.Tree logger = Timber.Forest.tag("MGSNotifyEventService");
            // 从 /proc/self/cmdline 读取当前进程名
            String currProcess = null;
            FileInputStream stream = null;
            try {
                stream = new FileInputStream("/proc/self/cmdline");
                byte[] buffer = new byte[256];
                int length = 0;
                int read;
                // Reading stops at the first zero byte, which ends the process name in cmdline, at
                // end of file (-1), or after 256 bytes, so a longer name is cut to 256.
                while ((read = stream.read()) > 0 && length < 256) {
                    buffer[length] = (byte) read;
                    length++;
                }
                if (length > 0) {
                    currProcess = new String(buffer, 0, length, StandardCharsets.UTF_8);
                }
            } catch (Throwable e) {
                Timber.Forest.e(e);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable e) {
                        CrashReporter.createFailure(e);
                    }
                }
            }

            logger.i("currProcess : " + currProcess + ", " +
                    "packageName=" + packageName + ", eventName=" + eventName + ", jsonData=" + jsonData);
            // The interface passes eventName first but MgsIPCNotifyApi takes packageName first,
            // hence the swapped order. A null payload is sent on as "".
            MgsIPCNotifyApi.INSTANCE.notifyEvent(packageName, eventName, jsonData != null ? jsonData : "");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.Forest.tag("MGSNotifyEventService").i("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * If the process is killed, START_REDELIVER_INTENT has the system recreate the service and
     * redeliver the last intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_REDELIVER_INTENT;
    }
}
