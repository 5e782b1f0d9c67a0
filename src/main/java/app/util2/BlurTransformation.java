/*
 * Glide bitmap transformation that shrinks the source, runs a stack blur of the stored radius over
 * the red, green and blue channels, and returns the result in a bitmap taken from the pool. The
 * blur is a horizontal pass into separate channel arrays, then a vertical pass back into the pixel
 * array, each sliding a triangular-weight window so every pixel costs the same work whatever the
 * radius. equals and updateDiskCacheKey depend only on the radius and hashCode is a constant, so
 * instances with the same radius share cache entries.
 */
package app.util2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.math.MathKt;

public final class BlurTransformation extends BitmapTransformation {
    /**
     * 变换
     */
    @Override
    public Bitmap transform(BitmapPool pool1, Bitmap bitmap, int w, int h) {
        // 先缩小到目标尺寸的四分之一再模糊
        float scale = 1.0F / Math.max((float) bitmap.getWidth() / w, (float) bitmap.getHeight() / h) / 4;
        // Scales by a quarter of the factor that fits the source into the target box. Example: a
        // 1000x500 source for a 200x200 target has ratios 5 and 2.5, so scale is 1/5/4 = 0.05 and
        // the blur runs on 50x25; each side stays at least 1 pixel.
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, MathKt.roundToInt(bitmap.getWidth() * scale)), Math.max(1, MathKt.roundToInt(bitmap.getHeight() * scale)), false);
        // The pooled bitmap gets the scaled size and the source's config; every pixel is
        // overwritten by setPixels below, so leftover pool contents do not matter.
        Bitmap blurred = pool1.get(bitmapCreateScaledBitmap.getWidth(), bitmapCreateScaledBitmap.getHeight(), bitmap.getConfig());
        int radius = this.radius;
        if (radius >= 1) {
            int width = bitmapCreateScaledBitmap.getWidth();
            int height = bitmapCreateScaledBitmap.getHeight();
            int size = width * height;
            int[] pixels = new int[size];
            bitmapCreateScaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int maxX = width - 1;
            int maxY = height - 1;
            // div is the window width 2r+1; halfDiv is r+1, and divSum = (r+1)^2 equals the sum of
            // the weights r+1-|i|, e.g. 1+2+3+2+1 = 9 for r = 2.
            int div = radius + radius + 1;
            int[] reds = new int[size];
            int[] greens = new int[size];
            int[] blues = new int[size];
            int[] offsets = new int[Math.max(width, height)];
            int halfDiv = div + 1 >> 1;
            int divSum = halfDiv * halfDiv;
            int tableSize = divSum * 256;
            // Lookup table replacing division: a weighted sum of 8-bit values is at most
            // 255*divSum, below tableSize, and divTable[sum] is the averaged channel value. For
            // radius 80 it holds 6561*256 = 1,679,616 ints.
            int[] divTable = new int[tableSize];
            for (int i = 0; i < tableSize; i++) {
                divTable[i] = i / divSum;
            }
            // Ring buffer of the div samples now in the window, one RGB triple per slot;
            // stackPointer marks the centre sample.
            int[][] stack = new int[div][3];
            int r1 = radius + 1;
            int index = 0;
            int rowStart = 0;
            // 水平方向
            for (int y = 0; y < height; y++) {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;
                // Primes the window for x = 0, repeating edge pixels for offsets outside the row.
                // The out sums gather the centre and left half, the in sums the right half; these
                // are what the weighted sum loses and gains as the window slides.
                for (int i = -radius; i <= radius; i++) {
                    int pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index];
                    int[] entry = stack[i + radius];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = r1 - Math.abs(i);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    if (i > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                }
                int stackPointer = radius;
                for (int x = 0; x < width; x++) {
                    reds[index] = divTable[redSum];
                    greens[index] = divTable[greenSum];
                    blues[index] = divTable[blueSum];
                    // Slide step: drop the out sums from the weighted sum, evict the oldest slot
                    // from them, refill that slot with the pixel at x+r+1 clamped to the last
                    // column, add it to the in sums and the weighted sum, then move the new centre
                    // from the in sums to the out sums.
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // Column offsets are the same on every row, so they are filled on the first
                    // row only and reused.
                    if (y == 0) {
                        offsets[x] = Math.min(x + radius + 1, maxX);
                    }
                    int pixel = pixels[rowStart + offsets[x]];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer = (stackPointer + 1) % div;
                    entry = stack[stackPointer];
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                    redInSum -= entry[0];
                    greenInSum -= entry[1];
                    blueInSum -= entry[2];
                    index++;
                }
                rowStart += width;
            }
            // 垂直方向
            for (int x = 0; x < width; x++) {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOutSum = 0;
                int greenOutSum = 0;
                int blueOutSum = 0;
                int redInSum = 0;
                int greenInSum = 0;
                int blueInSum = 0;
                // Primes the vertical window on the horizontal results: rowOffset starts r rows
                // above the top and is clamped to 0, and it stops advancing at row maxY, so rows
                // past the bottom repeat the last row.
                int rowOffset = -radius * width;
                for (int i = -radius; i <= radius; i++) {
                    int position = Math.max(0, rowOffset) + x;
                    int[] entry = stack[i + radius];
                    entry[0] = reds[position];
                    entry[1] = greens[position];
                    entry[2] = blues[position];
                    int weight = r1 - Math.abs(i);
                    redSum += reds[position] * weight;
                    greenSum += greens[position] * weight;
                    blueSum += blues[position] * weight;
                    if (i > 0) {
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                    } else {
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                    }
                    if (i < maxY) {
                        rowOffset += width;
                    }
                }
                int target = x;
                int stackPointer = radius;
                for (int y = 0; y < height; y++) {
                    // 保留原有的 alpha 通道
                    pixels[target] = pixels[target] & 0xff000000 | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                    redSum -= redOutSum;
                    greenSum -= greenOutSum;
                    blueSum -= blueOutSum;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    redOutSum -= entry[0];
                    greenOutSum -= entry[1];
                    blueOutSum -= entry[2];
                    // Row offsets overwrite the column offsets in the shared array, which the
                    // horizontal pass no longer needs; they are filled on the first column only.
                    if (x == 0) {
                        offsets[y] = Math.min(y + r1, maxY) * width;
                    }
                    int position = offsets[y] + x;
                    entry[0] = reds[position];
                    entry[1] = greens[position];
                    entry[2] = blues[position];
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                    redSum += redInSum;
                    greenSum += greenInSum;
                    blueSum += blueInSum;
                    stackPointer = (stackPointer + 1) % div;
                    entry = stack[stackPointer];
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                    redInSum -= entry[0];
                    greenInSum -= entry[1];
                    blueInSum -= entry[2];
                    target += width;
                }
            }
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        } else {
            // A radius below 1 skips the blur and only copies the downscaled pixels.
            int width = bitmapCreateScaledBitmap.getWidth();
            int height = bitmapCreateScaledBitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmapCreateScaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        // The intermediate scaled bitmap goes back to the pool, but not when createScaledBitmap
        // returned the caller's own input, which this method does not own.
        if (bitmapCreateScaledBitmap != bitmap) {
            pool1.put(bitmapCreateScaledBitmap);
        }
        return blurred;
    }

    public final int radius;

    public BlurTransformation() {
        this(0, 1);
    }

    public BlurTransformation(int radius, int flags) {
        // Bit 1 of flags forces radius 80 and ignores the argument, which the no-argument
        // constructor relies on. Example: (25, 0) gives 25, (25, 1) gives 80.
        this.radius = (flags & 1) != 0 ? 80 : radius;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlurTransformation && radius == ((BlurTransformation)obj).radius;
    }

    public static final byte[] KEY_BYTES;

    static {
        // Fixed identifier bytes, encoded in Glide's key charset, that start every disk cache key
        // of this class.
        Charset charset = Key.CHARSET;
        String string = "com.meta.box.util.BlurTransformation";
        byte[] bytes = string.getBytes(charset);
        KEY_BYTES = bytes;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(KEY_BYTES);
        // Appends the radius as 4 big-endian bytes, so different radii give different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances, which share a radius, hashing alike as equals
        // requires.
        return -1970131939;
    }
}
