package app.kv;

import com.tencent.mmkv.MMKV;

/** The community's key-value store: the flags of what the user has read there (the post rule) and the post drafts. */
public final class CommunityKV {
    public final MMKV prefs;

    public CommunityKV(MMKV prefs) {
        this.prefs = prefs;
    }

    /** The string stored under key (a post draft), or null. */
    public final String getString(String key) {
        return prefs.getString(key, null);
    }

    public final void putString(String key, String value) {
        prefs.putString(key, value);
    }
}
