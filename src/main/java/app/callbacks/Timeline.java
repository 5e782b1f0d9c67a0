/*
 * Models media as an ordered list of windows, each covering a contiguous run of periods from
 * firstPeriodIndex to lastPeriodIndex. Subclasses supply the counts and fill Window2 and Period
 * holders provided by the caller. The getters overwrite those holders in place and return the same
 * object, so reading two entries at once needs two holders. Navigation methods step through
 * periods and windows under a repeat mode, and getPeriodPositionUs turns a window position into a
 * period uid and an offset. Equality and hashing compare two timelines entry by entry through the
 * same getters.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import ads.AdPlaybackState;
import app.adconfig.Checks;
import app.adconfig.Constants;

import java.util.Objects;

// -9223372036854775807L marks an unset time throughout this class.
public abstract class Timeline {

    /**
     * Mutable description of one period. set overwrites all seven fields together, so one holder
     * can be refilled for each lookup.
     */
    public static final class Period {
        public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
        public long durationUs;
        @Nullable
        public Object id;
        public boolean isPlaceholder;
        /**
         * Offset of this period's start from its window's start; getPeriodPositionUs subtracts it
         * to get a position relative to the period.
         */
        public long positionInWindowUs;
        @Nullable
        public Object uid;
        public int windowIndex;

        static {
            DownloadCallbacks creator = DownloadCallbacks.APPLY_INSTANCE;
        }

        public Period() {
        }

        /**
         * A count of -1 means the number of ads is unknown, so no per-ad duration is read and the
         * unset time is returned. Otherwise adIndexInAdGroup must lie within durationsUs or the
         * array access throws.
         */
        public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            AdPlaybackState.AdGroup adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
            if (adGroup.count != -1) {
                return adGroup.durationsUs[adIndexInAdGroup];
            }
            return -9223372036854775807L;
        }

        /**
         * Returns the first ad group after the position that still has ads to play, or -1. A
         * Long.MIN_VALUE position, or one at or past a known duration, returns -1 at once, and
         * groups below removedAdGroupCount are skipped. Example with groups at 0, 10 s and
         * Long.MIN_VALUE and a position of 5 s: group 0 fails the time test; group 1 starts later
         * and is returned as 1 if it is unplayed; if it is fully played, the loop moves on to the
         * end group.
         */
        public int getAdGroupIndexForPositionUs(long positionUs) {
            AdPlaybackState state = this.adPlaybackState;
            long periodDurationUs = this.durationUs;
            Objects.requireNonNull(state);
            int adGroupIndex = -1;
            if (positionUs == Long.MIN_VALUE || (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs)) {
                return -1;
            }
            int index;
            for (index = state.removedAdGroupCount; index < state.adGroupCount; index++) {
                // A group qualifies when it starts after the position (or at the end) and still has ads to play.
                if (state.getAdGroup(index).timeUs == Long.MIN_VALUE || state.getAdGroup(index).timeUs > positionUs) {
                    AdPlaybackState.AdGroup adGroup = state.getAdGroup(index);
                    // A count of -1 is unknown, so the group counts as playable without asking for
                    // a next ad index.
                    boolean playable = adGroup.count == -1 || adGroup.getNextAdIndexToPlay(-1) < adGroup.count;
                    if (playable) {
                        break;
                    }
                }
            }
            // When no group qualifies, the loop leaves index equal to adGroupCount, so the result
            // stays -1.
            if (index < state.adGroupCount) {
                adGroupIndex = index;
            }
            return adGroupIndex;
        }

        public long getAdGroupTimeUs(int adGroupIndex) {
            return this.adPlaybackState.getAdGroup(adGroupIndex).timeUs;
        }

        public int getAdCountInAdGroup(int adGroupIndex) {
            return this.adPlaybackState.getAdGroup(adGroupIndex).count;
        }

        public boolean hasPlayedAdGroup(int adGroupIndex) {
            return this.adPlaybackState.getAdGroup(adGroupIndex).played;
        }

        /**
         * Compares every field that set writes, using null-aware equality for the identifiers and
         * the ad state. hashCode mixes the same fields, so equal periods hash alike.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || Period.class != other.getClass()) {
                return false;
            }
            Period period = (Period) other;
            if (!Constants.areEqual(this.id, period.id) || !Constants.areEqual(this.uid, period.uid) || this.windowIndex != period.windowIndex || this.durationUs != period.durationUs || this.positionInWindowUs != period.positionInWindowUs || this.isPlaceholder != period.isPlaceholder || !Constants.areEqual(this.adPlaybackState, period.adPlaybackState)) {
                return false;
            }
            return true;
        }

        public Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }

        @Override
        public int hashCode() {
            Object periodId = this.id;
            // 217 is 7 times 31. Each long is folded to an int by XORing its high and low halves
            // before it is mixed in.
            int result = (217 + (periodId == null ? 0 : periodId.hashCode())) * 31;
            Object periodUid = this.uid;
            result = ((result + (periodUid != null ? periodUid.hashCode() : 0)) * 31 + this.windowIndex) * 31;
            long duration = this.durationUs;
            long position = this.positionInWindowUs;
            result = (((result + (int) (duration ^ (duration >>> 32))) * 31 + (int) (position ^ (position >>> 32))) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
            return this.adPlaybackState.hashCode() + result;
        }
    }

    /**
     * Mutable description of one window. mediaItem and uid start as shared placeholders, and set
     * replaces them and clears isPlaceholder.
     */
    public static final class Window2 {
        public static final MediaItem PLACEHOLDER_MEDIA_ITEM;
        public static final Object PLACEHOLDER_UID = new Object();
        public long defaultPositionUs;
        public long durationUs;
        public long elapsedRealtimeEpochOffsetMs;
        public int firstPeriodIndex;
        @Deprecated
        public boolean hasLiveConfiguration;
        public boolean isDynamic;
        public boolean isPlaceholder;
        public boolean isSeekable;
        public int lastPeriodIndex;
        @Nullable
        @Deprecated
        public Object manifest;
        public MediaItem mediaItem = PLACEHOLDER_MEDIA_ITEM;

        @Nullable
        public MediaItem.LiveConfiguration liveConfiguration;
        public long positionInFirstPeriodUs;
        public long presentationStartTimeMs;
        @Nullable
        public Object tag;
        public Object uid = PLACEHOLDER_UID;
        public long windowStartTimeMs;

        static {
            // This item is substituted whenever set receives a null media item.
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.mediaId = "com.google.android.exoplayer2.Timeline";
            builder.uri = Uri.EMPTY;
            PLACEHOLDER_MEDIA_ITEM = builder.build();
        }

        public Window2() {
        }

        public long getDefaultPositionMs() {
            return PurchaseCallbacks.usToMs(this.defaultPositionUs);
        }

        public long getDurationMs() {
            return PurchaseCallbacks.usToMs(this.durationUs);
        }

        /**
         * The deprecated flag must mirror whether liveConfiguration is present. set keeps the two
         * in step, so assigning liveConfiguration directly without the flag makes this state check
         * fail.
         */
        public boolean isLive() {
            Checks.checkState(this.hasLiveConfiguration == (this.liveConfiguration != null));
            return this.liveConfiguration != null;
        }

        public Window2 set(Object uid, @Nullable MediaItem mediaItem, @Nullable Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, @Nullable MediaItem.LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid;
            this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
            // The tag is read from the mediaItem argument, not from the placeholder substituted
            // above. A null item, or an item without playback properties, gives a null tag.
            MediaItem.PlaybackProperties playbackProperties = mediaItem == null ? null : mediaItem.playbackProperties;
            this.tag = playbackProperties != null ? playbackProperties.tag : null;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.hasLiveConfiguration = liveConfiguration != null;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            this.isPlaceholder = false;
            return this;
        }

        /**
         * Compares uid, item, tag, live configuration and every numeric and boolean field.
         * manifest and hasLiveConfiguration take no part in equals or hashCode.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || Window2.class != other.getClass()) {
                return false;
            }
            Window2 window2 = (Window2) other;
            return Constants.areEqual(this.uid, window2.uid) && Constants.areEqual(this.mediaItem, window2.mediaItem) && Constants.areEqual(this.tag, window2.tag) && Constants.areEqual(this.liveConfiguration, window2.liveConfiguration) && this.presentationStartTimeMs == window2.presentationStartTimeMs && this.windowStartTimeMs == window2.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == window2.elapsedRealtimeEpochOffsetMs && this.isSeekable == window2.isSeekable && this.isDynamic == window2.isDynamic && this.isPlaceholder == window2.isPlaceholder && this.defaultPositionUs == window2.defaultPositionUs && this.durationUs == window2.durationUs && this.firstPeriodIndex == window2.firstPeriodIndex && this.lastPeriodIndex == window2.lastPeriodIndex && this.positionInFirstPeriodUs == window2.positionInFirstPeriodUs;
        }

        @Override
        public int hashCode() {
            // uid and mediaItem are dereferenced without null checks, so both must be non-null
            // when hashing. The field defaults satisfy this, and set never leaves mediaItem null.
            int result = (this.uid.hashCode() + 217) * 31;
            result = (this.mediaItem.hashCode() + result) * 31;
            Object windowTag = this.tag;
            result = (result + (windowTag == null ? 0 : windowTag.hashCode())) * 31;
            MediaItem.LiveConfiguration configuration = this.liveConfiguration;
            result = (result + (configuration != null ? configuration.hashCode() : 0)) * 31;
            long presentationStart = this.presentationStartTimeMs;
            long windowStart = this.windowStartTimeMs;
            long epochOffset = this.elapsedRealtimeEpochOffsetMs;
            result = ((((((result + (int) (presentationStart ^ (presentationStart >>> 32))) * 31
                    + (int) (windowStart ^ (windowStart >>> 32))) * 31
                    + (int) (epochOffset ^ (epochOffset >>> 32))) * 31
                    + (this.isSeekable ? 1 : 0)) * 31
                    + (this.isDynamic ? 1 : 0)) * 31
                    + (this.isPlaceholder ? 1 : 0)) * 31;
            long defaultPosition = this.defaultPositionUs;
            long duration = this.durationUs;
            result = ((((result + (int) (defaultPosition ^ (defaultPosition >>> 32))) * 31
                    + (int) (duration ^ (duration >>> 32))) * 31
                    + this.firstPeriodIndex) * 31
                    + this.lastPeriodIndex) * 31;
            long positionInFirstPeriod = this.positionInFirstPeriodUs;
            return result + (int) (positionInFirstPeriod ^ (positionInFirstPeriod >>> 32));
        }
    }

    /**
     * Timeline with no windows or periods: both counts are zero, any uid lookup gives -1, and
     * every indexed accessor throws IndexOutOfBoundsException.
     */
    public static final Timeline EMPTY = new Timeline() {

        @Override
        public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract int getWindowCount();

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * Returns the next index while the period is not its window's last. Otherwise it returns the
     * first period of the window chosen by getNextWindowIndex, or -1 when there is none. Both
     * holders are overwritten. Example with windows covering periods 0-1 and 2-4 in mode 0: period
     * 1 is the last of window 0, the next window is 1, and the result is 2.
     */
    public final int getNextPeriodIndex(int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period, false).windowIndex;
        if (getWindow(windowIndex, window).lastPeriodIndex != periodIndex) {
            return periodIndex + 1;
        }
        int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
        if (nextWindowIndex == -1) {
            return -1;
        }
        return getWindow(nextWindowIndex, window).firstPeriodIndex;
    }

    // Repeat modes: 0 stops after the last window, 1 stays on the current one, 2 wraps around.
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Any other mode throws IllegalStateException. With three windows, index 2 is the last
        // one, so mode 0 returns -1 and mode 2 wraps to 0. shuffleModeEnabled is only passed on to
        // the first and last index methods.
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The base order runs from 0 to count minus 1 and ignores shuffleModeEnabled, so subclasses
     * override these two methods to define another order. Both return -1 on an empty timeline.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Mirrors getNextWindowIndex. Mode 0 gives -1 from the first window, mode 1 keeps the index,
     * and mode 2 wraps from the first window to the last, so index 0 of three windows gives 2.
     * Unknown modes throw.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        switch (repeatMode) {
            case 0:
                windowIndex = windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
                break;
            case 1:
                break;
            case 2:
                windowIndex = windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? getLastWindowIndex(shuffleModeEnabled) : windowIndex - 1;
                break;
            default:
                throw new IllegalStateException();
        }
        return windowIndex;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timeline)) {
            return false;
        }
        Timeline timeline = (Timeline) other;
        // A count mismatch ends the comparison before any holder is filled.
        if (timeline.getWindowCount() != getWindowCount() || timeline.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        // Separate holders are needed for each side because each getter overwrites the holder it
        // is given. Periods are fetched with setIds true so that id and uid are compared.
        Window2 window2 = new Window2();
        Period period = new Period();
        Window2 otherWindow = new Window2();
        Period otherPeriod = new Period();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window2).equals(timeline.getWindow(i, otherWindow))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            if (!getPeriod(i2, period, true).equals(timeline.getPeriod(i2, otherPeriod, true))) {
                return false;
            }
        }
        return true;
    }

    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }

    /**
     * An unknown uid yields index -1, which is passed straight to getPeriod; on EMPTY that call
     * throws IndexOutOfBoundsException.
     */
    public Period getPeriodByUid(Object periodUid, Period period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }

    public final Window2 getWindow(int windowIndex, Window2 window) {
        return getWindow(windowIndex, window, 0L);
    }

    /**
     * Seeds with 217 plus the window count, folds in each window's hash, then the period count and
     * each period's hash with ids set. These are the same parts that equals compares.
     */
    @Override
    public int hashCode() {
        Window2 window = new Window2();
        Period period = new Period();
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, window).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        return periodCount;
    }

    /**
     * Non-null form with no default-position projection. When both the given position and the
     * window default are unset, the null result throws NullPointerException.
     */
    public final Pair<Object, Long> getPeriodPosition(Window2 window, Period period, int windowIndex, long windowPositionUs) {
        Pair<Object, Long> periodPositionUs = getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L);
        Objects.requireNonNull(periodPositionUs);
        return periodPositionUs;
    }

    /**
     * Maps a window position to the uid of the period containing it and the offset inside that
     * period. An unset position falls back to the window default, and null is returned when that
     * is unset too. Example with periods starting at 0, 100 and 250 us and a position of 180: the
     * scan moves to the second period because 100 <= 180, stops because 250 > 180, and returns
     * that period's uid with 80.
     */
    @Nullable
    public final Pair<Object, Long> getPeriodPositionUs(Window2 window, Period period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        // windowIndex is checked against 0 and the window count before the window holder is
        // filled.
        Checks.checkIndex(windowIndex, 0, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        long positionUs = windowPositionUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = window.defaultPositionUs;
            if (positionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period);
        // The scan stops early on an exact start match or at the window's last period. A position
        // beyond the last period's start therefore resolves to the last period.
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != positionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period).positionInWindowUs > positionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // The scan read periods with setIds false, so the chosen one is fetched again to fill its
        // uid. A null uid then throws NullPointerException.
        getPeriod(periodIndex, period, true);
        long periodPositionUs = positionUs - period.positionInWindowUs;
        Object periodUid = period.uid;
        Objects.requireNonNull(periodUid);
        return Pair.create(periodUid, Long.valueOf(periodPositionUs));
    }
}
