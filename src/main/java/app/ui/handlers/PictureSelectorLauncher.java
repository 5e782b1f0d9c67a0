/*
 * Fills the PictureSelectionConfig object returned by getInstance() with fixed defaults plus a
 * caller-chosen choose mode, then starts one of the library's selector activities. The host helper
 * supplies the fragment and activity, and the fragment launches when it is still alive, otherwise
 * the activity does. startForResult returns results through a request code, while
 * startWithListener stores a static callback and sets Y0 to true. The chainable setters write to
 * the same config or its static fields, so they take effect only if called before a start method.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.R$anim;
import com.luck.picture.lib.R$style;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PictureSelectorLauncher {
    public final PictureFragmentHelper host;
    public final com.luck.picture.lib.config.PictureSelectionConfig config;

    /**
     * Each construction rewrites all these fields, replacing anything an earlier launcher or
     * setter left on this config object. Static fields such as imageEngine and the listener are
     * not touched.
     */
    public PictureSelectorLauncher(PictureFragmentHelper host, int chooseMode) {
        this.host = host;
        // makes sure the config class is initialized before its shared instance is reset
        com.luck.picture.lib.style.PictureWindowAnimationStyle style = com.luck.picture.lib.config.PictureSelectionConfig.windowAnimationStyle;
        com.luck.picture.lib.config.PictureSelectionConfig selector = com.luck.picture.lib.config.PictureSelectionConfig.getInstance();
        selector.a_4 = 1;
        selector.b = false;
        selector.o = R$style.picture_default_style;
        selector.p = 2;
        selector.q = 9;
        selector.r = 0;
        selector.s = 1;
        selector.t = 0;
        selector.u = 1;
        selector.K = -1;
        selector.v = 90;
        selector.w = 0;
        selector.x = 0;
        selector.H = 0.0f;
        selector.I = 0L;
        selector.J = 1024L;
        selector.y = 60;
        selector.z = 0;
        selector.G = 80;
        selector.B = 4;
        selector.Q = false;
        selector.R_2 = false;
        selector.C = 0;
        selector.D = 0;
        selector.E = 0;
        selector.F = 0;
        selector.m = false;
        selector.x0 = false;
        selector.n = false;
        selector.S = true;
        selector.T = false;
        selector.U = true;
        selector.V = true;
        selector.f = false;
        selector.A0 = false;
        selector.c = false;
        selector.W = true;
        selector.d0 = true;
        selector.e0 = true;
        selector.f0 = false;
        selector.w0 = false;
        selector.g0 = false;
        selector.g1 = false;
        selector.h1 = true;
        selector.i1 = true;
        selector.h0 = false;
        selector.N = false;
        selector.O = false;
        selector.M = true;
        selector.L = true;
        selector.i0 = false;
        selector.j0 = false;
        selector.n0 = true;
        selector.o0 = true;
        selector.p0 = true;
        selector.q0 = true;
        selector.r0 = true;
        selector.s0 = false;
        selector.u0 = false;
        selector.t0 = true;
        selector.P = true;
        selector.k0 = 0;
        selector.l0 = 0;
        selector.m0 = 1;
        selector.v0 = true;
        selector.d = "";
        selector.e = "";
        selector.z0 = "";
        selector.i = "";
        selector.g = "";
        selector.h = "";
        // A fresh empty list replaces whatever y0 held, rather than clearing the old one.
        selector.y0 = new ArrayList();
        selector.H0 = 0;
        selector.I0 = 0;
        selector.J0 = 0;
        selector.K0 = 0;
        selector.L0 = 0;
        selector.M0 = 0;
        selector.N0 = 0;
        selector.E0 = false;
        selector.F0 = false;
        selector.G0 = false;
        selector.O0 = "";
        selector.D0 = 0.5f;
        selector.B0 = 0;
        selector.C0 = 0;
        selector.P0 = "";
        selector.Q0 = "";
        selector.R0 = -1;
        selector.S0 = 60;
        selector.T0 = true;
        selector.U0 = false;
        selector.V0 = false;
        selector.W0 = -1;
        selector.X0 = true;
        selector.Y0 = false;
        selector.Z0 = true;
        selector.a1 = false;
        selector.b1 = true;
        selector.c1 = true;
        selector.d1 = true;
        // e1 is the inverse of v8.g_2.a(), evaluated once here at construction.
        selector.e1 = !v8.g_2.a();
        selector.f1 = "";
        this.config = selector;
        // Overrides the a_4 = 1 set above, so a_4 always ends up equal to chooseMode.
        this.config.a_4 = chooseMode;
    }

    public void startForResult(int code) {
        // When mo.k_2.q() is true the call returns without launching or reporting anything.
        if (mo.k_2.q()) {
            return;
        }
        Activity activity = this.host.getActivity();
        // A collected or never-set activity also ends the call with no launch.
        if (activity == null || this.config == null) {
            return;
        }
        // The target activity is chosen in order: b and O both true gives the custom camera, b
        // alone the camera-empty screen, else N picks the WeChat-style screen, else the standard
        // selector. With the constructor defaults b and N are false, so PictureSelectorActivity
        // opens.
        Intent intent2 = (this.config.b && this.config.O) ? new Intent(activity, PictureCustomCameraActivity.class) : new Intent(activity, this.config.b ? PictureSelectorCameraEmptyActivity.class : this.config.N ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
        // Y0 is false on this path and true on the listener path; the constructor also leaves it
        // false.
        this.config.Y0 = false;
        WeakReference<Fragment> fragmentWeakRef = this.host.fragmentRef;
        Fragment fragment = fragmentWeakRef != null ? fragmentWeakRef.get() : null;
        // Launching from the fragment routes the result to the fragment's onActivityResult with
        // this code; only when the fragment is gone does the activity receive it.
        if (fragment != null) {
            fragment.startActivityForResult(intent2, code);
        } else {
            activity.startActivityForResult(intent2, code);
        }
        // The enter animation comes from the static windowAnimationStyle, so setStyle must run
        // before this call to change it.
        activity.overridePendingTransition(com.luck.picture.lib.config.PictureSelectionConfig.windowAnimationStyle.a, R$anim.picture_anim_fade_in);
    }

    public void startWithListener(com.luck.picture.lib.listener.OnResultCallbackListener listener) {
        if (mo.k_2.q()) {
            return;
        }
        Activity activity = this.host.getActivity();
        if (activity == null || this.config == null) {
            return;
        }
        // Wrapping and immediately unwrapping the weak reference yields the listener itself, so
        // the static field keeps a strong reference to it until replaced.
        com.luck.picture.lib.config.PictureSelectionConfig.listener = (com.luck.picture.lib.listener.OnResultCallbackListener) new WeakReference<>(listener).get();
        this.config.Y0 = true;
        Intent intent = (this.config.b && this.config.O) ? new Intent(activity, PictureCustomCameraActivity.class) : new Intent(activity, this.config.b ? PictureSelectorCameraEmptyActivity.class : this.config.N ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
        WeakReference<Fragment> fragmentWeakRef = this.host.fragmentRef;
        Fragment fragment = fragmentWeakRef != null ? fragmentWeakRef.get() : null;
        if (fragment != null) {
            // Plain startActivity with no request code, so nothing returns through
            // onActivityResult on this path.
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        activity.overridePendingTransition(com.luck.picture.lib.config.PictureSelectionConfig.windowAnimationStyle.a, R$anim.picture_anim_fade_in);
    }

    public PictureSelectorLauncher setImageEngine(com.luck.picture.lib.engine.ImageEngine engine) {
        // imageEngine is static, so the engine applies to every later launch, not just this
        // launcher.
        if (com.luck.picture.lib.config.PictureSelectionConfig.imageEngine != engine) {
            com.luck.picture.lib.config.PictureSelectionConfig.imageEngine = engine;
        }
        return this;
    }

    public PictureSelectorLauncher setCameraMode(boolean isCamera) {
        // c becomes true only when p is 1 and isCamera is set; with the constructor default p = 2,
        // c stays false whatever is passed.
        this.config.c = this.config.p == 1 && isCamera;
        // In that same case R_2 is forced to false; otherwise its value is kept.
        this.config.R_2 = (this.config.p == 1 && isCamera) ? false : this.config.R_2;
        return this;
    }

    public PictureSelectorLauncher setStyle(com.luck.picture.lib.style.PictureWindowAnimationStyle style) {
        // Static, so the style applies to every later launch and supplies the enter animation both
        // start methods use.
        com.luck.picture.lib.config.PictureSelectionConfig.windowAnimationStyle = style;
        return this;
    }
}
