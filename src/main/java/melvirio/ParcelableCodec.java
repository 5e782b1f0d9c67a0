/*
 * Codec for any Parcelable: write uses writeParcelable with flag 0, and read uses this class's
 * class loader to resolve the written class name.
 */
package melvirio;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readParcelable(ParcelableCodec.class.getClassLoader());
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Parcelable;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeParcelable((Parcelable) obj, 0);
    }
}
