package app.repository.async;

import com.meta.box.data.model.MetaSimpleUserEntity;

/**
 * Maps String keys to MetaSimpleUserEntity; passes 256 to the superclass.
 */
public final class MetaSimpleUserCache extends s2.f_2<String, MetaSimpleUserEntity> {
    public MetaSimpleUserCache() {
        super(256L);
    }
}
