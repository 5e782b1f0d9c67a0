package subtitle;

import decoder.DecoderInputBuffer;

/** Holds input for a {@link SubtitleDecoder}. */
public class SubtitleInputBuffer extends DecoderInputBuffer {

  /**
   * Offset in microseconds handed to the output buffer along with the decoded subtitle.
   */
  public long startTimeUs;

  /**
   * startTimeUs is not set here, so it stays 0 until a caller assigns it.
   */
  public SubtitleInputBuffer() {
    super(1);
  }
}
