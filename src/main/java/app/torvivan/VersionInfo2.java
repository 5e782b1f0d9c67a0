/*
 * Carries one version's metadata: a version string, an ABI, plugins with their files, an enabled
 * flag, a millisecond value and a version code, all exposed through plain getters and setters. The
 * only logic is verify. It rejects the record when a required field is empty or out of range. It
 * then checks every listed plugin file against the disk under a given base directory. It stops at
 * the first failed check and logs which one failed.
 */
package app.torvivan;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 代表版本信息的对象
 */
public final class VersionInfo2 {
    public String version = "";
    public String abi = "";
    public List<PluginEntry> plugins = new ArrayList<>();
    public boolean enabled = true;
    public long durationMs;
    public int versionCode;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getAbi() { return abi; }
    public void setAbi(String abi) { this.abi = abi; }
    public List<PluginEntry> getPlugins() { return plugins; }
    public void setPlugins(List<PluginEntry> plugins) { this.plugins = plugins; }
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /** The version's time in epoch millis, which names its directory. */
    public long getDuration() { return durationMs; }
    public void setDuration(long durationMs) { this.durationMs = durationMs; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    /**
     * Checks run in a fixed order: abi, version, durationMs, plugins, then files. Any problems
     * after the first failure are never logged.
     */
    public final boolean verify(File baseDir) {
        if (TextUtils.isEmpty(this.abi)) {
            Timber.Forest.d("MWVersion:: abi err", new Object[0]);
            return false;
        }

        if (TextUtils.isEmpty(this.version)) {
            Timber.Forest.d("MWVersion:: version err", new Object[0]);
            return false;
        }

        // Zero passes; only negative values are rejected.
        if (this.durationMs < 0) {
            Timber.Forest.d("MWVersion:: ms err", new Object[0]);
            return false;
        }

        // An empty plugin list fails, and so does any plugin that lists no files.
        if (this.plugins.isEmpty()) {
            Timber.Forest.d("MWVersion:: plugin isEmpty", new Object[0]);
            return false;
        }

        for (PluginEntry plugin : plugins) {
            if (plugin.files.isEmpty()) {
                Timber.Forest.d("MWVersion:: plugin files isEmpty", new Object[0]);
                return false;
            }

            // every plugin file must exist with the expected size
            for (FileSizeInfo file : plugin.files) {
                File f = new File(baseDir, file.name);
                // A missing file reports length 0, so missing and wrong-size files log the same
                // way. For example, a record with size 2048 whose file holds 2000 bytes logs 2000
                // and 2048 and fails.
                if (!f.exists() || f.length() != file.size) {
                    Timber.Forest.d("MWVersion:: file err " + " " + f.length() + " " + file.size, new Object[0]);
                    return false;
                }
            }
        }

        return true;
    }
}
