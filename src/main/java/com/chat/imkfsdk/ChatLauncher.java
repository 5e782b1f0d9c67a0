/*
 * Builds and launches the chat screen for one chosen schedule entrance. The constructor keeps the
 * activity and its application context, initialises the chat utilities with the application and
 * starts LauncherInitTask on a new thread, handing it this object. The public fields are the state
 * that the task and the entrance callbacks read. startScheduleChat then merges the entrance name
 * into the custom field, copies the prefill text and images, and starts ChatActivity from the
 * application context.
 */
package com.chat.imkfsdk;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.chat.ChatActivity;
import com.m7.imkfsdk.chat.LoadingFragmentDialog;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.MoorUtils;

import app.init.LauncherInitTask;
import util.json.JsonUtils;
import app.model.StringListHolder;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatLauncher {

    public LoadingFragmentDialog session;
    public String accessId;
    public String assignItem;
    public boolean fromFeedback;
    public String userId;
    public String userName;
    public String customField;
    public String userEmail;
    public String userPhone;
    public Context appContext;
    public FragmentActivity activity;
    public StringListHolder preText;
    public ArrayList<String> preImages;
    public boolean chatStarted = false;
    public EntranceListener listener = null;
    public boolean showRefundEntrance = false;

    public ChatLauncher(FragmentActivity activity) {

        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        session = new LoadingFragmentDialog();
        appContext.getSharedPreferences("moordata", Context.MODE_PRIVATE).edit();

        MoorUtils.init(activity.getApplication());
        // Started last, after the fields above are set, because the task receives this launcher
        // and runs on its own thread.
        new Thread(new LauncherInitTask(this)).start();

    }

    /**
     * Static entry point used once an entrance is picked; it reads launcher.appContext, which the
     * constructor always sets.
     */
    public static void startScheduleChat(ChatLauncher launcher, ScheduleConfig.EntranceNodeBean.EntrancesBean entrancesBean, String scheduleId, String processId) {
        String currentNodeId = entrancesBean.getProcessTo();
        String processType = entrancesBean.getProcessType();
        String entranceId = entrancesBean.get_id();
        String currentCustomField = launcher.customField;
        // On success the custom field becomes a wrapper object: {"user_labels":{}} with entrance
        // "Billing" yields
        // {"customField":"%7B%22user_labels%22%3A%7B%22faqType%22%3A%22Billing%22%7D%7D"}. faqType
        // is added only when user_labels is an object. If a JSONException is thrown, the raw
        // launcher.customField is sent unchanged.
        try {
            JSONObject customDataObject = JsonUtils.parseObject(launcher.customField);
            JSONObject userLabelsJsonObject = customDataObject.optJSONObject("user_labels");
            if (userLabelsJsonObject != null) {
                userLabelsJsonObject.put("faqType", entrancesBean.getName());
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customField", URLEncoder.encode(customDataObject.toString()));
            currentCustomField = jsonObject.toString();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        //预填
        StringListHolder currentPreText = launcher.preText;
        ArrayList<String> currentPreImages = launcher.preImages;


        Context context = launcher.appContext;
        // Cancels the chat manager's init timer before the chat screen takes over.
        IMChatManager.getInstance().cancelInitTimer();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", "schedule");
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("processId", processId);
        intent.putExtra("currentNodeId", currentNodeId);
        intent.putExtra("processType", processType);
        intent.putExtra("entranceId",entranceId);
        // The schedule route carries no peer id, so this extra is present but null.
        intent.putExtra("PeerId",(String) null);
        intent.putExtra("customField", currentCustomField);
        intent.putExtra("preText", currentPreText);
        intent.putExtra("preImages", currentPreImages);
        // Needed because the activity is started from the application context rather than from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface EntranceListener {
        /** The user picked the youth-refund entrance; no chat is started for it. */
        void onYouthRefundEntrance();
    }
}
