/*
 * Codec for Float values, written and read as a parcel float and returned boxed from read.
 */
package melvirio;

import android.os.Parcel;

public class FloatCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readFloat();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Float;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeFloat((Float) obj);
    }
}
