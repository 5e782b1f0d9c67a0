/*
 * Bottom-anchored dialog that lists video share channels in a horizontal RecyclerView. The
 * constructor does all the setup in order: it applies the flag-controlled blank defaults, checks
 * the arguments, sets up the window, inflates the binding, wires the close button and the channel
 * list, and sizes the list padding by screen orientation. Item clicks go to a ShareChannelAction
 * that holds this dialog. startShareActivity sends the tags, file path and package name to a share
 * activity. show records an analytics event before showing.
 */
package share;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.model.share.VideoShareType;
import com.meta.box.databinding.ViewShareVideoBinding;
import com.meta.box.party.R;
import com.meta.box.ui.share.VideoShareAdapter;
import com.meta.box.ui.share.VideoShareBottomDialog$initData$3$1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.Pandora;
import app.crash.CrashReporter;
import app.event.EventDescriptor;
import app.analytics2.EventNames;
import app.ui.handlers.CommonUtils;
import logging.Logger2;
import util.ParamChecks;
import kotlin.jvm.internal.Intrinsics;

public final class VideoShareDialog extends Dialog {
    public final Application application;
    public final Activity activity;
    /**
     * May be null or empty; in that case only the app name is sent as a share tag.
     */
    public final ArrayList<String> tags;
    public final String gamePackageName;
    public final String filePath;
    public ViewShareVideoBinding binding;

    public static final int NONE = 0;

    public VideoShareDialog(Activity activity,
            Application application,
            String title,
            ArrayList tagList,
            String packageName,
            String filePath, int i) {
        super(activity, android.R.style.Theme_Dialog);
        // Bits 0x4 and 0x10 replace the passed title and package name with empty strings; otherwise the given values are kept
        String titleValue = (i & 4) != 0 ? "" : title;
        String packageNameValue;
        if ((i & 0x10) != 0) {
            packageNameValue = "";
        } else {
            packageNameValue = packageName;
        }
        // Bit 0x20 blanks filePath in the same way. For example, i = 0x24 empties the title and
        // filePath but keeps the given package name.
        if ((i & 0x20) != 0) {
            filePath = "";
        }
        // The check runs after the masking, so a masked argument reaches it as an empty string and
        // not as the caller's value.
        ParamChecks.checkPairs(titleValue, "title", packageNameValue, "gamePackageName", filePath, "filePath");
        this.activity = activity;
        this.application = application;
        this.tags = tagList;
        this.gamePackageName = packageNameValue;
        this.filePath = filePath;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // If getWindow returns null, the dialog is dismissed below, but construction goes on and
        // the content is still inflated.
        if (window != null) {
            // Window features must be requested before setContentView, which is called further
            // down; reversing the order makes Window throw.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The short-edges cutout mode exists only from API 28, so older versions keep the
            // default cutout handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setBackgroundDrawable(ContextCompat.getDrawable(application, R.color.transparent));
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Full width, content height, pinned to the bottom with a 75% dim behind it.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.dimAmount = 0.75f;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        } else {
            window = null;
        }
        if (window == null) {
            dismiss();
        }
        ViewShareVideoBinding inflated = ViewShareVideoBinding.inflate(LayoutInflater.from(application));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(metaApp))");
        this.binding = inflated;
        setContentView(inflated.getRoot());
        ViewShareVideoBinding viewBinding = this.binding;
        if (viewBinding == null) {
            // These checks mirror Kotlin lateinit access: they throw if binding is still null when
            // it is read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.btnClose.setOnClickListener(v -> dismiss());
        List<VideoShareType> mutableList = VideoShareType.Companion.toMutableList();
        VideoShareAdapter adapter = new VideoShareAdapter(mutableList);
        CommonUtils.setItemClickHandler(adapter, 0, new ShareChannelAction(this), 1);
        ViewShareVideoBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.rv;
        // Orientation 0 is horizontal and the layout is not reversed, so the channels run left to
        // right.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));

        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        int screenWidth = displayMetrics.widthPixels;

        DisplayMetrics displayMetrics2 = application.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics2, "context.resources.displayMetrics");
        int screenHeight = displayMetrics2.heightPixels;
        // Width greater than height (landscape) gives 80dp side padding; portrait and square
        // screens get 23dp.
        int horizontalPadding = screenWidth > screenHeight ?
                CrashReporter.dpToPxInt(80) :
                CrashReporter.dpToPxInt(23);

        recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // This value goes only into the log message below; it does not affect the layout.
        int totalSpace = screenWidth - CrashReporter.dpToPxInt(357);
        // Integer division: a padding of 69 pixels gives a space of 34.
        int space = horizontalPadding / 2;

        StringBuilder message = new StringBuilder("screenWidth= ").append(screenWidth).append(", screenHeight= ").append(screenHeight).append(", totalSpace= ");
        message.append(totalSpace);
        message.append(", space = ");
        message.append(space);
        Logger2.log("videoshare", message.toString());
        recyclerView.addItemDecoration(new VideoShareBottomDialog$initData$3$1(space));
        recyclerView.setAdapter(adapter);
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * The intent always carries the app name as the first tag. FLAG_ACTIVITY_NEW_TASK is required
     * because the activity is started from the Application context rather than from an Activity.
     */
    public final <T> void startShareActivity(Class<T> cls) {
        Intent intent = new Intent(application, cls);
        ArrayList list = new ArrayList();
        list.add(application.getString(R.string.app_name));
        Collection collection = tags;
        // i stays 1 for null or empty tags and becomes 0 otherwise. For example, tags ["a","b"]
        // produce the extra [app name, "a", "b"].
        int i = 1;
        if (collection != null && !collection.isEmpty()) {
            i = 0;
        }
        if (i == 0) {
            list.addAll(tags);
        }
        intent.putExtra("share_tags", list);
        intent.putExtra("share_video_file_path", filePath);
        intent.putExtra("share_game_package_name", gamePackageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void show() {
        // The event is sent before super.show, so it is recorded even if showing then fails.
        EventDescriptor eventVideoShareDialogShow = EventNames.eventVideoShareDialogShow;
        Intrinsics.checkNotNullParameter(eventVideoShareDialogShow, "event");
        Pandora pandora = Pandora.instance;
        pandora.newEvent(eventVideoShareDialogShow).send();
        super.show();
    }
}
