/*
 * Builds and shows the end-of-recording dialog for a game video. The constructor configures a
 * full-screen dimmed window, inflates the binding, caps the content width and wires the close,
 * cover and my-record taps and the share-platform list to handler objects in this package. It also
 * adds two clickable account links and loads the video cover with Glide. Those handlers read the
 * public fields videoPath, gameId, gamePackageName and application back from the dialog, and call
 * dismiss or shareToActivity on it. Activity starts go through the Application, so they need the
 * non-Activity-context task flag.
 */
package app.screenrecord;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meta.box.data.model.share.VideoShareType;
import com.meta.box.databinding.DialogScreenRecordEndGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.screenrecord.end.GameScreenRecordEndDialog$configShareInfo$2$1;
import com.meta.box.ui.share.VideoShareAdapter;

import app.crash.CrashReporter;
import app.ui.handlers.CommonUtils;
import app.util2.SpannableBuilder;
import app.util2.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.text.Spanned;
import android.view.ViewGroup;

public final class ScreenRecordEndDialog extends Dialog {

    /**
     * Path of the recorded video file, used here as the Glide source and read by the cover and
     * share handlers.
     */
    public final String videoPath;
    public final long gameId;
    public final String gamePackageName;
    /**
     * Application context used for resources, clipboard, toasts and every activity start; the
     * Activity passed to the constructor goes only to the Dialog superclass.
     */
    public final Application application;
    public DialogScreenRecordEndGameBinding binding;

