package com.meta.box;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import apiserver.ApiServer;
import apiserver.ServerState;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the program as a person would: Robolectric boots with the app's manifest and resources,
 * creates the Application and launches the launcher activity, then this prints the visible texts
 * of the screen, the dialogs over it included, and, with -Dstart.screenshot=FILE, saves it as a PNG;
 * with -Dstart.agree=true it first taps 同意 on the consent dialog (and 拒绝 on the permission
 * pre-prompts after it) and shows the screen that follows.
 * The test API server (apiserver.ApiServer) answers the app's HTTP calls meanwhile. Run by
 * tools/start; the name keeps it out of the test phase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.meta.box.app.MetaApplication.class)
public class StartProgram {
    static final String LAUNCHER = "com.meta.box.ui.main.MainActivity";

    public static void main(String[] args) {
        // The app's HTTP API (BuildConfig.BASE_URL): the test API server, up for the whole run
        ApiServer api = new ApiServer(new ServerState()).start();
        Result result = JUnitCore.runClasses(StartProgram.class);
        api.stop();
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The device as an install leaves it, which Robolectric doesn't: storage with free space (its
     * StatFs gives 0 otherwise), and a native library directory (this JVM build ships no native
     * libraries, so it stays empty).
     */
    public static void device(Context app) {
        ShadowStatFs.registerStats("/", 16_000_000, 8_000_000, 8_000_000);
        ApplicationInfo info = app.getApplicationInfo();
        info.nativeLibraryDir = info.dataDir + "/lib";
    }

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + LAUNCHER + " is not in the build yet (see sources-excluded.txt).");
            return;
        }
        device(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        idle(2000);
        if (Boolean.getBoolean("start.agree")) {
            View agree = find(windows(), "同意");
            if (agree == null) {
                System.out.println("No 同意 on the screen.");
            } else {
                agree.performClick();
                idle(1000);
                // the permission pre-prompts that follow, declined
                for (View deny; (deny = find(windows(), "拒绝")) != null; idle(1000)) {
                    deny.performClick();
                }
                // the agreed start-up, the main screen and its first requests
                idle(15000);
            }
        }
        List<View> windows = windows();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        for (View root : windows) {
            printTexts(root, "  ");
        }
        String file = System.getProperty("start.screenshot", "");
        if (!file.isEmpty() && !file.startsWith("${")) {
            View root = windows.get(0);
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View window : windows) {
                // a dialog's window lies centred over the activity's, the activity dimmed
                canvas.save();
                if (window != root) {
                    canvas.drawARGB(0x80, 0, 0, 0);
                    canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                }
                window.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }
    }

    /** Runs the main looper for [millis], as the time passes on a device. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The root views of the shown windows, the activity's first and dialogs after it. */
    public static List<View> windows() throws ClassNotFoundException {
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>();
        for (View view : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            if (view.getVisibility() == View.VISIBLE) {
                // an activity's window under the dialogs, whichever was added first
                boolean activity = ((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                views.add(activity ? 0 : views.size(), view);
            }
        }
        return views;
    }

    public static View find(List<View> windows, String text) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
