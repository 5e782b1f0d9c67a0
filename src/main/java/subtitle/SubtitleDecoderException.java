/*
 * Signals a subtitle decoding error, built from a message, a cause, or both, each passed unchanged
 * to DecoderException.
 */
package subtitle;

import androidx.annotation.Nullable;

import decoder.DecoderException;

/** Thrown when a {@link SubtitleDecoder} error occurs. */
public class SubtitleDecoderException extends DecoderException {

  public SubtitleDecoderException(String message) {
    super(message);
  }

  public SubtitleDecoderException(@Nullable Throwable cause) {
    super(cause);
  }

  public SubtitleDecoderException(String message, @Nullable Throwable cause) {
    super(message, cause);
  }
}
