/*
 * Splits a content length into 1 MB byte ranges and tracks which ranges are handed out, which are
 * finished, and how often runners gave one back. The segments are fixed at construction.
 * nextSegment() and release() share one lock on the segment list, while each Segment counts its
 * own bytes atomically so that runners can add to it without that lock. The release count caps
 * retries at three times the segment count.
 */
package com.meta.android.bobtail.download;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

final class SegmentManager {

    private final int completionLimit;

    /**
     * For example, 2,500,000 bytes gives 0-1048575, 1048576-2097151 and 2097152-2499999. A length
     * of 500 gives a single segment, 0-499, and exactly 1,048,576 gives one segment, 0-1048575.
     */
    public SegmentManager(long contentLength) {
        // 按1MB分段
        long minDownloadLength = 1048576;
        if (contentLength < minDownloadLength) {
            segments.add(new Segment(0, contentLength - 1));
        } else {
            long start = 0;
            while (start < contentLength) {
                long end = Math.min(start + minDownloadLength, contentLength);
                segments.add(new Segment(start, end - 1));
                start += minDownloadLength;
            }
        }
        // For example, 3 segments allow 9 releases, and the 10th release makes exceedsLimit()
        // true.
        this.completionLimit = segments.size() * 3;
    }

    private final List<Segment> segments = new Vector<>();
    /**
     * Segments currently handed out. A finished segment is never released, so it stays in this
     * set.
     */
    private final Set<Segment> activeSegments = new HashSet<>();

    @Nullable
    public Segment nextSegment() {
        synchronized (segments) {
            for (Segment segment : segments) {
                // Returns the first unfinished segment that is not in use, so retries always go
                // back to the lowest offsets.
                if (!segment.isDone() && !activeSegments.contains(segment)) {
                    activeSegments.add(segment);
                    return segment;
                }
            }
            return null;
        }
    }

    /**
     * Counts releases, which are failed attempts, not finished segments.
     */
    private final AtomicInteger completedCount = new AtomicInteger(0);

    public void release(@Nullable Segment segment) {
        if (segment == null) {
            return;
        }
        synchronized (segments) {
            activeSegments.remove(segment);
            completedCount.incrementAndGet();
        }
    }

    /**
     * Sums the counters of handed-out segments, which include finished ones. Released segments
     * drop out of the sum until they are handed out again.
     */
    public long downloadedBytes() {
        synchronized (segments) {
            long downloadedBytes = 0;
            for (Segment segment : activeSegments) {
                downloadedBytes += segment.downloadedCounter.get();
            }
            return downloadedBytes;
        }
    }

    public boolean isComplete() {
        for (Segment segment : segments) {
            if (!segment.isDone()) {
                return false;
            }
        }
        return true;
    }


    public boolean exceedsLimit() {
        return completedCount.get() > completionLimit;
    }


    public static class Segment {

        private final long start;
        private final long end;

        public Segment(long start, long end) {
            this.start = start;
            this.end = end;
        }

        private final AtomicLong downloadedCounter = new AtomicLong(0);

        public long getEnd() {
            return end;
        }

        public void addDownloaded(long count) {
            downloadedCounter.getAndAdd(count);
        }

        public long getStart() {
            return start;
        }

        public boolean isDone() {
            // The length is inclusive, so the range 0-1048575 needs 1,048,576 bytes.
            return downloadedCounter.get() == (end - start + 1);
        }

        /**
         * Used only after a failed attempt, because the retried range is written again from its
         * start.
         */
        public void reset() {
            downloadedCounter.getAndSet(0);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof Segment) {
                Segment segment = ((Segment) obj);
                return this.start == segment.start && this.end == segment.end;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String toString() {
            return "Segment{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }
}
