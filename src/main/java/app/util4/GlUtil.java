/*
 * Stateless static helpers. createProgram compiles both shaders through compileShader, links them
 * and drains pending errors with checkGlError. Other helpers cover direct float buffers, display
 * metrics, dp conversion, toasts, ASCII-only case conversion and small collection, hashing, JSON
 * and calendar tasks. GL methods need a current OpenGL ES context on the calling thread.
 */
package app.util4;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import app.ui.handlers.CommonUtils;
import org.koin.core.module.Module;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

public class GlUtil {

    private static final String TAG = "GlUtil";

    /**
     * A compile failure is only logged, together with the source; the shader is still attached.
     */
    public static void compileShader(int shaderType, String source, int program) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] shaderCompiled = new int[]{0};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, shaderCompiled, 0);
        if (shaderCompiled[0] != 1) {
            String errorDetail = GLES20.glGetShaderInfoLog(shader);
            Log.e(TAG, errorDetail + ", source: " + source);
        }
        GLES20.glAttachShader(program, shader);
        // Deleting right after attaching only flags the shader; OpenGL frees it once it is
        // detached or its program is deleted, so the program can still link it.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /**
     * Returns the program id even when linking fails, so a failure shows only in the log.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        checkGlError();
        compileShader(GLES20.GL_VERTEX_SHADER, vertexSource, program);
        compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource, program);
        GLES20.glLinkProgram(program);
        int[] programLinked = new int[]{0};
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, programLinked, 0);
        if (programLinked[0] != 1) {
            String errorDetail = GLES20.glGetProgramInfoLog(program);
            Log.e(TAG, "Unable to link shader program: \n" + errorDetail);
        }
        checkGlError();
        return program;
    }

    public static void checkGlError() {
        int error;
        // glGetError returns one recorded flag per call, so the loop repeats until GL_NO_ERROR to
        // clear and log every pending error.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, "glError " + GLU.gluErrorString(error));
        }
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        // Four bytes per float, so 3 values give a 12-byte direct buffer; native byte order
        // matches what OpenGL reads from client memory.
        ByteBuffer buffer = ByteBuffer.allocateDirect(values.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        floatBuffer.put(values);
        // flip sets the position to 0 and the limit to values.length, so reads start at the first
        // value.
        floatBuffer.flip();
        return floatBuffer;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 rather than 27.
        return (int) (dp * density + 0.5f);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static int getContentHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int result2 = outMetrics.heightPixels;

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // A missing or zero system dimen falls back to 25dp; a 2340-pixel screen with a 66-pixel
        // status bar gives 2274.
        if (statusBarHeight == 0) {
            statusBarHeight = dpToPx(context, 25);
        }
        result2 = result2 - statusBarHeight;
        return result2;
    }

    public static int getScreenWidth(Context context) {
        int widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        return widthPixels;
    }

    public static boolean isLocalFileUri(Uri uri) {
        return "file".equals(uri.getScheme()) && uri.toString().length() > 7;
    }

    /**
     * Closes the closeable; when a cause is given, a failure while closing is attached to it.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        // A null closeable does nothing; with no cause, a close failure escapes unchecked through
        // rethrow; with a cause, it is added to the cause as suppressed and swallowed.
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        kotlin.ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) throwable;
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex is an exclusive bound: toIndex equal to size passes, and only larger values
        // throw.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Creates a ModuleBuilder and runs the declaration on it.
     *
     * @param isEnable    passed to the ModuleBuilder
     * @param declaration declaration function invoked with the new ModuleBuilder
     * @param mask        if bit 1 is set, isEnable is taken as false
     */
    public static Module buildModule(boolean isEnable, Function1 declaration, int mask) {
        isEnable = (mask & 1) != 0 ? false : isEnable;
        Module module = new Module(isEnable);
        // The declaration runs on the new module before it is returned.
        declaration.invoke(module);
        return module;
    }

    public static final Set setOf(Object... elements) {
        // mapCapacity sizes the set for the element count; LinkedHashSet keeps first-seen order
        // and drops duplicates, so setOf("a","b","a") gives [a, b].
        Set set = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, set);
        return set;
    }

    /**
     * object to json,if try catch,default returns empty string
     *
     * @param obj object
     * @return the result json
     */
    public static String toJson2(Object obj) {
        String json = "";
        try {
            json = new Gson().toJson(obj);
        } catch (Throwable e) {
        }
        return json;
    }

    /**
     * Returns an immutable set containing only the specified object {@code element}.
     * The returned set is serializable.
     *
     * @param element the sole element of the returned set.
     * @return an immutable singleton set containing just the element.
     */
    public static final Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /**
     * show a long length duration toast
     *
     * @param context the context
     * @param text    text
     */
    public static void showLongToast(Context context, CharSequence text) {
        // The application context keeps the toast from holding a reference to a passed activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * show a short length duration toast
     *
     * @param context the context
     * @param resId   the String resource id
     */
    public static void showShortToastRes(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * show a short length duration toast
     *
     * @param context the context
     * @param text    text
     */
    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * toLowerCase, for ASCII letters only
     */
    public static String toLowerCase(String receiver) {
        final int n = receiver.length();
        int i = 0;
        // Scans for the first uppercase ASCII letter; if there is none, the same string instance
        // is returned uncopied.
        while (i < n) {
            char current = receiver.charAt(i);
            if (!(current >= 'A' && current <= 'Z')) {
                i++;
                continue;
            }
            char[] value = receiver.toCharArray();
            while (i < n) {
                char it = value[i];
                if (it >= 'A' && it <= 'Z') {
                    // XOR with 0x20 flips the ASCII case bit, so 'B' (0x42) becomes 'b' (0x62);
                    // for "aBc" the scan stops at index 1, copies, and returns "abc".
                    value[i] = (char) (it ^ 0x20);
                }
                i++;
            }
            return (new String(value));
        }
        return receiver;
    }

    /**
     * toUpperCase, for ASCII letters only
     */
    public static String toUpperCase(String receiver) {
        final int n = receiver.length();
        int i = 0;
        while (i < n) {
            char current = receiver.charAt(i);
            // Mirrors toLowerCase: a string with no letter from 'a' to 'z' comes back as the same
            // instance, and non-ASCII characters are unchanged.
            if (!(current >= 'a' && current <= 'z')) {
                i++;
                continue;
            }
            char[] value = receiver.toCharArray();
            while (i < n) {
                char it = value[i];
                if (it >= 'a' && it <= 'z') {
                    value[i] = (char) (it ^ 0x20);
                }
                i++;
            }

            return (new String(value));
        }
        return receiver;
    }

    /**
     * SHA-1 of the value; null for an empty value or on error.
     */
    public static String sha1(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            MessageDigest cript = MessageDigest.getInstance("SHA-1");
            // Hashing the UTF-8 bytes makes the digest independent of the platform default
            // charset.
            cript.update(value.getBytes("UTF-8"));
            byte[] digest = cript.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isValid(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!TextUtils.isEmpty(null)) {
            Objects.requireNonNull(null);
            throw null;
        }
        return false;
    }

    /**
     * start of day
     */
    public static long startOfDay(long date) {
        // Uses the default time zone, so the result is local midnight of the day containing date,
        // in epoch milliseconds.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(date));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32, like Long.hashCode: 0x100000002 gives 1 ^ 2 = 3.
        return (int) (value ^ (value >>> 32));
    }
}
