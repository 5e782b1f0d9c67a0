/*
 * One class serves as two codecs, chosen by kind: 0 handles Boolean as a single byte, and any
 * other value handles String. read, accepts and write all switch on the same kind, so a reader
 * must be built with the kind the writer used.
 */
package melvirio;

import android.os.Parcel;

public class BooleanStringCodec implements MelviRio {

    /**
     * 0 selects Boolean; every other value selects String.
     */
    public final int kind;

    public BooleanStringCodec(
            int type
    ) {
        this.kind = type;
    }

    @Override
    public Object read(Parcel src) {
        switch (this.kind) {

            case 0:
                // Any byte other than 1 reads back as false.
                return src.readByte() == 1;
            default:
                return src.readString();
        }
    }

    @Override
    public boolean accepts(Object obj) {
        switch (this.kind) {

            case 0:
                return obj instanceof Boolean;
            default:
                return obj instanceof String;
        }
    }

    @Override
    public void write(Parcel dst, Object obj) {
        switch (this.kind) {

            case 0: {
                // boolean
                dst.writeByte((byte) (obj == Boolean.TRUE ? 1 : 0));
                break;
            }

            default: {
                // string
                dst.writeString((String) obj);
                break;
            }
        }
    }
}
