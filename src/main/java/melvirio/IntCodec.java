/*
 * Codec for Integer values: write unboxes with writeInt, and read returns the readInt result as a
 * boxed Integer.
 */
package melvirio;

import android.os.Parcel;

/**
 * {@link Parcel#writeInt(int)}
 */
public class IntCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readInt();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Integer;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeInt((Integer) obj);
    }
}
