/*
 * Preloads the start of video urls into an on-disk ExoPlayer cache and hands out factories that
 * read through it. Requests become CacheTaskWrapper entries in a shared list guarded by that
 * list's own monitor, and each one is followed by a VideoCacheTask submitted to an executor on the
 * IO dispatcher. Lower priority values sort first. A url is queued only when isCached reports the
 * requested byte range as missing. The cache, the data-source factory and the media-source factory
 * are all built lazily, the media one on top of the cache one.
 */
package app.interactor;

import android.content.Context;

import app.util2.PackageUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class VideoCacheInteractor {

    public final Context context;
    /**
     * Built on first getValue. Both isCached and the media source factory read it, so either one
     * can be what creates the cache.
     */
    public final Lazy cacheDataSourceFactory;
    /**
     * Every access in this file and in BringToFrontContinuation locks this list object, and
     * getMinPriorityTask relies on its caller already holding that lock.
     */
    public final LinkedList<CacheTaskWrapper> cacheTaskQueue;
    public final Lazy executor;
    public final Lazy mediaSourceFactory;

    /**
     * Ordering uses priority alone, while equals and hashCode cover all five fields. Two tasks
     * with different urls but equal priority therefore compare as 0.
     */
    public static final class CacheTaskWrapper implements Comparable {
        public final String url;
        public final long position;
        public final long length;
        /**
         * The only mutable field. BringToFrontContinuation rewrites it, which also changes equals
         * and hashCode for the same object.
         */
        public int priority;
        public final boolean cancelExists;

        @Override
        public int compareTo(Object obj) {
            CacheTaskWrapper other = (CacheTaskWrapper) obj;
            Intrinsics.checkNotNullParameter(other, "other");
            return Intrinsics.compare(this.priority, other.priority);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CacheTaskWrapper)) {
                return false;
            }
            CacheTaskWrapper aVar = (CacheTaskWrapper) obj;
            if (!Intrinsics.areEqual(this.url, aVar.url)) {
                return false;
            }
            if (this.position != aVar.position) {
                return false;
            }
            if (this.length != aVar.length) {
                return false;
            }
            if (this.priority != aVar.priority) {
                return false;
            }
            return this.cancelExists == aVar.cancelExists;
        }

        public int hashCode() {
            int hashCode = this.url.hashCode();
            long j = this.position;
            long j2 = this.length;
            int i = this.priority;
            int i2 = this.cancelExists ? 1 : 0;
            if (i2 != 0) {
                i2 = 1;
            }
            // Uses the usual 31-multiplier combination, with each long folded to an int by xoring
            // its high and low 32 bits.
            return (((((((hashCode * 31) + ((int) (j ^ (j >>> 32)))) * 31) + ((int) ((j2 >>> 32) ^ j2))) * 31) + i) * 31) + i2;
        }

        public String toString() {
            StringBuilder c = new StringBuilder("CacheTaskWrapper(url=");
            c.append(this.url);
            c.append(", position=");
            c.append(this.position);
            c.append(", length=");
            c.append(this.length);
            c.append(", priority=");
            c.append(this.priority);
            c.append(", cancelExists=");
            return c.append(this.cancelExists).append(')').toString();
        }

        public CacheTaskWrapper(String url, long position, long length, int priority, boolean cancelExists) {
            this.url = url;
            this.position = position;
            this.length = length;
            this.priority = priority;
            this.cancelExists = cancelExists;
        }
    }

    public VideoCacheInteractor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        final class CacheFactoryProvider extends Lambda implements Function0 {
            public CacheFactoryProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The cache lives in video/cache under the app cache dir, evicts least recently
                // used content beyond 268435456 bytes (256 MiB), and keeps its index in a
                // standalone database. ExoPlayer allows one SimpleCache per folder at a time, and
                // this lazy field builds at most one per interactor.
                com.google.android.exoplayer2.upstream.cache.SimpleCache cache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(new File(VideoCacheInteractor.this.context.getCacheDir(), "video/cache"),
                        new com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor(268435456L), new com.google.android.exoplayer2.database.StandaloneDatabaseProvider(VideoCacheInteractor.this.context));
                com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory factory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory();
                // Cache misses are read through this upstream factory.
                factory.setUpstreamDataSourceFactory(new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(VideoCacheInteractor.this.context));
                factory.setCache(cache);
                return factory;
            }
        }
        this.cacheDataSourceFactory = PackageUtils.createLazy(new CacheFactoryProvider());
        this.cacheTaskQueue = new LinkedList<>();
        this.executor = PackageUtils.createLazy(CacheScopeProvider.INSTANCE);
        final class MediaSourceFactoryProvider extends Lambda implements Function0 {
            public MediaSourceFactoryProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Reading the cache factory here builds the SimpleCache if nothing has done so
                // yet.
                return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(VideoCacheInteractor.this.getCacheDataSourceFactory(), new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory());
            }
        }
        this.mediaSourceFactory = PackageUtils.createLazy(new MediaSourceFactoryProvider());
    }

    // Bits of i select defaults: 2 = position 0, 4 = length 512000, 8 = clear the queue first.
    public static void cacheUrls(VideoCacheInteractor videoCacheInteractor, List list, long j, long j2, boolean z, int i) {
        long j4;
        long j5;
        if ((i & 2) != 0) {
            j4 = 0;
        } else {
            j4 = j;
        }
        if ((i & 4) != 0) {
            j5 = 512000;
        } else {
            j5 = j2;
        }
        // The queue is cleared before any url is checked or added, so tasks queued earlier but not
        // yet taken are dropped.
        boolean z2 = (i & 8) != 0 || z;
        Objects.requireNonNull(videoCacheInteractor);
        if (z2) {
            synchronized (videoCacheInteractor.cacheTaskQueue) {
                videoCacheInteractor.cacheTaskQueue.clear();
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            Intrinsics.checkNotNullParameter(url, "url");
            // This checks the same j5 bytes from j4 that the queued task will carry.
            if (!isCached(videoCacheInteractor, url, j4, j5, 0)) {
                synchronized (videoCacheInteractor.cacheTaskQueue) {
                    // A new task gets one more than the current lowest value, not one more than
                    // the last. With queued priorities 0 and 5, the new task gets 1 and sits just
                    // behind the 0 task by priority; with an empty queue it also gets 1.
                    CacheTaskWrapper minTask = videoCacheInteractor.getMinPriorityTask();
                    int i2 = 0;
                    if (minTask != null) {
                        i2 = minTask.priority;
                    }
                    videoCacheInteractor.cacheTaskQueue.addLast(new CacheTaskWrapper(url, j4, j5, i2 + 1, false));
                }
                ((Executor) videoCacheInteractor.executor.getValue()).execute(new VideoCacheTask(videoCacheInteractor));
            }
        }
    }

    public final com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory getCacheDataSourceFactory() {
        return (com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory) this.cacheDataSourceFactory.getValue();
    }

    public final com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory getMediaSourceFactory() {
        return (com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory) this.mediaSourceFactory.getValue();
    }

    /**
     * Linear scan for the lowest priority value. Ties keep the earliest task in list order,
     * because only a strictly smaller value replaces the current pick; for example, priorities 3,
     * 1, 1 return the task at index 1. It returns null on an empty queue and takes no lock itself.
     */
    public final CacheTaskWrapper getMinPriorityTask() {
        Object next;
        Iterator<CacheTaskWrapper> it = this.cacheTaskQueue.iterator();
        if (!it.hasNext()) {
            next = null;
        } else {
            next = it.next();
            if (it.hasNext()) {
                int i = ((CacheTaskWrapper) next).priority;
                do {
                    Object next2 = it.next();
                    int i2 = ((CacheTaskWrapper) next2).priority;
                    if (i > i2) {
                        next = next2;
                        i = i2;
                    }
                } while (it.hasNext());
            }
        }
        return (CacheTaskWrapper) next;
    }

    /** Whether the first 512000 bytes of url are in the cache. */
    public final boolean isCached(String url) {
        // The two zeros are replaced inside the static isCached, because mask 6 sets bits 2 and 4.
        return isCached(this, url, 0L, 0L, 6);
    }

    /** Queues the start of each url for caching; cancelPrevious first drops the tasks still queued. */
    public final void preloadUrls(List<String> urls, boolean cancelPrevious) {
        cacheUrls(this, urls, 0L, 0L, cancelPrevious, 6);
    }

    /**
     * Queues the start of one url unless it is cached already. With bringToFront it runs before
     * every queued task (the lowest priority value runs first).
     */
    public final void preCache(String url, boolean bringToFront) {
        if (isCached(url)) {
            return;
        }
        synchronized (cacheTaskQueue) {
            CacheTaskWrapper minTask = getMinPriorityTask();
            // An empty queue counts as lowest value 0, so the new task gets -1 when sent to the
            // front or 1 otherwise. With a lowest value of 4, it gets 3 or 5.
            int priority = minTask == null ? 0 : minTask.priority;
            cacheTaskQueue.addLast(new CacheTaskWrapper(url, 0L, 512000L, bringToFront ? priority - 1 : priority + 1, false));
        }
        ((Executor) executor.getValue()).execute(new VideoCacheTask(this));
    }

    // Bits of i select defaults: 2 = position 0, 4 = length 512000.
    public static boolean isCached(VideoCacheInteractor videoCacheInteractor, String str, long j, long j2, int i) {
        long j4;
        long j5;
        if ((i & 2) != 0) {
            j4 = 0;
        } else {
            j4 = j;
        }
        if ((i & 4) != 0) {
            j5 = 512000;
        } else {
            j5 = j2;
        }
        Objects.requireNonNull(videoCacheInteractor);
        // Reading the factory here forces the lazy cache to be built. A factory without a cache yields false.
        com.google.android.exoplayer2.upstream.cache.Cache aVar = videoCacheInteractor.getCacheDataSourceFactory().getCache();
        if (aVar == null) {
            return false;
        }
        // Cache.isCached answers for the whole range of j5 bytes starting at j4, with the url
        // string itself as the cache key.
        return aVar.isCached(str, j4, j5);
    }
}
