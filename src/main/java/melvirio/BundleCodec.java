/*
 * Codec for Bundle values: write uses writeBundle, and read uses readBundle with this class's
 * class loader for the bundle's contents.
 */
package melvirio;

import android.os.Bundle;
import android.os.Parcel;

public class BundleCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        return src.readBundle(BundleCodec.class.getClassLoader());
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof Bundle;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        dst.writeBundle((Bundle) obj);
    }
}
