package ipc.errors;

import android.os.RemoteException;

/** A remote call named a method that the provider can't invoke. */
public class InvokeException extends RemoteException {
    public InvokeException(String message) {
        super(message);
    }
}
