/*
 * Connects to the notify-event service and runs a stored callback once the remote interface is
 * ready. On connect it publishes the proxy in `NotifyEventManager.remoteEvent` and links the
 * shared death recipient to it. Only then does it invoke the callback, which
 * `NotifyEventManager.notifyEvent` uses to send a pending event. On disconnect the shared proxy is
 * cleared, so the next event binds again.
 */
package app.ipc2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meta.mgsipclib.IMGSNotifyEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import timber.log.Timber;

import app.util2.ProcessUtil;

public final class NotifyConnection implements ServiceConnection {
    /**
     * Runs after the proxy is stored and linked to death, for example a `NotifyEventAction` that
     * sends the event that triggered the bind.
     */
    public final Function0<Unit> callback;

    public NotifyConnection(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Kotlin's checks throw on a null component name or binder.
        Intrinsics.checkNotNullParameter(componentName, "className");
        Intrinsics.checkNotNullParameter(iBinder, "service");
        Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("mConnection currentProcess : ", ProcessUtil.currentProcessName()));
        NotifyEventManager notifyEventManager = NotifyEventManager.instance;
        // A static field, so `NotifyEventManager` and `NotifyEventAction` read this same proxy.
        NotifyEventManager.remoteEvent = IMGSNotifyEvent.Stub.asInterface(iBinder);
        IMGSNotifyEvent iMGSNotifyEvent = NotifyEventManager.remoteEvent;
        if (iMGSNotifyEvent != null) {
            Function0<Unit> unit = this.callback;
            try {
                Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("mConnection linkToDeath currentProcess : ", ProcessUtil.currentProcessName()));
                // If `linkToDeath` throws `RemoteException`, the callback is skipped and its event
                // is not sent, although `remoteEvent` stays set.
                iMGSNotifyEvent.asBinder().linkToDeath(NotifyEventManager.deathRecipient, 0);
                unit.invoke();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        NotifyEventManager notifyEventManager = NotifyEventManager.instance;
        // Clearing the proxy makes the next `notifyEvent` call bind again instead of calling a
        // dead interface.
        NotifyEventManager.remoteEvent = null;
        Timber.Forest.tag("MaxRoNotifyEvent").d(Intrinsics.stringPlus("onServiceDisconnected. tname: ", Thread.currentThread().getName()));
    }
}
