package app.interactor;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

/**
 * Runs on the cache executor: takes the queued task with the lowest priority value (the one
 * bringToFront put first) and writes its byte range of the video into the cache.
 */
public final class VideoCacheTask implements Runnable {
    public final VideoCacheInteractor interactor;

    public VideoCacheTask(VideoCacheInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void run() {
        VideoCacheInteractor.CacheTaskWrapper task;
        synchronized (interactor.cacheTaskQueue) {
            task = interactor.getMinPriorityTask();
            if (task == null) {
                return;
            }
            interactor.cacheTaskQueue.remove(task);
        }
        if (VideoCacheInteractor.isCached(interactor, task.url, task.position, task.length, 0)) {
            return;
        }
        CacheDataSource dataSource = interactor.getCacheDataSourceFactory().createDataSource();
        DataSpec dataSpec = new DataSpec(Uri.parse(task.url), task.position, task.length);
        try {
            new CacheWriter(dataSource, dataSpec, null, null).cache();
            timber.log.Timber.Forest.d("视频缓存完成:%s", task.url);
        } catch (Exception e) {
            timber.log.Timber.Forest.e(e, "视频缓存失败:%s", task.url);
        }
    }
}
