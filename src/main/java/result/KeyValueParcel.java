/*
 * A Parcelable pair of a string key and a value of any type that Parcel.writeValue supports.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueParcel<T> implements Parcelable {

    public final String key;
    public final T value;

    /**
     * Fields are read in the same order writeToParcel writes them, key then value. Value classes
     * are loaded with this class's loader.
     */
    public KeyValueParcel(Parcel in) {
        key = in.readString();
        value = (T) in.readValue(KeyValueParcel.class.getClassLoader());
    }

    public KeyValueParcel(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeValue(value);
    }

    /**
     * The creator is raw-typed, so the value's generic type is never checked when it is read back.
     */
    public static final Creator<KeyValueParcel> CREATOR = new Creator<KeyValueParcel>() {
        @Override
        public KeyValueParcel createFromParcel(Parcel in) {
            return new KeyValueParcel(in);
        }

        @Override
        public KeyValueParcel[] newArray(int size) {
            return new KeyValueParcel[size];
        }
    };

}
