package ipc.proxy;

/**
 * Marks an object whose interfaces other processes may call through the IPC server; a process
 * registers it under a key and IpcClient.getFunctionProvider hands out a proxy of it.
 */
public interface FunctionProvider {
}
