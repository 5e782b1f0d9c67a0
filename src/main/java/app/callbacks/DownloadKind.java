package app.callbacks;

import android.net.Uri;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.OnProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;
import com.meta.p4n.a3.p4n_c2e_s4w.serial.MySer;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import media.MediaFactory;
import mediaformat.FormatExtractor;

import java.util.Map;

/**
 * One object serves several callback interfaces. Only from() reads kind; every other method
 * ignores it, so all the constants behave the same everywhere else.
 */
public final class DownloadKind implements ExtractorsFactory, MediaFactory, OnProgress, IDownloadProgress, IDownloadZipPriority, MySer.SerField.ToTargetType {

    public static final DownloadKind KIND_1 = new DownloadKind(1);
    public static final DownloadKind KIND_2 = new DownloadKind(2);
    public static final DownloadKind KIND_4 = new DownloadKind(4);
    public static final DownloadKind KIND_5 = new DownloadKind(5);
    public static final DownloadKind KIND_6 = new DownloadKind(6);
    public static final DownloadKind KIND_7 = new DownloadKind(7);
    public static final DownloadKind KIND_8 = new DownloadKind(8);
    public final int kind;

    public DownloadKind(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new array and a new extractor, so no two callers share extractor state.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new FormatExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public Object from(byte[] source) {
        // Only kind 7 decodes the bytes as a byte. Every other kind, including values with no
        // constant, decodes them as a short.
        switch (this.kind) {
            case 7:
                return MySer.SerField.toByte(source);
            default:
                return MySer.SerField.toShort(source);
        }
    }

    @Override
    public int get(String id) {
        return DownloadZipTaskBuilder.getChunkPriority(id);
    }

    @Override
    public void on(float progress) {
        FileUtil.handleProgress(progress);
    }

    @Override
    public void on(long resourceId, long value) {
        DownloadTaskBuilder.notifyProgressSample(resourceId, value);
    }
}
