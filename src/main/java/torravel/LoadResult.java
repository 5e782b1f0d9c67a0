/*
 * Value holding the loaded library names and a non-zero load source, compared by both fields.
 * toString renders the source through MediaDrmFactory.modeLabel.
 */
package torravel;

import java.util.List;

import app.chat.list.MediaDrmFactory;
import kotlin.jvm.internal.Intrinsics;

public final class LoadResult {
    public final List<String> loadedLibraries;
    public final int loadSource;

    public LoadResult(List list, int i) {
        Intrinsics.checkNotNullParameter(list, "loadedLibraries");
        // Zero is rejected here, so every instance carries a non-zero source.
        if (i == 0) throw new NullPointerException("loadSource");
        this.loadedLibraries = list;
        this.loadSource = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadResult)) {
            return false;
        }
        LoadResult loadResult = (LoadResult) obj;
        // The lists are compared through their equals, so two results with the same names in the
        // same order match.
        if (!Intrinsics.areEqual(this.loadedLibraries, loadResult.loadedLibraries)) {
            return false;
        }
        return this.loadSource == loadResult.loadSource;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * listHash + source, e.g. a list hash of 2 with source 1 gives 63.
        return this.loadSource + (this.loadedLibraries.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LoadResult(loadedLibraries=");
        sb.append(this.loadedLibraries);
        sb.append(", loadSource=");
        sb.append(MediaDrmFactory.modeLabel(this.loadSource));
        sb.append(')');
        return sb.toString();
    }
}
