package com.meta.android.bobtail.cache.db;

import com.meta.android.bobtail.apk.model.ApkEntity;
import com.meta.android.bobtail.cache.apk.ApkCacheCallback;

import java.util.List;

/**
 * The store of the SDK's downloaded APKs (apkCache table).
 */
public interface ApkCache {

    List<ApkEntity> queryRecent(int count);

    void queryAllAsync(ApkCacheCallback<List<ApkEntity>> callback);

    void deleteAsync(String index, ApkCacheCallback<Boolean> callback);

    boolean insert(ApkEntity apkEntity);

    boolean update(ApkEntity apkEntity);

    List<ApkEntity> queryByPackageName(String packageName);

    ApkEntity findByLocalPath(String localPath);
}