    public ScreenRecordEndDialog(String videoPath, long gameId, String gamePackageName, final Activity activity, final Application application) {
        super(activity, R.style.GameDialogStyle);
        this.videoPath = videoPath;
        this.gameId = gameId;
        this.gamePackageName = gamePackageName;
        this.application = application;
        // Neither the back key nor an outside tap closes the dialog, so it goes away only through
        // the handlers' dismiss calls.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        Window configuredWindow = null;
        if (window != null) {
            // requestFeature must run before any content is added to the window, which is why the
            // window is configured before setContentView below; reversing the order makes Android
            // throw.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The layoutInDisplayCutoutMode field exists only from API
            // 28, so the dim can reach under a display cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // A transparent window background leaves only the inflated layout drawing over the
            // dim.
            window.setBackgroundDrawable(ContextCompat.getDrawable(application, R.color.transparent));
            // The dim covers the whole screen. The
            // visible content box is sized separately below.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.dimAmount = 0.75f;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            configuredWindow = window;
        }
        // configuredWindow stays null only when getWindow returned null; dismiss is then called,
        // but construction carries on.
        if (configuredWindow == null) {
            dismiss();
        }
        DialogScreenRecordEndGameBinding inflate = DialogScreenRecordEndGameBinding.inflate(LayoutInflater.from(application));
        this.binding = inflate;
        final Window contentWindow = getWindow();
        if (contentWindow != null) {
            // Content is set on the window itself, after the no-title feature request above.
            contentWindow.setContentView(this.binding.getRoot());
        }
        final ConstraintLayout clParentContent = this.binding.clParentContent;
        // Content width: 80% of the screen, but no more than 285dp
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        final int width = (int)(displayMetrics.widthPixels * 0.8);
        DisplayMetrics densityMetrics = application.getResources().getDisplayMetrics();
        // dp to px with rounding: 285 × density + 0.5, truncated. Example: a 1080 px screen at
        // density 3.0 gives width 864 and maxWidth 855, so 855 is used; 720 px at density 2.0
        // gives 576 against 570, so 570; 720 px at density 1.5 gives 576 against 428, so 428.
        final int maxWidth = (int)(densityMetrics.density * 285.0f + 0.5f);
        // Height is WRAP_CONTENT, so the box grows with its content while the window itself stays
        // MATCH_PARENT.
        CommonUtils.setSize(clParentContent, (width > maxWidth) ? maxWidth : width, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ImageView ivClose = this.binding.ivClose;
        // Each tap target gets its own handler object holding this dialog, so the dialog's fields
        // are read at tap time.
        CommonUtils.setClickListenerDefault(ivClose, 0, new CloseClickHandler(this), 1);
        final ImageView ivVideoCover = this.binding.ivVideoCover;
        CommonUtils.setClickListenerDefault(ivVideoCover, 0, new VideoCoverClickHandler(this), 1);
        final TextView myRecord = this.binding.myRecord;
        CommonUtils.setClickListenerDefault(myRecord, 0, new MyRecordClickHandler(this), 1);
        final RecyclerView rvShareToVideoPlatform;
        // The adapter's data is the list from VideoShareType.Companion.toMutableList();
        // VideoShareItemClick indexes that data by the tapped position to get the share type.
        final VideoShareAdapter videoShareAdapter = new VideoShareAdapter(VideoShareType.Companion.toMutableList());
        CommonUtils.setItemClickHandler(videoShareAdapter, 0, new VideoShareItemClick(this), 1);
        rvShareToVideoPlatform = this.binding.rvShareToVideoPlatform;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so the
        // share icons scroll sideways.
        rvShareToVideoPlatform.setLayoutManager(new LinearLayoutManager(rvShareToVideoPlatform.getContext(), 0, false));
        // Only a 16dp left inset is set; spacing between items comes from the decoration built
        // with the 8dp value.
        rvShareToVideoPlatform.setPadding(CrashReporter.dpToPxInt(16), 0, 0, 0);
        final int dpToPxInt = CrashReporter.dpToPxInt(8);
        rvShareToVideoPlatform.addItemDecoration(new GameScreenRecordEndDialog$configShareInfo$2$1(dpToPxInt));
        rvShareToVideoPlatform.setAdapter(videoShareAdapter);
        final TextView tvShapePrompt = this.binding.tvShapePrompt;
        final SpannableBuilder spannableBuilder = new SpannableBuilder();
        // Two label-and-account pairs are appended, separated by four spaces, and each account
        // part gets its own clickable span.
        spannableBuilder.appendText("\u6296\u97f3\u53f7\uff1a");
        spannableBuilder.appendText("demo_account");
        // Make the account text just appended clickable
        final ActionClickableSpan actionClickableSpan = new ActionClickableSpan(new QuameTiaListener(this));
        final SpannableStringBuilder builder = spannableBuilder.builder;
        // spanStart and spanLength are read before the separator is appended, and the span covers
        // start through start + spanLength.
        final int start = spannableBuilder.spanStart;
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text appended afterwards does not grow the
        // clickable range.
        builder.setSpan(actionClickableSpan, start, spannableBuilder.spanLength + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.appendText("    ");
        spannableBuilder.appendText("\u5feb\u624b\u53f7\uff1a");
        spannableBuilder.appendText("1000000000");
        // The second account uses a different callback, HostEnv, with the same span style, and its
        // range is read the same way after its own append.
        final ActionClickableSpan actionClickableSpan2 = new ActionClickableSpan(new HostEnv(this));
        final SpannableStringBuilder builder2 = spannableBuilder.builder;
        final int start2 = spannableBuilder.spanStart;
        builder2.setSpan(actionClickableSpan2, start2, spannableBuilder.spanLength + start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShapePrompt.setText(spannableBuilder.builder);
        // LinkMovementMethod routes taps on the text to ClickableSpan.onClick; without it the
        // account links would not respond.
        this.binding.tvShapePrompt.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link shows no background flash.
        this.binding.tvShapePrompt.setHighlightColor(0);
        try {
            // Loads the cover from the video file's Uri, center-cropped first and then given 7dp
            // rounded corners, in that order.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.getContext()).load(Uri.fromFile(new File(this.videoPath))).apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(CrashReporter.dpToPxInt(7))));
            requestBuilder.into(this.binding.ivVideoCover);
        } catch (Throwable t) {
            // Only failures thrown while building or starting the request land here; they are
            // reported through CrashReporter.createFailure, and the dialog still shows without a
            // cover.
            CrashReporter.createFailure(t);
        }
    }

    /**
     * Clickable span that passes taps to a no-argument Kotlin callback and draws its text in a
     * fixed blue with no underline.
     */
    public static final class ActionClickableSpan extends ClickableSpan {
        public final Function0<Unit> onClickAction;

        public ActionClickableSpan(Function0<Unit> onClickAction) {
            this.onClickAction = onClickAction;
        }

        @Override
        public void onClick(View widget) {
            onClickAction.invoke();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link look, which would underline the text and use the theme's
            // link color.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#2668FF"));
        }
    }

    /** Puts the tapped account on the clipboard and says so. */
    public final void copyAccount(String account) {
        // Uses the Application's clipboard service; the clip's label is "account" and its text is
        // the argument as given.
        ClipboardManager clipboard = (ClipboardManager) this.application.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("account", account));
        ToastUtils.showShortResToast(this.application, R.string.screen_record_account_copied);
    }

    /**
     * Starts the given activity class with three extras: the video path, a one-element tag list
     * holding the app name, and the game package name. VideoShareItemClick uses it for the DouYin
     * and KuaiShou cases and dismisses the dialog afterwards.
     */
    public final <T> void shareToActivity(Class<T> cls) {
        Intent intent = new Intent(this.application, cls);
        // A raw ArrayList is Serializable, so putExtra below stores the tags through the
        // Serializable overload.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(this.application.getString(R.string.app_name));
        intent.putExtra("share_tags", arrayList2);
        intent.putExtra("share_video_file_path", this.videoPath);
        intent.putExtra("share_game_package_name", this.gamePackageName);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
        // Application context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.application.startActivity(intent);
    }

}
