package app.kv;

import com.tencent.mmkv.MMKV;

/** The community's key-value store: the flags of what the user has read there (the post rule). */
public final class CommunityKV {
    public final MMKV prefs;

    public CommunityKV(MMKV prefs) {
        this.prefs = prefs;
    }
}
