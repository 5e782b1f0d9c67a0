/*
 * Codec for Character values: write widens each one to a parcel int, and read narrows it back to
 * char, so the full 16-bit range round-trips.
 */
package melvirio;

import android.os.Parcel;

public class CharCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return (char) src.readInt();
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Character;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeInt(((Character) obj).charValue());
    }
}
