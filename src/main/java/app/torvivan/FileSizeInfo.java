package app.torvivan;

import com.google.gson.annotations.SerializedName;

/**
 * Name and byte length of one plugin file. copyEntry may overwrite the length with that of the written file.
 */
public final class FileSizeInfo {

    // the file's name in the version directory, stored under the key "b"
    @SerializedName("b")
    public String name;

    // stored under the key "a" in the version json
    @SerializedName("a")
    public long size;
}
