/*
 * Codec for Short values: write widens them to a parcel int, and read casts that int back to
 * short.
 */
package melvirio;

import android.os.Parcel;

public class ShortCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return (short) src.readInt();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Short;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeInt((Short) obj);
    }
}
