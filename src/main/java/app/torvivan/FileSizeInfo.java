package app.torvivan;

import com.google.gson.annotations.SerializedName;

/**
 * Byte length of one plugin file. copyEntry may overwrite it with the length of the written file.
 */
public final class FileSizeInfo {

    // stored under the key "a" in the version json
    @SerializedName("a")
    public long size;
}
