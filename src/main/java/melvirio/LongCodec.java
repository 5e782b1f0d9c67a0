/*
 * Codec for Long values: write unboxes them into a parcel long, and read returns readLong boxed.
 */
package melvirio;

import android.os.Parcel;

public class LongCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readLong();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Long;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeLong((Long) obj);
    }
}
