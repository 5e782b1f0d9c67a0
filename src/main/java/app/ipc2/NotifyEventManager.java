/*
 * Sends named events with JSON data from this process to the notify-event service over a bound
 * Binder interface. The live proxy is kept in the static `remoteEvent`, and a null value means not
 * connected. When it is null, `notifyEvent` swaps in a `NotifyConnection` that sends the event
 * once bound. If the binder dies, the death recipient clears the proxy and calls `startImService`.
 * That restores the default connection and binds again. All state is static and shared with
 * `NotifyConnection` and `NotifyEventAction`.
 */
package app.ipc2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meta.mgsipclib.IMGSNotifyEvent;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.crash.CrashReporter;

import kotlinx.coroutines.JobKt;

import kotlin.collections.CollectionsKt;

import mgs.command.MgsFriendInteractor;

import kotlin.coroutines.CoroutineContext;

import app.util2.ProcessUtil;


import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyEventManager implements CoroutineScope {
    /**
     * The single instance, which also serves as the coroutine scope.
     */
    public static final NotifyEventManager instance = new NotifyEventManager();
    public static IMGSNotifyEvent remoteEvent;

    /**
     * Parent job of this scope's context; cancelling it cancels coroutines launched on `instance`.
     */
    public static Job job = JobKt.Job(null);

    /**
     * The connection currently used for binding; `notifyEvent` replaces it with a
     * `NotifyConnection`, and `startImService` switches it back to `defaultConnection`.
     */
    public static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Intrinsics.checkNotNullParameter(componentName, "className");
            Intrinsics.checkNotNullParameter(iBinder, "service");
            Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("mConnection currentProcess : ", ProcessUtil.currentProcessName()));
            NotifyEventManager notifyEventManager = NotifyEventManager.instance;
            NotifyEventManager.remoteEvent = IMGSNotifyEvent.Stub.asInterface(iBinder);
            IMGSNotifyEvent iMGSNotifyEvent = NotifyEventManager.remoteEvent;
            if (iMGSNotifyEvent != null) {
                try {
                    Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("mConnection linkToDeath currentProcess : ", ProcessUtil.currentProcessName()));
                    iMGSNotifyEvent.asBinder().linkToDeath(NotifyEventManager.deathRecipient, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            NotifyEventManager notifyEventManager = NotifyEventManager.instance;
            NotifyEventManager.remoteEvent = null;
            Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("onServiceDisconnected. tname: ", Thread.currentThread().getName()));
        }
    };

    /**
     * Keeps the original connection so `startImService` can tell when `connection` was replaced
     * and restore it.
     */
    private static final ServiceConnection defaultConnection = connection;

    public static final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("binder died. tname: ", Thread.currentThread().getName()));
            IMGSNotifyEvent iMGSNotifyEvent = NotifyEventManager.remoteEvent;
            if (iMGSNotifyEvent != null) {
                IBinder asBinder = iMGSNotifyEvent.asBinder();
                if (asBinder != null) {
                    // The death link is removed before the proxy is cleared, so this recipient is
                    // not left attached to the dead binder.
                    asBinder.unlinkToDeath(this, 0);
                }
            }
            NotifyEventManager notifyEventManager = NotifyEventManager.instance;
            NotifyEventManager.remoteEvent = null;
            // Passing mask 1 means the order argument is ignored and the service is bound again
            // with order 0.
            NotifyEventManager.startImService(notifyEventManager, 0, 1);
        }
    };

    // Bit 0 of mask resets the service order to its default of 0.
    public static void startImService(NotifyEventManager notifyEventManager, int order, int mask) {
        // For example, order 5 with mask 1 becomes 0, while order 5 with mask 0 stays 5.
        if ((mask & 1) != 0) {
            order = 0;
        }
        MgsFriendInteractor mgsFriendInteractor = MgsFriendInteractor.INSTANCE;
        Context context = MgsFriendInteractor.application;
        Timber.Forest.tag("MaxRoNotifyEvent").d("before startImService");
        try {
            Intent intent = new Intent().setClassName(context, "com.meta.biz.mgs.ipc.service.MGSNotifyEventService");
            Bundle bundle = new Bundle();
            // The order is handed to the service as the `serviceOrder` extra of the bind intent.
            bundle.putInt("serviceOrder", order);
            intent.putExtras(bundle);
            if (context != null) {
                // With Context.BIND_AUTO_CREATE the service is created if it is not
                // running. A NotifyConnection from notifyEvent is unbound and the default
                // connection is used, so its stored event is not sent again on reconnect.
                if (connection != defaultConnection) {
                    ServiceConnection stale = connection;
                    connection = defaultConnection;
                    try {
                        // `unbindService` throws `IllegalArgumentException` for a connection that
                        // is not bound, which is ignored here.
                        context.unbindService(stale);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            // The full stack trace is captured as text, trimmed, and logged as one error line.
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter, true));
            String stackTrace = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "sw.toString()");
            Timber.Forest.tag("MaxRoNotifyEvent").e(Intrinsics.stringPlus("startImService Error: ", StringsKt.trim(stackTrace).toString()));
        }
    }

    /**
     * The parameter order is package, event, data, but both the remote call and
     * `NotifyEventAction` take event, package, data.
     */
    public final void notifyEvent(String packageName, String eventName, String jsonData) {
        try {
            Timber.Forest.tag("MaxRoNotifyEvent").d("notifyEvent --- packageName: " + packageName + ", eventName: " + eventName + ", jsonData: " + jsonData);
            IMGSNotifyEvent iMGSNotifyEvent = remoteEvent;
            if (iMGSNotifyEvent != null) {
                if (iMGSNotifyEvent != null) {
                    // When a proxy is already connected, the event is sent right away on the
                    // calling thread.
                    iMGSNotifyEvent.notifyEvent(eventName, packageName, jsonData);
                }
            } else {
                // When not connected, the event waits inside the new connection's callback; each
                // call made while disconnected creates its own connection and bind.
                NotifyEventAction notifyEventAction = new NotifyEventAction(eventName, packageName, jsonData);
                connection = new NotifyConnection(notifyEventAction);
                MgsFriendInteractor mgsFriendInteractor = MgsFriendInteractor.INSTANCE;
                Context context = MgsFriendInteractor.application;
                Timber.Tree logger = Timber.Forest.tag("MaxRoNotifyEvent");
                // Current process name, read from /proc/self/cmdline.
                String processName = null;
                FileInputStream fileInputStream = null;
                try {
                    // `cmdline` holds the process arguments separated by NUL bytes, so the first
                    // field is the process name.
                    fileInputStream = new FileInputStream("/proc/self/cmdline");
                    byte[] bytes = new byte[256];
                    int length = 0;
                    while (true) {
                        int read = fileInputStream.read();
                        // `read()` returns -1 at end of file, and a NUL byte is 0, so `<= 0` stops
                        // at the end of the first field; at most 256 bytes are kept.
                        if (read <= 0 || length >= 256) {
                            break;
                        }
                        bytes[length] = (byte) read;
                        length++;
                    }
                    // For example, the bytes `a`, `b`, `c`, NUL give length 3 and the name "abc";
                    // an empty file leaves the name null.
                    if (length > 0) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        processName = new String(bytes, 0, length, charset);
                    }
                } catch (Throwable e) {
                    Timber.Forest.e(e);
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Throwable e) {
                            CrashReporter.createFailure(e);
                        }
                    }
                }
                logger.d(Intrinsics.stringPlus("before bindService  currentProcess ", processName));
                try {
                    Intent intent = new Intent().setClassName(context, "com.meta.biz.mgs.ipc.service.MGSNotifyEventService");
                    if (context != null) {
                        // The event is sent later from `NotifyConnection.onServiceConnected`
                        // through the stored `NotifyEventAction`.
                        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    }
                } catch (Exception e) {
                    Timber.Forest.tag("MaxRoNotifyEvent").e(Intrinsics.stringPlus("bindService Error: ", StringsKt.trim(e.toString()).toString()));
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched on this scope run on the IO dispatcher under the shared `job`.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return dispatcher.plus(job);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
