/*
 * Holds a bounds Rect and three int arrays, null until assigned, plus a helper that fills an int
 * array from a ByteBuffer.
 */
package app.util4;

import android.graphics.Rect;

import java.nio.ByteBuffer;

public class ImageHolder {

  public final Rect bounds;

  public int[] indexes;
  public int[] xCoords;
  public int[] yCoords;
  public ImageHolder() {
    bounds = new Rect();
  }



  /** Fills dst with ints read from src. */
  public static void readInts(int[] dst, ByteBuffer src) {
    // Reads dst.length ints in the buffer's byte order, advancing its position; too few remaining
    // bytes throw BufferUnderflowException.
    int length = dst.length;
    for (int i = 0; i < length; i++) {
      dst[i] = src.getInt();
    }
  }
  
}
