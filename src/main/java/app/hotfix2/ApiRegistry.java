/*
 * Reads a JSON manifest from a plugin archive and schedules the static, no-argument methods it
 * names that carry the @Initialize annotation. The constructor opens the manifest entry and hands
 * the parsed object to registerInitializers. That method resolves each class and method by
 * reflection and wraps each match in an InitTask, which it runs through LoaderUtilsKt.runInProcess
 * for the annotation's process. invokeMethod is the common call point for those tasks.
 */
package app.hotfix2;

import com.meta.p4n.tags.Initialize;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util4.GlUtil;

import timber.log.Timber;


public final class ApiRegistry {

    /**
     * Expects each key to be a fully qualified class name mapping to an array of method names,
     * such as {"a.B": ["init"]}. An unknown class name throws out of the loop, and entries handled
     * before it stay scheduled.
     */
    public final void registerInitializers(JSONObject json) throws ClassNotFoundException, NoSuchMethodException, JSONException {
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String className = (String) keys.next();
            JSONArray jsonArray = json.getJSONArray(className);
            Timber.Forest.i("%s", jsonArray);
            int length = jsonArray.length();

            for (int i = 0; i < length; ++i) {
                String methodName = jsonArray.getString(i);
                Class cls = Class.forName(className);
                Method method = null;

                try {
                    method = cls.getDeclaredMethod(methodName);
                } catch (Throwable throwable) {
                    ExecutorService executor = LoaderUtilsKt.executor;
                    // In debug builds a missing method aborts registration; otherwise it is logged
                    // and the next name is tried.
                    if (HotfixConfig.isDebug) throw throwable;
                    throwable.printStackTrace();
                    continue;
                }

                Method finalMethod = method;

                Initialize annotation = method.getAnnotation(Initialize.class);
                // Methods lacking @Initialize are skipped here, and instance methods are skipped
                // below, because invokeMethod calls with a null receiver.
                if (annotation == null) continue;

                if (Modifier.isStatic(finalMethod.getModifiers())) {
                    // setAccessible lets private initializers be called reflectively.
                    finalMethod.setAccessible(true);
                    LoaderUtilsKt.runInProcess(
                            annotation.process(),
                            new InitTask(annotation, cls, finalMethod, this)
                    );
                }
            }
        }
    }

    /**
     * Calls the static method and prints any failure instead of rethrowing it, so one failing
     * initializer doesn't break the task that ran it.
     */
    public static final void invokeMethod(
            ApiRegistry registry,
            Method method
    ) {
        try {
            method.invoke(null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public ApiRegistry(ZipFile file) throws IOException {
        ZipEntry entry = file.getEntry("assets/api/i8e");
        InputStream input = file.getInputStream(entry);
        {
            InputStream itIn = input;

            try {
                String json = LoaderUtilsKt.readString(itIn, false);
                registerInitializers(new JSONObject(json));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                GlUtil.closeQuietly(input, null);
            }
        }
    }
}
