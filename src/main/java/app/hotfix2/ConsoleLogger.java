package app.hotfix2;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import logging.BaseLogger;

public final class ConsoleLogger extends BaseLogger {
    public ConsoleLogger(String tag) {
        super(tag);
    }

    @Override
    public void error(Object... msg) {
        PrintStream out = System.err;
        print(out, HotfixUtils.joinWithSpace(msg));
    }

    @Override
    public void elapsed(long start, Object... msg) {
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        builder.append("");
        long ms = System.currentTimeMillis() - start;
        double millis = ms;
        String formatted;
        if (millis < 1000.0) {
            formatted = androidx.camera.core.impl.utils.a.c(new Object[]{ms}, 1, "", "format(format, *args)");
        } else {
            double seconds = millis / 1000;
            if (seconds < 60.0) {
                formatted = androidx.camera.core.impl.utils.a.c(new Object[]{seconds}, 1, "%.2f sec",
                        "format(format, *args)");
            } else {
                double sixty = 60;
                double minutes = seconds / sixty;
                if (minutes < 60.0) {
                    formatted = androidx.camera.core.impl.utils.a.c(new Object[]{minutes}, 1, "%.2f min",
                            "format(format, *args)");
                } else {
                    double hours = minutes / sixty;
                    formatted = hours < 24.0
                            ? androidx.camera.core.impl.utils.a.c(new Object[]{Double.valueOf(hours)}, 1, "%.2f hour",
                            "format(format, *args)")
                            : androidx.camera.core.impl.utils.a.c(new Object[]{Double.valueOf(hours / 24)}, 1,
                            "%.2f day", "format(format, *args)");
                }
            }
        }
        builder.append(formatted);
        builder.append(']');
        HotfixUtils.joinWith(builder, ' ', msg);
        print(out, builder);
    }

    @Override
    public void info(Object... msg) {
        PrintStream out = System.out;
        print(out, HotfixUtils.joinWithSpace(msg));
    }

    public final void print(PrintStream out, Object message) {
        StringBuilder sb = new StringBuilder();
        out.println(
                sb.append('<').append(this.tag).append(" | ")
                        .append(new SimpleDateFormat("", Locale.ENGLISH)
                                .format(System.currentTimeMillis()))
                        .append("> ")
                        .toString() + message
        );
    }
}
