/*
 * Codec for Double values, written and read as a parcel double; write unboxes, so obj must be a
 * Double, as accepts requires.
 */
package melvirio;

import android.os.Parcel;

public class DoubleCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readDouble();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Double;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeDouble((Double) obj);
    }
}
