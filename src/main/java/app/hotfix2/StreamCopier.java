/*
 * Copies an InputStream into a fixed OutputStream through a caller-supplied buffer. It is a
 * Function1 so that StreamPipe can pass it to LoaderUtilsKt.useIf. The output is neither flushed
 * nor closed here.
 */
package app.hotfix2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StreamCopier extends Lambda implements Function1 {
    public final byte[] $buffer;
    public final OutputStream $output;

    @Override
    public Object invoke(Object target) {
        try {
            copy((InputStream) target);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Lets an IOException from copy pass through invoke unwrapped, since Function1.invoke declares
     * no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
        throw (T) x;
    }

    public StreamCopier(OutputStream output, byte[] buffer) {
        super(1);
        this.$output = output;
        this.$buffer = buffer;
    }

    public final void copy(InputStream input) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        OutputStream outputStream = this.$output;
        byte[] buffer = this.$buffer;
        ExecutorService executor = LoaderUtilsKt.executor;
        while (true) {
            // Each read fills up to the buffer's length; only the bytes actually read are written,
            // and the loop ends when read returns -1.
            int count = input.read(buffer);
            if (count == -1) {
                return;
            } else {
                outputStream.write(buffer, 0, count);
            }
        }
    }
}
