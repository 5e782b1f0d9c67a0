/*
 * Codec for Byte values, stored as one parcel byte and read back as a boxed Byte.
 */
package melvirio;

import android.os.Parcel;

public class ByteCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readByte();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Byte;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeByte((Byte) obj);
    }
}
