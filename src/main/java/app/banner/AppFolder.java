/*
 * A banner folder that can be filled from JSON through the JsonName keys and sent between
 * components as a Parcel. It holds app entries, banner items, a background image URL, a
 * description, an sid and a cache time. writeToParcel and the Parcel constructor move the same
 * seven fields in the same order.
 */
package app.banner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonName;

public class AppFolder implements Parcelable {

    @JsonName("folderId")
    public long folderId;
    @JsonName("appInfoList")
    public List<AppInfo> appInfoList;
    @JsonName("bannerList")
    public List<BannerItem> bannerList;
    @JsonName("backgroundImageUrl")
    public String backgroundImageUrl;
    @JsonName("description")
    public String description;
    @JsonName("sid")
    public String sid;
    @JsonName("cacheTime")
    public long cacheTime;

    public static final Creator<AppFolder> CREATOR = new Creator<AppFolder>() {
        public AppFolder createFromParcel(Parcel parcel) {
            return new AppFolder(parcel);
        }

        public AppFolder[] newArray(int i) {
            return new AppFolder[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (folderId, appInfoList, bannerList, backgroundImageUrl, description,
     * sid, cacheTime) must match the read order in the Parcel constructor exactly, or every later
     * field is read from the wrong bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.folderId);
        parcel.writeTypedList(this.appInfoList);
        parcel.writeTypedList(this.bannerList);
        parcel.writeString(this.backgroundImageUrl);
        parcel.writeString(this.description);
        parcel.writeString(this.sid);
        parcel.writeLong(this.cacheTime);
    }

    /**
     * The defaults mark an unset folder: folderId -1, empty lists and empty strings. cacheTime is
     * left at 0.
     */
    public AppFolder() {
        this.folderId = -1;
        this.appInfoList = new ArrayList<>();
        this.bannerList = new ArrayList<>();
        this.backgroundImageUrl = "";
        this.description = "";
        this.sid = "";
    }

    /**
     * The defaults are assigned first so that readTypedList has non-null lists to fill. The plain
     * fields are then overwritten from the parcel, and readString may set them to null if null was
     * written.
     */
    public AppFolder(Parcel parcel) {
        this.folderId = -1;
        this.appInfoList = new ArrayList<>();
        this.bannerList = new ArrayList<>();
        this.backgroundImageUrl = "";
        this.description = "";
        this.sid = "";
        this.folderId = parcel.readLong();
        parcel.readTypedList(this.appInfoList, AppInfo.CREATOR);
        parcel.readTypedList(this.bannerList, BannerItem.CREATOR);
        this.backgroundImageUrl = parcel.readString();
        this.description = parcel.readString();
        this.sid = parcel.readString();
        this.cacheTime = parcel.readLong();
    }
}
