/*
 * LRU cache holding up to 100 download-progress floats. On a miss, it reads the persisted percent
 * from the download key-value store, defaulting to 0.
 */
package com.meta.box.data.interactor;

import androidx.collection.LruCache;

import com.meta.box.data.kv.DownloadKV;

import runtime.Checks;

public final class GameDownloaderInteractor$progressCache$2$1
  extends LruCache<String, Float>
{
  public final GameDownloaderInteractor this$0;
  
  public GameDownloaderInteractor$progressCache$2$1(GameDownloaderInteractor interactor)
  {
    super(100);
    this.this$0 = interactor;
  }
  
  public Float create(String key)
  {
    Checks.checkParameter(key, "key");
    DownloadKV downloadKV = this.this$0.metaKv.getDownloadKV();
    // Uses the same key format that DownloadKV.setDownloadPercent writes, so a miss picks up the
    // last saved progress.
    return Float.valueOf(downloadKV.mmkv.getFloat(key + "_download_percent", 0.0F));
  }
}
