package com.meta.box;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apiserver.ApiServer;
import apiserver.ServerState;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as a person would: Robolectric boots with the app's manifest and resources,
 * creates the Application and launches the launcher activity, then this prints the visible texts
 * of the screen and, with -Dstart.screenshot=FILE, saves it as a PNG. The test API server
 * (apiserver.ApiServer) answers the app's HTTP calls meanwhile. Run by tools/start; the name keeps
 * it out of the test phase.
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

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + LAUNCHER + " is not in the build yet (see sources-excluded.txt).");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        printTexts(root, "  ");
        String file = System.getProperty("start.screenshot", "");
        if (!file.isEmpty() && !file.startsWith("${")) {
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }
    }

    static void printTexts(View view, String indent) {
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
