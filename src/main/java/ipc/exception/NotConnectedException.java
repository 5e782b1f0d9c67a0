package ipc.exception;

/** The IPC client has no connection to the server yet. */
public class NotConnectedException extends Exception {
    public NotConnectedException() {
        super("Not connected to the IPC server");
    }
}
