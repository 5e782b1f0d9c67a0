/*
 * Holds one plugin's list of file records, each checked by name and size in VersionInfo2.verify.
 */
package app.torvivan;

import java.util.ArrayList;
import java.util.List;

public final class PluginEntry {
    public List<FileSizeInfo> files = new ArrayList<>();

    public List<FileSizeInfo> getFiles() { return files; }
}
