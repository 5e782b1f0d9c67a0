/*
 * Shows a full-screen dialog holding a QR code built from qrContent, the room number, and tap
 * targets that close it or open the main screen. The constructor does all the setup. It styles and
 * sizes the window, binds the inflated layout, attaches four click listeners, draws the code
 * bitmap and sends a show event. The listeners reach back into the dialog's public fields and
 * share two things: the game analytics map from gameParams, and the context used to start the next
 * screen.
 */
package app.talnonia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.util2.PackageUtils;
import app.util2.QrCodeGenerator;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.DialogMgsGameQrCodeBinding;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Lambda;

public final class GameQrDialog extends Dialog {
    /**
     * Used to inflate the layout and resolve strings and drawables, and later by
     * OpenMainActivityListener to start the next activity.
     */
    public final Context context;

    /**
     * Hosts the dialog theme and, on API 28 and later, supplies the display cutout mode that the
     * dialog copies.
     */
    public final Activity activity;

    public final MetaAppInfoEntity gameInfo;

    public final String qrContent;

    public final String roomNumber;

    /**
     * Wraps GameParamsInvoker; every event sent by this dialog and its listeners takes its
     * parameter map from here.
     */
    public final Lazy gameParams = PackageUtils.createLazy(new GameParamsInvoker());

    /**
     * Stays null when the constructor finds no window, because all setup is then skipped.
     */
    public DialogMgsGameQrCodeBinding binding;

    public GameQrDialog(Context context, Activity activity, MetaAppInfoEntity gameInfo, String qrContent, String roomNumber) {
        super(activity, android.R.style.Theme_Dialog);
        this.context = context;
        this.activity = activity;
        this.gameInfo = gameInfo;
        this.qrContent = qrContent;
        this.roomNumber = roomNumber;
        // With no window there is nothing to show, so the dialog dismisses itself and sets up no
        // layout, listeners or show event.
        if (getWindow() == null) {
            dismiss();
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            DialogMgsGameQrCodeBinding binding = DialogMgsGameQrCodeBinding.inflate(LayoutInflater.from(context));
            this.binding = binding;
            View view = binding.getRoot();
            Window window = getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams params = window.getAttributes();
                // The cutout mode field exists only from API 28, so older systems keep the
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                }
                params.flags = 201332480;
                window.addFlags(201327624);
                // A transparent background and zero decor padding let the layout reach the window
                // edges, while the content behind is dimmed by 0.75.
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
                window.getDecorView().setPadding(0, 0, 0, 0);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0.75f;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                window.setContentView(view);
            }
            ConstraintLayout divQrLayout = this.binding.clQrCard;
            // The card gets a listener that does nothing, so taps on it are consumed there and
            // never reach the root, whose listener dismisses the dialog.
            CommonUtils.setClickListenerDefault(divQrLayout, 0, NoOpClickListener.INSTANCE, 1);
            LinearLayout root = this.binding.getRoot();
            CommonUtils.setClickListenerDefault(root, 0, new DismissClickListener(this), 1);
            ImageView ivCloseDialog = this.binding.ivCloseDialog;
            CommonUtils.setClickListenerDefault(ivCloseDialog, 0, new ReportAndDismissListener(this), 1);
            RelativeLayout rlInviteScan = this.binding.rlInviteScan;
            CommonUtils.setClickListenerDefault(rlInviteScan, 0, new OpenMainActivityListener(this), 1);
            this.binding.tvRoomNumber.setText(context.getString(com.meta.box.party.R.string.imrongyun_game_card_room_number, roomNumber));
            QrCodeGenerator qrCodeGenerator = new QrCodeGenerator();
            qrCodeGenerator.content = qrContent;
            // The bitmap is 207 by 207 and is generated from qrContent before the constructor
            // returns.
            qrCodeGenerator.width = 207;
            qrCodeGenerator.height = 207;
            Bitmap bitmap = qrCodeGenerator.generate();
            this.binding.ivInviteQrCode.setImageBitmap(bitmap);
            EventDescriptor event = EventNames.inviteFriendQrShow;
            // The show event is sent when the dialog is built, not when it is shown, and carries
            // the game parameters only when the map is non-null.
            Map pandoraParams = (Map) this.gameParams.getValue();
            EventBuilder newEvent = Pandora.instance.newEvent(event);
            if (pandoraParams != null) {
                newEvent.putParams(pandoraParams);
            }
            newEvent.send();
        }
    }

    /** Builds the analytics parameters describing the game shown in the dialog. */
    private final class GameParamsInvoker extends Lambda implements kotlin.jvm.functions.Function0 {
        GameParamsInvoker() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Each value goes through String.valueOf, so a missing gameInfo or a null field
            // becomes the text "null"; with no gameInfo, all three entries read "null".
            Pair[] pairs = new Pair[3];
            MetaAppInfoEntity gameInfo = GameQrDialog.this.gameInfo;
            String gameId = String.valueOf(gameInfo != null ? Long.valueOf(gameInfo.getId()) : null);
            pairs[0] = new Pair<>("gameid", gameId);
            String gameName = String.valueOf(gameInfo != null ? gameInfo.getDisplayName() : null);
            pairs[1] = new Pair<>("gamename", gameName);
            String gamePackage = String.valueOf(gameInfo != null ? gameInfo.getPackageName() : null);
            pairs[2] = new Pair<>("gamepkg", gamePackage);
            return MapsKt.mapOf(pairs);
        }
    }
}
