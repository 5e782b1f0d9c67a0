/*
 * Prepares files for upload to object storage. buildUploadFiles turns local paths into
 * OssUploadFile records with a hashed object key, MIME type, bucket and optional video size.
 * compressVideo then shrinks a record's file, videos through SiliCompressor and other non-video
 * media except type code 32 through Luban, and falls back to the original file. buildOssSignature
 * assembles the text of a PUT request to be signed, and createSharedFlow is a separate factory for
 * a coroutine shared flow.
 */
package app.upload;

import android.content.Context;

import com.meta.box.data.model.OssUploadFile;
import com.meta.box.ui.view.richeditor.model.VideoBean;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import com.luck.picture.lib.config.PictureMimeType;

import app.util2.FileUtils;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;

import kotlinx.coroutines.internal.Symbol;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class OssUploadHelper {
    public static final OssUploadHelper instance = new OssUploadHelper();
    public static final Symbol noValue = new Symbol("NO_VALUE");

    /**
     * Bits in mask replace arguments with defaults: bit 1 sets replay to 0 and bit 2 sets
     * extraBufferCapacity to 0. For example, createSharedFlow(5, 3, x, 1) builds with replay 0 and
     * capacity 3.
     */
    public static MutableSharedFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow bufferOverflow, int mask) {
        if ((mask & 1) != 0) {
            replay = 0;
        }
        if ((mask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((mask & 4) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        } else {
            bufferOverflow = null;
        }
        if ((replay >= 0 ? 1 : 0) == 0) {
            String message = "replay cannot be negative, but was ";
            throw new IllegalArgumentException((message + replay).toString());
        }
        if ((extraBufferCapacity >= 0 ? 1 : 0) == 0) {
            String message = "extraBufferCapacity cannot be negative, but was ";
            throw new IllegalArgumentException((message + extraBufferCapacity).toString());
        }
        // At least one of replay and extra capacity must be positive, or overflow must be SUSPEND,
        // otherwise the method throws. Replay 2 with extra 3 gives a buffer capacity of 5.
        if ((replay > 0 || extraBufferCapacity > 0 || bufferOverflow == BufferOverflow.SUSPEND ? 1 : 0) != 0) {
            int capacity = replay + extraBufferCapacity;
            // overflow of the sum means unlimited capacity
            if (capacity < 0) {
                // For example, replay Integer.MAX_VALUE plus extra 1 wraps to a negative sum and
                // is clamped here.
                capacity = Integer.MAX_VALUE;
            }
            return new SharedFlowImpl(replay, capacity, bufferOverflow);
        }
        String message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ";
        throw new IllegalArgumentException((message + bufferOverflow).toString());
    }

    /**
     * Joins the parts with newlines as PUT, an empty line, the content type, the date and
     * /bucket/key. Type image/png, date D, bucket b and key k give "PUT\n\nimage/png\nD\n/b/k".
     */
    public String buildOssSignature(String type, String date, String buckName, String key) {
        StringBuilder sb = new StringBuilder();
        sb.append("PUT");
        sb.append("\n");
        sb.append("\n");

        sb.append(type);
        sb.append("\n");

        sb.append(date);
        sb.append("\n");
        sb.append("/");
        sb.append(buckName);
        sb.append("/");
        sb.append(key);
        return sb.toString();
    }

    /**
     * Returns null when the path or key is blank or the file does not exist. Otherwise it returns
     * the file to upload, which is the original whenever compression is skipped, fails or does not
     * help.
     */
    public File compressVideo(Context context, OssUploadFile param) {
        boolean isEmpty = StringsKt.isBlank(param.getFilePath());
        boolean isEmpty2 = StringsKt.isBlank(param.getKey());
        if (isEmpty || isEmpty2) {
            return null;
        }
        boolean exists;
        try {
            exists = new File(param.getFilePath()).exists();
        } catch (Throwable e) {
            exists = false;
        }
        if (!exists) {
            return null;
        }
        boolean isVideo = false;
        MediaFile.MediaType mediaType = MediaFile.fromPath(param.getFilePath());
        // Only media type codes 21 through 26 take the video branch.
        if (mediaType != null && mediaType.code >= 21 && mediaType.code <= 26) {
            isVideo = true;
        }
        File file;
        if (isVideo) {
            timber.log.Timber.Forest.d("编辑器视频压缩前大小: %s", "" + new File(param.getFilePath()).length() / 1024);
            Integer originWidth = param.getOriginWidth();
            // Video compression needs a positive original width and height; without both, the
            // original file is returned uncompressed.
            if ((originWidth != null ? originWidth.intValue() : 0) > 0) {
                Integer originHeight = param.getOriginHeight();
                if ((originHeight != null ? originHeight.intValue() : 0) > 0) {
                    String recordDir = "/sdcard/ExampleRecorded/";
                    String compressPath;
                    // The lock serialises output name creation across callers. The 1 ms sleep
                    // inside it keeps the next caller from getting the same millisecond-based
                    // name.
                    synchronized (FileUtils.LOCK) {
                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        int second = calendar.get(Calendar.SECOND);
                        int millisecond = calendar.get(Calendar.MILLISECOND);
                        int shortYear = year - 2000;
                        File dir = new File(recordDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        String dirPath = !StringsKt.endsWith(recordDir, "/", false) ? recordDir + "/" : recordDir;
                        // file name is built from the current time down to the millisecond
                        String baseName = "" + shortYear + month + day + hour + minute + second + millisecond;
                        // ".mp4" already starts with a dot, so the name is the time digits
                        // followed by ".mp4".
                        String fileName = (!StringsKt.startsWith(".mp4", ".", false) ? baseName + "." : baseName) + ".mp4";
                        try {
                            Thread.sleep(1L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        compressPath = dirPath + fileName;
                        File compressFile = new File(compressPath);
                        try {
                            // Any stale file at the path is replaced by a fresh empty one before
                            // the compressor writes into it.
                            if (compressFile.exists()) {
                                FileUtils.delete(compressFile);
                            }
                            compressFile.createNewFile();
                        } catch (Throwable e) {
                            timber.log.Timber.Forest.e(e);
                        }
                    }
                    // The record keeps this compress path even when the original file ends up
                    // being returned below.
                    param.setCompressPath(compressPath);
                    String videoFilePath = param.getFilePath();
                    Integer originWidth2 = param.getOriginWidth();
                    int intValue = originWidth2.intValue();
                    Integer originHeight2 = param.getOriginHeight();
                    int intValue2 = originHeight2.intValue();
                    try {
                        com.iceteck.silicompressorr.SiliCompressor videoCompressor = com.iceteck.silicompressorr.SiliCompressor.with(context);
                        if (videoCompressor != null) {
                            // Passes the original width and height with 900000 as the bit rate
                            // argument; exceptions other than URISyntaxException propagate to the
                            // caller.
                            videoCompressor.compressVideo(videoFilePath, compressPath, intValue, intValue2, 900000);
                        }
                    } catch (URISyntaxException e2) {
                        e2.printStackTrace();
                    }
                    file = new File(compressPath);
                    // Output of 1024 bytes or less counts as failed, and output larger than the
                    // source counts as useless, so the original is used. A 5,000 KB source
                    // compressed to 6,000 KB is uploaded as is.
                    if (file.length() <= 1024 || file.length() > new File(param.getFilePath()).length()) {
                        file = new File(param.getFilePath());
                        timber.log.Timber.Forest.d("编辑器视频压缩太小了 %s", "七牛云上传后再次压缩变成0kb");
                    }
                    timber.log.Timber.Forest.d("编辑器视频压缩后 大小:%s", file.length() / 1024);
                    return file;
                }
            }
            file = new File(param.getFilePath());
        } else {
            MediaFile.MediaType mediaType2 = MediaFile.fromPath(param.getFilePath());
            // Media type code 32 is uploaded unchanged; other non-video files go through Luban.
            boolean keepOriginal = mediaType2 != null && mediaType2.code == 32;
            if (keepOriginal) {
                file = new File(param.getFilePath());
            } else {
                try {
                    top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(context);
                    String filePath = param.getFilePath();
                    builder.load(filePath);
                    // Only one path is loaded, so the first result is the compressed file; any
                    // exception falls back to the original.
                    file = (File) ((ArrayList) builder.get()).get(0);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    file = new File(param.getFilePath());
                }
            }
        }
        return file;
    }

    /**
     * Builds one record per path, in input order. When map is given, it maps a path to a list
     * whose first VideoBean supplies width and height; otherwise both stay null. A null bucket
     * falls back to a built-in bucket name.
     */
    public List<OssUploadFile> buildUploadFiles(List<String> urls, String bucket, String uuid, HashMap map) {
        String md5;
        ArrayList<VideoBean> list;
        VideoBean videoBean;
        ArrayList<VideoBean> list2;
        VideoBean videoBean2;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(urls, 10));
        for (String filePath : urls) {
            String bucketName = bucket == null ? "metaapp-user" : bucket;
            boolean isImage = PictureMimeType.isImage(filePath);
            timber.log.Timber.Forest.d("getUploadFile %s", filePath);
            // Hashing the current time with the path makes keys differ between calls for the same
            // file, unless two calls land in the same millisecond.
            String inStr = System.currentTimeMillis() + filePath;

            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(inStr.getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder(digest.length * 2);
                int length = digest.length;
                for (int i2 = 0; i2 < length; i2++) {
                    byte b2 = digest[i2];

                    // Each byte becomes two lowercase hex digits, high nibble first. Masking with
                    // 15 strips the sign extension, so byte -81 (0xAF) gives 10 then 15, which is
                    // "af".
                    sb.append("0123456789abcdef".charAt((b2 >>> 4) & 15));

                    sb.append("0123456789abcdef".charAt(b2 & 15));
                }
                md5 = sb.toString();
            } catch (Exception e) {
                md5 = null;
            }
            StringBuilder sb3 = new StringBuilder();
            MediaFile.MediaType mediaType = MediaFile.fromPath(filePath);
            if (isImage) {
                sb3.append("upload/image/" + uuid + "/" + md5 + PictureMimeType.getExtension(filePath));
                // An unknown type still yields a MIME type: code 31 with image/jpeg for images.
                if (mediaType == null) {
                    mediaType = new MediaFile.MediaType(31, "image/jpeg");
                }
            } else {
                int dotIndex = filePath.lastIndexOf(".");
                // The suffix is taken from the last dot when that dot is not at index 0, so
                // "clip.mov" gives ".mov", and a path with no dot gets ".mp4".
                String substring = dotIndex > 0 ? filePath.substring(dotIndex) : ".mp4";
                sb3.append("upload/video/" + uuid + "/" + md5 + substring);
                // An unknown non-image type falls back to code 21 with video/mp4.
                if (mediaType == null) {
                    mediaType = new MediaFile.MediaType(21, "video/mp4");
                }
            }
            String sb4 = sb3.toString();
            String str = mediaType.mimeType;
            arrayList.add(new OssUploadFile(filePath, sb4, str, bucketName, (map == null || (list = (ArrayList) map.get(filePath)) == null || (videoBean = list.get(0)) == null) ? null : videoBean.getWidth(), (map == null || (list2 = (ArrayList) map.get(filePath)) == null || (videoBean2 = list2.get(0)) == null) ? null : videoBean2.getHeight(), null));
        }
        return arrayList;
    }
}
