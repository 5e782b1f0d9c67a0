/*
 * Immutable value describing one media period's start, requested, end and duration in
 * microseconds, with flags for whether it ends its period, window or timeline, or is only a
 * placeholder. The constructor rejects inconsistent flags, and the with methods return a copy that
 * differs in one position. equals and hashCode cover every field, so instances compare by value.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import app.adconfig.Assertions;
import app.adconfig.Constants;
import app.player.MediaSource;

public final class PeriodPositionInfo {
    public final long durationUs;
    public final long endPositionUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInTimeline;
    public final boolean isLastInWindow;
    public final boolean isPlaceholder;
    public final MediaSource.MediaPeriodId period;
    public final long requestedPositionUs;
    public final long startPositionUs;

    public PeriodPositionInfo(
            MediaSource.MediaPeriodId period, long startPositionUs, long requestedPositionUs, long endPositionUs, long durationUs,
            boolean isPlaceholder, boolean isLastInPeriod, boolean isLastInWindow, boolean isLastInTimeline) {
        // Ending the window or the timeline implies ending the period, so either flag set while
        // isLastInPeriod is false is rejected.
        Assertions.checkArgument(!isLastInWindow || isLastInPeriod);
        Assertions.checkArgument(!isLastInTimeline || isLastInPeriod);
        // A placeholder may carry none of the three last flags.
        Assertions.checkArgument(
                !isPlaceholder || (!isLastInPeriod && !isLastInWindow && !isLastInTimeline));
        this.period = period;
        this.startPositionUs = startPositionUs;
        this.requestedPositionUs = requestedPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.isPlaceholder = isPlaceholder;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isLastInTimeline = isLastInTimeline;
    }

    /**
     * Returns this same instance when the value is unchanged, so callers can detect a change by
     * reference. Otherwise it copies every other field, and the constructor checks pass again
     * because the flags are the same.
     */
    public PeriodPositionInfo withRequestedPositionUs(long requestedPositionUs) {
        return this.requestedPositionUs == requestedPositionUs
                ? this
                : new PeriodPositionInfo(
                this.period,
                this.startPositionUs,
                requestedPositionUs,
                this.endPositionUs,
                this.durationUs,
                this.isPlaceholder,
                this.isLastInPeriod,
                this.isLastInWindow,
                this.isLastInTimeline);
    }

    /**
     * Follows the same rule as withRequestedPositionUs: calling withStartPositionUs(5) on an info
     * whose start is already 5 returns this.
     */
    public PeriodPositionInfo withStartPositionUs(long startPositionUs) {
        return this.startPositionUs == startPositionUs
                ? this
                : new PeriodPositionInfo(
                this.period,
                startPositionUs,
                this.requestedPositionUs,
                this.endPositionUs,
                this.durationUs,
                this.isPlaceholder,
                this.isLastInPeriod,
                this.isLastInWindow,
                this.isLastInTimeline);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PeriodPositionInfo that = (PeriodPositionInfo) o;
        // The primitive positions and flags are compared first, and the period is compared last
        // through Constants.areEqual.
        return this.startPositionUs == that.startPositionUs
                && this.requestedPositionUs == that.requestedPositionUs
                && this.endPositionUs == that.endPositionUs
                && this.durationUs == that.durationUs
                && this.isPlaceholder == that.isPlaceholder
                && this.isLastInPeriod == that.isLastInPeriod
                && this.isLastInWindow == that.isLastInWindow
                && this.isLastInTimeline == that.isLastInTimeline
                && Constants.areEqual(this.period, that.period);
    }

    @Override
    public int hashCode() {
        int result = 17 * 31 + this.period.hashCode();
        // Casting a long to int keeps only its low 32 bits, so 0x100000005 and 5 add the same
        // amount. Equal objects still hash alike because equals compares the full values.
        result = 31 * result + (int) (this.startPositionUs);
        result = 31 * result + (int) (this.requestedPositionUs);
        result = 31 * result + (int) (this.endPositionUs);
        result = 31 * result + (int) (this.durationUs);
        result = 31 * result + (this.isPlaceholder ? 1 : 0);
        result = 31 * result + (this.isLastInPeriod ? 1 : 0);
        result = 31 * result + (this.isLastInWindow ? 1 : 0);
        result = 31 * result + (this.isLastInTimeline ? 1 : 0);
        return result;
    }
}
