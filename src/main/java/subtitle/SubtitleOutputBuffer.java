package subtitle;

import androidx.annotation.Nullable;

import decoder.OutputBuffer;

import java.util.List;
import java.util.Objects;

/**
 * Output buffer for {@link SubtitleDecoder}. Buffer is also a {@link Subtitle}.
 */
public abstract class SubtitleOutputBuffer extends OutputBuffer implements Subtitle {
  @Nullable
  public Subtitle subtitle;
  public long subtitleOffsetUs;

  /**
   * Only flags and subtitle are reset. timeUs and subtitleOffsetUs keep stale values until
   * setContent runs again.
   */
  public void clear() {
    flags = 0;
    subtitle = null;
  }

  /**
   * Sets the {@code Subtitle} content and timing information of {@code this} buffer.
   *
   * @param timeUs The time of the start of the subtitle event.
   * @param subtitle The subtitle this buffer will hold.
   * @param subtitleOffsetUs The offset subtracted from query times, or {@link
   *     Long#MAX_VALUE} to use {@code timeUs} instead.
   */
  public void setContent(long timeUs, Subtitle subtitle, long subtitleOffsetUs) {
    this.timeUs = timeUs;
    this.subtitle = subtitle;
    // Example: timeUs 5,000,000 with offset Long.MAX_VALUE stores 5,000,000, making queries
    // relative to the event's own start.
    this.subtitleOffsetUs = subtitleOffsetUs == Long.MAX_VALUE ? timeUs : subtitleOffsetUs;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Throws if called before setContent or after clear, since subtitle is then null.
    Objects.requireNonNull(subtitle);
    // Query times move into the subtitle's timeline. With offset 2,000,000, query 2,500,000
    // becomes 500,000.
    return subtitle.getNextEventTimeIndex(timeUs - subtitleOffsetUs);
  }

  @Override
  public int getEventTimeCount() {
    Objects.requireNonNull(subtitle);
    return subtitle.getEventTimeCount();
  }

  @Override
  public long getEventTime(int index) {
    Objects.requireNonNull(subtitle);
    // The inverse shift: event time 500,000 is reported as 2,500,000 with offset 2,000,000.
    return subtitle.getEventTime(index)  + subtitleOffsetUs;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    Objects.requireNonNull(subtitle);
    return subtitle.getCues(timeUs - subtitleOffsetUs);
  }
}
