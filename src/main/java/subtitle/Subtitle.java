package subtitle;

import java.util.List;

/** A representation of the content of a subtitle. */
public interface Subtitle {

  /**
   * Returns the index of the next event time in the subtitle for the specified time.
   *
   * @param timeUs The time in microseconds.
   * @return The index of the next event time.
   */
  int getNextEventTimeIndex(long timeUs);

  /**
   * Returns the number of event times in the subtitle.
   *
   * @return The number of event times.
   */
  int getEventTimeCount();

  /**
   * Returns the event time for the specified index.
   *
   * @param index The event time index.
   * @return The event time in microseconds for the specified index.
   */
  long getEventTime(int index);

  /**
   * Returns the cues for the specified time.
   *
   * @param timeUs The time in microseconds.
   * @return The cues for the specified time.
   */
  List<Cue> getCues(long timeUs);
}
