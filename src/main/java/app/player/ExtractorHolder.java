/*
 * Picks and initializes the extractor for a stream on first use and keeps it for later loads,
 * while giving each load a fresh input at that load's offset. With one candidate from the factory,
 * that candidate is taken without sniffing. Otherwise each candidate sniffs the input in turn and
 * the first match wins. If none match, it throws UnrecognizedInputException naming every
 * candidate.
 */
package app.player;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.adconfig.Assertions;
import app.adconfig.Util;
import app.extractor.DefaultExtractorInput;
import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.ExtractorsFactory;
import app.text.StringLength;
import app.upstream.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtractorHolder implements MediaSourceMarker {
    @Nullable
    public Extractor extractor;
    @Nullable
    public ExtractorInput input;
    public final ExtractorsFactory extractorsFactory;

    public ExtractorHolder(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
        return;
    }

    /**
     * Returns -1 until initExtractor has created an input.
     */
    public long getPosition() {
        long position;
        if (this.input != null) {
            position = this.input.getPosition();
        } else {
            position = -1;
        }
        return position;
    }

    public void initExtractor(DataReader dataReader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        var extractorInput = new DefaultExtractorInput(dataReader, position, length);
        this.input = extractorInput;
        // After the first call the chosen extractor is reused and only the input is replaced.
        if (this.extractor != null) {
            return;
        }
        var extractors = this.extractorsFactory.createExtractors(uri, responseHeaders);
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            for (Extractor candidate : extractors) {
                try {
                    if (candidate.sniff(extractorInput)) {
                        this.extractor = candidate;
                        break;
                    }
                } catch (EOFException ignored) {
                    // Running out of input while sniffing only means this extractor does not match.
                } finally {
                    // Sniffing may only peek, so the read position must still equal the start
                    // offset unless a match was found; the peek position is then rewound so the
                    // next candidate sniffs from the same start.
                    Assertions.checkState(this.extractor != null || extractorInput.position == position);
                    extractorInput.peekPosition = 0;
                }
            }
            if (this.extractor == null) {
                int sdkVersion = Util.sdkVersion;
                StringBuilder builder = new StringBuilder();
                // Joins the candidates' simple class names with ", ", so two candidates named A
                // and B give "A, B".
                for (int i = 0; i < extractors.length; i++) {
                    builder.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        builder.append(", ");
                    }
                }
                String names = builder.toString();
                // Used only as the builder's initial capacity; the message text does not depend on
                // it.
                int capacity = StringLength.plus(names, 58);
                String s1 = new StringBuilder(capacity).append("None of the available extractors (").append(names)
                        .append(") could read the stream.").toString();
                Objects.requireNonNull(uri);
                throw new UnrecognizedInputException(s1, uri);
            }
        }
        this.extractor.init(output);
    }
}
