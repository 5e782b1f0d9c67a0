/*
 * Routes feature notices from the MGS side, each a feature name plus an optional JSON payload, to
 * a matching action. When the interactor has no chat bridge, every notice is dropped. Five
 * features parse the payload as an MgsResult through the shared Gson, accept it only when its
 * package name matches the current game's, and pass its data to one chat-listener method.
 * updateProfile posts an event, showUserCard forwards data without a package check, pay hands the
 * raw JSON to the payment manager, and reportLogInfo turns the payload into an analytics event.
 */
package app.interactor;

import android.app.Application;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.util2.GsonHolder;
import com.meta.biz.mgs.data.model.LogBean;
import com.meta.box.data.model.event.UpdateUserInfoEvent;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.mgs.MgsResult;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import meta.intermodal.PaymentManager;
import mgs.bridge.MgsChatBridge;
import mgs.callback.MgsChatListener;
import selmetra.MgsNoticeListener;
import xiaofei.library.hermes.eventbus.HermesEventBus;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MgsFeatureHandler implements MgsNoticeListener {

    public final MgsInteractor interactor;

    public MgsFeatureHandler(MgsInteractor mgsInteractor) {
        this.interactor = mgsInteractor;
    }

    @Override
    public void onNotice(String feature, String json) {
        String packageName;
        // A null feature throws here; a null json is allowed and each feature handles it in its
        // own way.
        Intrinsics.checkNotNullParameter(feature, "feature");
        MgsInteractor mgsInteractor = this.interactor;
        MgsChatBridge bridge = mgsInteractor.converter;
        // The bridge is read once. When it is null, no feature does anything, including pay and
        // updateProfile.
        if (bridge != null) {
            Application application = mgsInteractor.application;
            // Null when there is no game info; this value is what StringsKt.equals receives below.
            MetaAppInfoEntity metaAppInfoEntity = mgsInteractor.gameInfo;
            if (metaAppInfoEntity != null) {
                packageName = metaAppInfoEntity.getPackageName();
            } else {
                packageName = null;
            }
            // Dispatch switches on the hash and then compares the full string, so a different name
            // with a colliding hash falls through to a plain return.
            switch (feature.hashCode()) {
                case -1805376352:
                    if (feature.equals("updateProfile")) {
                        // The payload is ignored; only the event is posted on the default Hermes
                        // bus.
                        HermesEventBus.getDefault().post(new UpdateUserInfoEvent());
                        return;
                    }
                    return;
                case -1118965864:
                    if (feature.equals("showUserCard")) {
                        GsonHolder gsonHolder = GsonHolder.INSTANCE;
                        Object obj = null;
                        // A parse exception is caught and logged by Timber, and the feature then
                        // does nothing. Gson returns null for a null json, which ends up the same
                        // way.
                        try {
                            obj = GsonHolder.gson.fromJson(json, MgsResult.class);
                        } catch (Exception e) {
                            timber.log.Timber.Forest.e(e);
                        }
                        MgsResult mgsResult = (MgsResult) obj;
                        if (mgsResult != null) {
                            // Unlike the five package-checked features, showUserCard sends the
                            // data on whatever game the payload names.
                            String str = (String) mgsResult.getData();
                            if (str == null) {
                                return;
                            }
                            // chatClient is read at the moment of use; when it is null, the parsed
                            // data is dropped.
                            MgsChatListener mgsChatListener = bridge.chatClient;
                            if (mgsChatListener != null) {
                                mgsChatListener.onSystemNotice(str);
                            }
                        }
                        return;
                    }
                    return;
                case -1051778335:
                    if (feature.equals("quitGame")) {
                        GsonHolder gsonHolder2 = GsonHolder.INSTANCE;
                        Object obj2;
                        try {
                            obj2 = GsonHolder.gson.fromJson(json, MgsResult.class);
                        } catch (Exception e2) {
                            timber.log.Timber.Forest.e(e2);
                            obj2 = null;
                        }
                        MgsResult mgsResult2 = (MgsResult) obj2;
                        // Proceeds only when StringsKt.equals accepts the payload's package name against
                        // the current game's. A null payload passes null first and is then stopped
                        // by the null check.
                        if (kotlin.text.StringsKt.equals(mgsResult2 == null ? null : mgsResult2.getPackageName(), packageName, false) && mgsResult2 != null) {
                            // The notice carries no data (MgsManager.showExitGameDialog), so null goes on too.
                            String str2 = (String) mgsResult2.getData();
                            MgsChatListener mgsChatListener2 = bridge.chatClient;
                            if (mgsChatListener2 != null) {
                                mgsChatListener2.onNicknameChanged(str2);
                            }
                        }
                        return;
                    }
                    return;
                case -546768322:
                    if (feature.equals("reportLogInfo")) {
                        GsonHolder gsonHolder3 = GsonHolder.INSTANCE;
                        Object obj3;
                        try {
                            // Parsed with the type from TorriTorInteractor's helper rather than
                            // MgsResult.class. The MgsResult and LogBean casts below rely on that
                            // type.
                            obj3 = GsonHolder.gson.fromJson(json,
                                    new TypeToken<MgsResult<LogBean>>() {}.getType());
                        } catch (Exception e3) {
                            timber.log.Timber.Forest.e(e3);
                            obj3 = null;
                        }
                        MgsResult mgsResult3 = (MgsResult) obj3;
                        // StringsKt.equals with ignoreCase false compares case-sensitively and
                        // treats two nulls as equal. So with no game info, a payload lacking a
                        // package name still passes, while names that differ only in letter case
                        // are rejected.
                        if (kotlin.text.StringsKt.equals(mgsResult3 == null ? null : mgsResult3.getPackageName(), packageName, false) && mgsResult3 != null) {
                            LogBean logBean = (LogBean) mgsResult3.getData();
                            if (logBean == null) {
                                return;
                            }
                            // param is itself a JSON string. A parse failure leaves the map null,
                            // and the event still goes out carrying only the package name.
                            String param = logBean.getParam();
                            GsonHolder gsonHolder4 = GsonHolder.INSTANCE;
                            Map map = null;
                            try {
                                map = GsonHolder.gson.fromJson(param, Map.class);
                            } catch (Exception e4) {
                                timber.log.Timber.Forest.e(e4);
                            }
                            timber.log.Timber.tag("MGS").d("reportLogInfo --> paramMap: " + map);
                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                            if (map != null) {
                                linkedHashMap.putAll(map);
                            }
                            // This is put after the copied params, so a packageName key inside
                            // param is overwritten by the payload's own package name.
                            linkedHashMap.put("packageName", mgsResult3.getPackageName());
                            // The event name and description come straight from the LogBean, and
                            // Pandora builds and sends the event with the merged map.
                            EventDescriptor eventDescriptor = new EventDescriptor(logBean.getEvent(), logBean.getEventDesc());
                            EventBuilder eventBuilder = Pandora.instance.newEvent(eventDescriptor);
                            eventBuilder.putParams(linkedHashMap);
                            eventBuilder.send();
                            return;
                        }
                        return;
                    }
                    return;
                case 110760:
                    // There is no package check here. The raw json goes on unchanged, and a null
                    // json or null application drops the notice.
                    if (feature.equals("pay") && json != null && application != null) {
                        // The shared PaymentManager instance is created on the first pay if
                        // nothing has set it yet, then called with the fixed tag MGS_SDK.
                        if (PaymentManager.instance == null) {
                            PaymentManager.instance = new PaymentManager();
                        }
                        PaymentManager paymentManager = PaymentManager.instance;
                        Intrinsics.checkNotNull(paymentManager);
                        paymentManager.renraRel(json, application, "MGS_SDK");
                        return;
                    }
                    return;
                case 1235564089:
                    if (feature.equals("cpLoginResult")) {
                        GsonHolder gsonHolder5 = GsonHolder.INSTANCE;
                        Object obj4;
                        try {
                            obj4 = GsonHolder.gson.fromJson(json, MgsResult.class);
                        } catch (Exception e5) {
                            timber.log.Timber.Forest.e(e5);
                            obj4 = null;
                        }
                        MgsResult mgsResult5 = (MgsResult) obj4;
                        if (kotlin.text.StringsKt.equals(mgsResult5 == null ? null : mgsResult5.getPackageName(), packageName, false) && mgsResult5 != null) {
                            // Non-null String data goes to onEmojiSent; null data stops here.
                            String str4 = (String) mgsResult5.getData();
                            if (str4 == null) {
                                return;
                            }
                            MgsChatListener mgsChatListener3 = bridge.chatClient;
                            if (mgsChatListener3 != null) {
                                mgsChatListener3.onEmojiSent(str4);
                            }
                        }
                        return;
                    }
                    return;
                case 1641480734:
                    if (feature.equals("expandFloatViewFromCP")) {
                        GsonHolder gsonHolder6 = GsonHolder.INSTANCE;
                        Object obj5;
                        try {
                            obj5 = GsonHolder.gson.fromJson(json, MgsResult.class);
                        } catch (Exception e6) {
                            timber.log.Timber.Forest.e(e6);
                            obj5 = null;
                        }
                        MgsResult mgsResult6 = (MgsResult) obj5;
                        if (kotlin.text.StringsKt.equals(mgsResult6 == null ? null : mgsResult6.getPackageName(), packageName, false) && mgsResult6 != null) {
                            // Non-null String data goes to onTagChanged; null data stops here.
                            String str5 = (String) mgsResult6.getData();
                            if (str5 == null) {
                                return;
                            }
                            MgsChatListener mgsChatListener4 = bridge.chatClient;
                            if (mgsChatListener4 != null) {
                                mgsChatListener4.onTagChanged(str5);
                            }
                        }
                        return;
                    }
                    return;
                case 1661210674:
                    if (feature.equals("leaveRoom")) {
                        GsonHolder gsonHolder7 = GsonHolder.INSTANCE;
                        Object obj6;
                        try {
                            obj6 = GsonHolder.gson.fromJson(json, MgsResult.class);
                        } catch (Exception e7) {
                            timber.log.Timber.Forest.e(e7);
                            obj6 = null;
                        }
                        MgsResult mgsResult7 = (MgsResult) obj6;
                        if (kotlin.text.StringsKt.equals(mgsResult7 == null ? null : mgsResult7.getPackageName(), packageName, false) && mgsResult7 != null) {
                            // There is no null check on the data, so leaveRoom passes it to
                            // onVoiceChanged even when it is null.
                            String str6 = (String) mgsResult7.getData();
                            MgsChatListener mgsChatListener5 = bridge.chatClient;
                            if (mgsChatListener5 != null) {
                                mgsChatListener5.onVoiceChanged(str6);
                            }
                        }
                        return;
                    }
                    return;
                case 1735105280:
                    if (feature.equals("closeFloatViewFromCP")) {
                        GsonHolder gsonHolder8 = GsonHolder.INSTANCE;
                        Object obj7;
                        try {
                            obj7 = GsonHolder.gson.fromJson(json, MgsResult.class);
                        } catch (Exception e8) {
                            timber.log.Timber.Forest.e(e8);
                            obj7 = null;
                        }
                        MgsResult mgsResult8 = (MgsResult) obj7;
                        if (kotlin.text.StringsKt.equals(mgsResult8 == null ? null : mgsResult8.getPackageName(), packageName, false) && mgsResult8 != null) {
                            // Same handling as leaveRoom: the data, null or not, goes to
                            // onVoiceChanged.
                            String str7 = (String) mgsResult8.getData();
                            MgsChatListener mgsChatListener6 = bridge.chatClient;
                            if (mgsChatListener6 != null) {
                                mgsChatListener6.onVoiceChanged(str7);
                            }
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
