package app.callbacks;

import android.net.Uri;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FilePairFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.serial.MySer;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import streamformat.StreamExtractor;

import java.io.File;
import java.util.Map;

/**
 * These constants hold no state and behave identically; they differ only by identity. from()
 * always decodes the bytes as a long.
 */
public final class FileKind implements ExtractorsFactory, FilePairFilter, IDownloadFirstProgress, IDownloadZipChunkComplete, MySer.SerField.ToTargetType {
    public static final FileKind KIND_1 = new FileKind();
    public static final FileKind KIND_2 = new FileKind();
    public static final FileKind KIND_3 = new FileKind();
    public static final FileKind KIND_4 = new FileKind();
    public static final FileKind KIND_5 = new FileKind();

    public Extractor[] createExtractors() {
        // Each call returns a new extractor built with 0, so extractor state is never shared.
        return new Extractor[]{new StreamExtractor(0)};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public Object from(byte[] source) {
        return MySer.SerField.toLong(source);
    }

    @Override
    public boolean is(File file, File leftEntity) {
        return FileUtil.matchPair(file, leftEntity);
    }

    /**
     * The one-argument on() forwards a size change. The three-argument overload below forwards a
     * chunk completion, so the parameter list alone selects the behaviour.
     */
    @Override
    public void on(long value) {
        DownloadTaskBuilder.notifySizeChange(value);
    }

    @Override
    public void on(String version, long value, long slotId) {
        DownloadZipTaskBuilder.onChunkComplete(version, value, slotId);
    }
}
