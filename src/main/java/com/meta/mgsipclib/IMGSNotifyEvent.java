package com.meta.mgsipclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface by which the app's process hands an MGS event (name, game package, JSON) to
 * the process that serves MGSNotifyEventService, in the shape AIDL gives it: Stub on the serving
 * side, asInterface for the caller (the Stub itself in the same process, a Proxy otherwise).
 */
public interface IMGSNotifyEvent extends IInterface {

    void notifyEvent(String eventName, String packageName, String jsonData) throws RemoteException;

    abstract class Stub extends Binder implements IMGSNotifyEvent {
        static final String DESCRIPTOR = "com.meta.mgsipclib.IMGSNotifyEvent";
        static final int TRANSACTION_notifyEvent = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMGSNotifyEvent asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMGSNotifyEvent) {
                return (IMGSNotifyEvent) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_notifyEvent) {
                data.enforceInterface(DESCRIPTOR);
                notifyEvent(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IMGSNotifyEvent {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifyEvent(String eventName, String packageName, String jsonData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventName);
                    data.writeString(packageName);
                    data.writeString(jsonData);
                    remote.transact(TRANSACTION_notifyEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
