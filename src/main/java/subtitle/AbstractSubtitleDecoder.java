/*
 * Adapts a byte-array subtitle parser to the buffered decoder loop. Subclasses implement
 * decodeSubtitle, and decode passes each input buffer's bytes to it, then stores the resulting
 * Subtitle and its timing in the output buffer. Parse failures are returned rather than thrown.
 */
package subtitle;

import androidx.annotation.Nullable;

import decoder.DecoderInputBuffer;
import decoder.SimpleDecoder;
import util.Assertions;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A base class for {@link SubtitleDecoder} implementations.
 */
public abstract class AbstractSubtitleDecoder  extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException>
    implements SubtitleDecoder {

  /**
   * @param name The name of the decoder.
   */
  public AbstractSubtitleDecoder(String name) {
    super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    // Every input slot must still be free at this point, so the loop below can give each one at
    // least 1024 bytes of space.
    Assertions.checkState(availableInputBufferCount == availableInputBuffers.length);
    for (DecoderInputBuffer inputBuffer : availableInputBuffers) {
      inputBuffer.ensureSpaceForWrite(1024);
    }
  }

  public abstract Subtitle decodeSubtitle(byte[] data, int size, boolean reset)
      throws SubtitleDecoderException;

  @Override
  @Nullable
  public SubtitleDecoderException decode(
      SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer inputData = inputBuffer.data;
      Objects.requireNonNull(inputData);
      // Only bytes up to limit are passed, since the backing array may be larger than the data
      // written into it.
      Subtitle subtitle = decodeSubtitle(inputData.array(), inputData.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.startTimeUs);
      // Clear the highest flag bit of the output buffer.
      outputBuffer.flags &= 0x7fffffff;
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }

  @Override
  public void setPositionUs(long positionUs) {
    // Do nothing.
  }
}
