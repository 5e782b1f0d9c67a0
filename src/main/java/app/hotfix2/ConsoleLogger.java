/*
 * Writes log lines to the standard streams: error goes to System.err, while info and elapsed go to
 * System.out. Each line passes through print, which prefixes the tag and the current time. elapsed
 * reports the time since a start stamp in the largest fitting unit, up to days.
 */
package app.hotfix2;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ConsoleLogger extends BaseLogger {
    public ConsoleLogger(String tag) {
        super(tag);
    }

    @Override
    public void error(Object... msg) {
        PrintStream out = System.err;
        print(out, LoaderUtilsKt.joinWithSpace(msg));
    }

    @Override
    public void elapsed(long start, Object... msg) {
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        // The unit steps up at 1000 ms, 60 s, 60 min and 24 h. For example, 90,000 ms gives "1.50
        // min" and 172,800,000 ms gives "2.00 day". String.format uses the default locale, so the
        // decimal separator can vary.
        long ms = System.currentTimeMillis() - start;
        double millis = ms;
        String formatted;
        if (millis < 1000.0) {
            formatted = String.format("%d ms", ms);
        } else {
            double seconds = millis / 1000;
            if (seconds < 60.0) {
                formatted = String.format("%.2f sec", seconds);
            } else {
                double sixty = 60;
                double minutes = seconds / sixty;
                if (minutes < 60.0) {
                    formatted = String.format("%.2f min", minutes);
                } else {
                    double hours = minutes / sixty;
                    formatted = hours < 24.0
                            ? String.format("%.2f hour", Double.valueOf(hours))
                            : String.format("%.2f day", Double.valueOf(hours / 24));
                }
            }
        }
        builder.append(formatted);
        builder.append(']');
        LoaderUtilsKt.joinInto(builder, ' ', msg);
        print(out, builder);
    }

    @Override
    public void info(Object... msg) {
        PrintStream out = System.out;
        print(out, LoaderUtilsKt.joinWithSpace(msg));
    }

    public final void print(PrintStream out, Object message) {
        StringBuilder sb = new StringBuilder();
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. The message is appended through its own toString.
        out.println(
                sb.append('<').append(this.tag).append(" | ")
                        .append(new SimpleDateFormat("", Locale.ENGLISH)
                                .format(System.currentTimeMillis()))
                        .append("> ")
                        .toString() + message
        );
    }
}
