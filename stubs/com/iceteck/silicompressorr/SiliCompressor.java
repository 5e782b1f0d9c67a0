// Stand-in for SiliCompressor (com.iceteck.silicompressorr), the video compressor, which is not on Maven
// Central and needs the device's video codecs: no encoder runs here, so compressVideo writes nothing and
// returns the destination it was given; callers keep the original video.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.net.URISyntaxException;

public final class SiliCompressor {
    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destination, int outWidth, int outHeight, int bitrate) throws URISyntaxException {
        return destination;
    }
}
