package subtitle;

import decoder.Decoder;

/** Decodes subtitle. */
public interface SubtitleDecoder
    extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {

  /**
   * Alerts the decoder to update its playback position.
   *
   * @param positionUs The decoder's new playback position, in microseconds.
   */
  void setPositionUs(long positionUs);
}
