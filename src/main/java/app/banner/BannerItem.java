/*
 * A banner entry, made of a link Uri and an icon URL, that is parcelled as the icon string
 * followed by the Uri.
 */
package app.banner;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonName;

public class BannerItem implements Parcelable {

    @JsonName("uri")
    public Uri uri;
    @JsonName("iconUrl")
    public String iconUrl;
     public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        public BannerItem createFromParcel(Parcel parcel) {
            return new BannerItem(parcel);
        }

        public BannerItem[] newArray(int i) {
            return new BannerItem[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The icon string is written first and the Uri second; the Parcel constructor reads them in
     * the same order, and the two must be kept matched.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.iconUrl);
        Uri.writeToParcel(parcel, this.uri);
    }

    /**
     * This is the only constructor, so instances here come only from a Parcel.
     */
    public BannerItem(Parcel parcel) {
        this.iconUrl = parcel.readString();
        this.uri = (Uri) Uri.CREATOR.createFromParcel(parcel);
    }
}
