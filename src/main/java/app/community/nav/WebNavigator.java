/*
 * Opens a URL in the app's web page. openWebPage fills defaulted arguments from the mask and logs
 * URLs that fail to parse to the crash reporter. It then either navigates to the web destination
 * of the fragment's navigation graph or, when the host main activity has no nav controller, starts
 * a separate web activity. Both short entry points delegate with mask 496.
 */
package app.community.nav;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.party.R;
import com.meta.box.ui.main.MainActivity;
import com.meta.box.ui.web.WebActivity;
import com.meta.box.ui.web.WebActivityArgs;
import com.meta.box.ui.web.WebFragmentArgs;
import com.umeng.umcrash.UMCrash;

import okhttp3.HttpUrl;

public final class WebNavigator {
    public static final WebNavigator instance = new WebNavigator();

    // Default-argument bridge: each set bit of mask marks an argument left at its default.
    public static void openWebPage(WebNavigator webNavigator, Fragment fragment, String title, String url, boolean showTitle, String statusBarColor, String gamePackageName, boolean translucentTop, boolean fullScreen, String source, int mask) {
        String titleValue;

        // The mask bits are 2 title, 8 showTitle, 16 statusBarColor, 32 gamePackageName, 64
        // translucentTop, 128 fullScreen and 256 source. With 496 = 16+32+64+128+256, the colour
        // and package become null, both flags become false and source becomes inner, while title
        // and showTitle are taken as passed.
        if ((mask & 2) != 0) {
            titleValue = null;
        } else {
            titleValue = title;
        }

        if ((mask & 8) != 0) {
            showTitle = true;
        }

        String statusBarColorValue;

        if ((mask & 16) != 0) {
            statusBarColorValue = null;
        } else {
            statusBarColorValue = statusBarColor;
        }

        String gamePackageNameValue;

        if ((mask & 32) != 0) {
            gamePackageNameValue = null;
        } else {
            gamePackageNameValue = gamePackageName;
        }

        if ((mask & 64) != 0) {
            translucentTop = false;
        }

        if ((mask & 128) != 0) {
            fullScreen = false;
        }

        if ((mask & 256) != 0) {
            source = "inner";
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");

        Object result;
        Throwable error;

        // The URL is only parsed to report malformed ones; navigation goes on regardless.
        try {
            // HttpUrl.get throws for anything that is not a valid http or https URL. The throwable
            // is kept in result and picked out by its type below.
            result = HttpUrl.Companion.get(url);
        } catch (Throwable e) {
            result = e;
        }

        error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            UMCrash.generateCustomLog(error, "HttpScheme");
        }

        FragmentActivity activity = fragment.getActivity();
        // An activity that is not MainActivity, or no activity at all, gives null here and
        // therefore takes the navigation path.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;

        // Only a MainActivity without a nav controller falls through to the activity path. On this
        // path WebFragmentArgs receives a fixed true as its eighth argument.
        if (!(mainActivity != null && mainActivity.getNavController() == null)) {
            Bundle bundle = new WebFragmentArgs(titleValue, url, showTitle, statusBarColorValue, gamePackageNameValue, translucentTop, fullScreen, true, source).toBundle();
            FragmentKt.findNavController(fragment).navigate(R.id.web, bundle, null);
            return;
        }

        // WebActivityArgs carries only the title, url, showTitle, status bar colour and game
        // package, so translucentTop, fullScreen and source are dropped on this path.
        Intent intent = new Intent(mainActivity, WebActivity.class);
        intent.putExtras(new WebActivityArgs(titleValue, url, showTitle, statusBarColorValue, gamePackageNameValue).toBundle());
        mainActivity.startActivity(intent);
    }

    /** Opens url in the app's web page with title shown in its title bar; the rest at their defaults. */
    public static void openWebPage(Fragment fragment, String title, String url) {
        openWebPage(instance, fragment, title, url, true, null, null, false, false, null, 496);
    }

    /**
     * h5PageConfigItem itself is not null-checked. Its title and url are used as given, and a null
     * url fails the check inside openWebPage.
     */
    public final void openH5Page(Fragment fragment, H5PageConfigItem h5PageConfigItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        openWebPage(
                this,
                fragment,
                h5PageConfigItem.getTitle(),
                h5PageConfigItem.getUrl(),
                true, null, null, false, false, null, 496);
    }
}
