/*
 * Keyed store named "meta" that records a like state per user and video as booleans in MMKV. Both
 * methods build the same key, key_video_like_state_<uuid>_<vId>, so a set is seen by the next read
 * for that pair.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class VideoLikeStore implements KeyedStore {
    public final MMKV mmkv;

    public VideoLikeStore(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
    }

    @Override // app.kv.KeyedStore
    public String getStoreName() {
        return "meta";
    }

    @Override // app.kv.KeyedStore
    public MMKV getMmkv() {
        return this.mmkv;
    }

    @Override // app.kv.KeyedStore
    public String key(String propertyName) {
        return KeyedStore.DefaultImpls.key(this, propertyName);
    }

    public final boolean isVideoLiked(String uuid, String vId) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(vId, "vId");
        // Pairs never set read false; for example, uuid "u1" with vId "v9" reads
        // key_video_like_state_u1_v9.
        return this.mmkv.getBoolean("key_video_like_state_" + uuid + "_" + vId, false);
    }

    public final void setVideoLiked(String uuid, String vId, boolean liked) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(vId, "vId");
        this.mmkv.putBoolean("key_video_like_state_" + uuid + "_" + vId, liked);
    }
}
