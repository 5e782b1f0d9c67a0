/*
 * Lazy initializer that reports whether the host APK named by HotfixConfig contains a marker asset
 * entry.
 */
package app.inflate;

import java.io.IOException;
import java.util.zip.ZipFile;

import app.hotfix2.HotfixConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoTestCheck extends Lambda implements Function0 {

    public static final AutoTestCheck INSTANCE = new AutoTestCheck();

    @Override
    public Object invoke() {
        // Auto-test builds carry this marker entry
        try (ZipFile zip = new ZipFile(HotfixConfig.getHost())) {
            // try-with-resources closes the zip on every path. An IOException is rethrown
            // unchecked, so an unreadable file throws instead of yielding false.
            return zip.getEntry("assets/auto_test.tag") != null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public AutoTestCheck() {
        super(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape from invoke without being declared.
        throw (T) thrown;
    }
}
