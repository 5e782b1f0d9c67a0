/*
 * Binds to the service described by an Intent and hands the binder to a ServiceTask subclass's
 * handleBinder. A task belongs to the proxy that created it, is bound by passing it to setTask,
 * and is released either automatically after handling or by calling unbind. The value handleBinder
 * returns is discarded.
 */
package app.banner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import config.ConfigStorage;

public class ServiceProxy {
    private static final String TAG = "ServiceProxy2";

    public abstract class ServiceTask<T> {
        public ServiceConnection connection;

        public abstract T handleBinder(IBinder service) throws RemoteException;

        /**
         * With unbindAfter true, the connection is released once handleBinder returns. If
         * handleBinder throws RemoteException, the error is logged and the binding stays until
         * unbind is called.
         */
        public ServiceTask(final boolean unbindAfter) {
            this.connection = new ServiceConnection() {
                private void deliver(IBinder service) {
                    try {
                        ServiceTask.this.handleBinder(service);
                        if (unbindAfter) {
                            ServiceProxy.this.context.unbindService(ServiceTask.this.connection);
                            ServiceTask.this.connection = null;
                        }
                    } catch (RemoteException e) {
                        ConfigStorage.log(ServiceProxy.TAG, "doInBackground: ", e);
                    }
                }

                public void onServiceConnected(final ComponentName name, final IBinder binder) {
                    // Keep the binder call off the main thread.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        // Connection callbacks normally arrive on the main thread, so this is the
                        // usual path, and deliver runs on AsyncTask's background executor.
                        new AsyncTask<Void, Integer, Object>() {
                            @Override
                            public Object doInBackground(Void... voids) {
                                deliver(binder);
                                return null;
                            }
                        }.execute(new Void[0]);
                        return;
                    }
                    deliver(binder);
                }

                // Disconnection is ignored and connection is left set, so unbind can still release
                // the binding.
                public void onServiceDisconnected(ComponentName name) {
                }
            };
        }

        // Binds through the proxy that created this task.
        private void bind() {
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running.
            ServiceProxy.this.context.bindService(ServiceProxy.this.intent, this.connection, 1);
        }

        public void unbind() {
            // The null check makes a repeated call, or a call after an automatic unbind, do
            // nothing.
            if (this.connection != null) {
                ServiceProxy.this.context.unbindService(this.connection);
                this.connection = null;
            }
        }

    }

    private Context context;
    private Intent intent;

    public ServiceProxy(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public ServiceTask setTask(ServiceTask task) {
        // Binding starts at once. The returned task's unbind can release it later.
        task.bind();
        return task;
    }

}
