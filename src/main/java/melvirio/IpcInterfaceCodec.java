/*
 * Codec for IIPCInterface objects: write sends only the binder from asBinder, and read wraps the
 * received binder with IIPCInterface.Stub.asInterface so the reader gets an IIPCInterface for that
 * binder.
 */
package melvirio;

import android.os.Parcel;

import com.meta.ipc.internal.IIPCInterface;

public class IpcInterfaceCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return IIPCInterface.Stub.asInterface(src.readStrongBinder());
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof IIPCInterface;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeStrongBinder(((IIPCInterface) obj).asBinder());
    }
}
