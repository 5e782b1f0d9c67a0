/*
 * Parcelable base that holds a version number, 1 by default, or the first int read.
 */
package app.banner;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    public int version;

    public BaseParcelable() {
        this.version = 1;
    }

    /**
     * Reads the version as the first int, so the matching writeToParcel must write it at that
     * position.
     */
    public BaseParcelable(Parcel parcel) {
        this.version = parcel.readInt();
    }
}
