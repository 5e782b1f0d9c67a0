/*
 * A Function1 on OutputStream that passes the stored input to LoaderUtilsKt.useIf with
 * closeStreams as its flag, together with a StreamCopier that copies the input into that output
 * through the stored buffer.
 */
package app.hotfix2;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StreamPipe extends Lambda implements Function1 {
    public final InputStream $input;
    public final boolean $closeStreams;
    public final byte[] $buffer;

    public StreamPipe(InputStream input, boolean closeStreams, byte[] buffer) {
        super(1);
        this.$input = input;
        this.$closeStreams = closeStreams;
        this.$buffer = buffer;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((OutputStream) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(OutputStream output) {
        Intrinsics.checkNotNullParameter(output, "output");
        LoaderUtilsKt.useIf(this.$input, this.$closeStreams, new StreamCopier(output, this.$buffer));
    }
}
