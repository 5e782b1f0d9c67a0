/*
 * Codec for IBinder values: it accepts any IBinder and moves it through the parcel as a strong
 * binder reference, which read takes back out.
 */
package melvirio;

import android.os.IBinder;
import android.os.Parcel;

public class BinderCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readStrongBinder();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof IBinder;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeStrongBinder((IBinder) obj);
    }
}
