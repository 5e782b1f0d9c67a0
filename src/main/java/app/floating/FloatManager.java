/*
 * Creates floating overlay windows and changes the layout of existing ones. FloatBuilder holds a
 * context and a FloatConfig. A granted permission result leads to createFloat, which builds a
 * FloatWindowHolder for the config's tag unless FloatWindowManager.holders already holds that tag.
 * Failures reach the config's listener, and showError also throws for three fixed messages.
 * Companion.updateLayout$default finds a holder by tag and moves or resizes its frame layout.
 */
package app.floating;

import android.content.Context;
import android.widget.FrameLayout;

import app.floatwindow.FloatShowCallback;
import app.floatwindow.FloatWindowHolder;
import app.floatwindow.FloatWindowManager;

import com.lzf.easyfloat.data.FloatConfig;

import host.HostEnv;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import overlay.PermissionCallback;
import overlay.PopupListener;

public final class FloatManager {

    public static final Companion Companion = new Companion(null);

    public final static class FloatBuilder implements PermissionCallback {

        public final Context context;

        public final FloatConfig config;

        @Override // overlay.PermissionCallback
        public void onResult(boolean granted) {
            // A denial goes through showError, but its message is not among the three that
            // showError rethrows, so a denial only notifies the listener.
            if (granted) {
                createFloat();
            } else {
                showError("No permission exception. You need to turn on overlay permissions.");
            }
        }

        public final void createFloat() {
            String str = this.config.getFloatTag();
            // An untagged config is given the tag "default" and the tag is written back, so all
            // untagged floats share one key in the check below.
            if (str == null) {
                str = "default";
            }
            this.config.setFloatTag(str);
            ConcurrentHashMap<String, FloatWindowHolder> map = FloatWindowManager.holders;
            String floatTag = this.config.getFloatTag();
            // One holder per tag: if the key is already present, nothing is created and the
            // listener, if set, gets onResult(false, message, null).
            if (!map.containsKey(floatTag)) {
                FloatWindowHolder holder = new FloatWindowHolder(this.context, this.config);
                holder.init(new FloatShowCallback(this.config, holder));
            } else {
                PopupListener listener = this.config.getCallbacks();
                if (listener != null) {
                    listener.onResult(false, "Tag exception. You need to set different EasyFloat tag.", null);
                }
                this.config.getFloatCallbacks();
            }
        }

        public FloatBuilder(Context context) {
            this.context = context;
            this.config = new FloatConfig(null, null, null, false, false, false, false, false, false, null, null, false, false, 0, null, null, 0, 0, 0, 0, null, null, null, null, null, null, false, false, 0, 536870911, null);
        }

        public final void showError(String errorMsg) {
            PopupListener listener = this.config.getCallbacks();
            if (listener != null) {
                listener.onResult(false, errorMsg, null);
            }
            this.config.getFloatCallbacks();
            // The switch rethrows only when errorMsg exactly equals one of the three compared
            // messages. Each case re-checks with equals because unequal strings can share a hash
            // code, and any other message returns normally.
            switch (errorMsg.hashCode()) {
                case 324317221:
                    if (!errorMsg.equals("Context exception. Activity float need to pass in a activity context.")) {
                        return;
                    }
                    throw sneakyThrow(new Exception(errorMsg));
                case 832581388:
                    if (!errorMsg.equals("No layout exception. You need to set up the layout file.")) {
                        return;
                    }
                    throw sneakyThrow(new Exception(errorMsg));
                case 952571600:
                    if (!errorMsg.equals("Uninitialized exception. You need to initialize in the application.")) {
                        return;
                    }
                    throw sneakyThrow(new Exception(errorMsg));
                default:
            }
        }

        /**
         * Throws the given checked exception without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Mask bits replace arguments with defaults: bit 1 sets floatTag to null, and bits 2, 4, 8
         * and 16 set x, y, width and height to -1. For example, mask 6 drops the passed x and y
         * and keeps width and height.
         */
        public static Unit updateLayout$default(Companion companion, String floatTag, int x, int y, int width, int height, int mask) {
            Unit unit = null;
            if ((mask & 1) != 0) {
                floatTag = null;
            }
            if ((mask & 2) != 0) {
                x = -1;
            }
            if ((mask & 4) != 0) {
                y = -1;
            }
            if ((mask & 8) != 0) {
                width = -1;
            }
            if ((mask & 16) != 0) {
                height = -1;
            }
            // Returns null when no holder matches the tag. Otherwise it returns Unit.INSTANCE,
            // even if the holder has no frame layout and nothing changes.
            FloatWindowHolder floatHolder = FloatWindowManager.INSTANCE.getHolder(floatTag);
            if (floatHolder != null) {
                FrameLayout it = floatHolder.frameLayout;
                if (it != null) {
                    // -1 means unchanged, so -1 itself cannot be set here. When all four are -1,
                    // the layout parameters stay as they are and a task is posted on the layout
                    // after 200 ms instead.
                    if (x == -1 && y == -1 && width == -1 && height == -1) {
                        it.postDelayed(new HostEnv(floatHolder, it, 1), 200L);
                    } else {
                        if (x != -1) {
                            floatHolder.getLayoutParams().x = x;
                        }
                        if (y != -1) {
                            floatHolder.getLayoutParams().y = y;
                        }
                        if (width != -1) {
                            floatHolder.getLayoutParams().width = width;
                        }
                        if (height != -1) {
                            floatHolder.getLayoutParams().height = height;
                        }
                        // All changed fields are written into the holder's LayoutParams first, and
                        // then one updateViewLayout call applies them to the window.
                        floatHolder.getWindowManager().updateViewLayout(it, floatHolder.getLayoutParams());
                    }
                }
                unit = Unit.INSTANCE;
            }
            return unit;
        }
    }
}
