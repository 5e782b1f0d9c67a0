package subtitle;

import java.util.List;

public interface SubtitleCuesListener {

  /**
   * Called when there is a change in the {@link Cue}s.
   *
   * @param cues The {@link Cue}s.
   */
  void onCues(List<Cue> cues);
}
