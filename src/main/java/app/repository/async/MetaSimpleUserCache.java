/*
 * A String-keyed LRU cache of MetaSimpleUserEntity, capped at 256 units of Glide LruCache size.
 */
package app.repository.async;

import com.meta.box.data.model.MetaSimpleUserEntity;

public final class MetaSimpleUserCache extends com.bumptech.glide.util.LruCache<String, MetaSimpleUserEntity> {
    public MetaSimpleUserCache() {
        super(256L);
    }
}
