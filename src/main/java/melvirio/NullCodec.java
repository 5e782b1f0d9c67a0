/*
 * Codec for null: it accepts only null, writes nothing, and reads null without consuming any
 * bytes.
 */
package melvirio;

import android.os.Parcel;

public class NullCodec implements MelviRio<Object> {

    @Override
    public Object read(Parcel src) {
        return null;
    }

    @Override
    public boolean accepts(Object obj) {
        return obj == null;
    }

    @Override
    public void write(Parcel dst, Object obj) {
    }
}
