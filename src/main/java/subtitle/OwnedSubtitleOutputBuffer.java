package subtitle;

import decoder.OutputBuffer;

/** A {@link SubtitleOutputBuffer} whose release is controlled by an associated owner. */
public final class OwnedSubtitleOutputBuffer extends SubtitleOutputBuffer {

  public final OutputBuffer.Owner<SubtitleOutputBuffer> owner;

  public OwnedSubtitleOutputBuffer(OutputBuffer.Owner<SubtitleOutputBuffer> owner) {
    this.owner = owner;
  }

  @Override
  public final void release() {
    // The owner gets the buffer back instead of it being cleared here, so reuse stays under the
    // owner's control.
    owner.releaseOutputBuffer(this);
  }
}
