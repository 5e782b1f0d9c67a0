/*
 * Tracks whether youth-limit mode is on. At construction it either switches the mode on from a
 * stored flag, or checks the controller config's lock entry and keeps watching the config through
 * ObserverDispatcher2. youthLimitState carries the on/off value from applyYouthLimit, which also
 * sends an analytics event and picks a random youth nickname and avatar when none is stored.
 * resultMediator carries each hit with its config, and every hit also sets the store's experiment
 * key.
 */
package app.interactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.kv.KeyDelegate;
import app.kv.DataStores;
import app.kv.UserStore;
import app.kv.YouthsLimitStore;
import app.event.EventDescriptor;

import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.ControllerHubResult;
import com.meta.box.data.model.controller.YouthLimitConfigParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.reflect.KProperty;

public final class YouthLimitManager {
    public final DataStores metaKV;
    public final ControllerInteractor controllerInteractor;
    /**
     * youthLimitState is the writable source. youthLimitResult and result expose the same objects
     * as read-only LiveData types.
     */
    public final MutableLiveData<Boolean> youthLimitState;
    public final LiveData<Boolean> youthLimitResult;
    public final MediatorLiveData<Pair<Boolean, ControllerConfigResult>> resultMediator;
    public final LiveData<Pair<Boolean, ControllerConfigResult>> result;

    public YouthLimitManager(DataStores metaKV, ControllerInteractor controllerInteractor) {
        this.metaKV = metaKV;
        this.controllerInteractor = controllerInteractor;
        youthLimitState = new MutableLiveData<>();
        youthLimitResult = youthLimitState;
        resultMediator = new MediatorLiveData<>();
        result = resultMediator;
        boolean isYouthsLimit = metaKV.getYouthsLimitStore().isYouthsLimit();
        // isHit starts true and is cleared when any link in the config chain is null or the first
        // entry's isHit is not 1.
        boolean isHit = true;
        // 本地已记录青少年模式时直接启用，否则按控制配置判断并持续监听
        if (isYouthsLimit) {
            applyYouthLimit(true);
            YouthsLimitStore store = metaKV.getYouthsLimitStore();
            // The experiment key is written directly here. postYouthLimitResult is not called on
            // this path, and the config is not observed.
            store.mmkv.putBoolean(store.experimentKey, true);
        } else {
            ControllerConfigResult value = controllerInteractor.getConfig().getValue();
            ControllerHubResult<YouthLimitConfigParams> key_lock_youths_limit;
            List<ControllerHubConfig<YouthLimitConfigParams>> results;
            ControllerHubConfig config;
            // Same first-entry isHit() == 1 rule as onControllerConfig. Keep the two in
            // step.
            if (value == null || (key_lock_youths_limit = value.getKey_lock_youths_limit()) == null
                    || (results = key_lock_youths_limit.getResults()) == null || (config = CollectionsKt.firstOrNull(results)) == null
                    || config.isHit() != 1) {
                isHit = false;
            }
            postYouthLimitResult(isHit, controllerInteractor.getConfig().getValue());
            // observeForever has no lifecycle owner and this class never removes the observer, so
            // the manager keeps receiving config updates for as long as the LiveData lives.
            controllerInteractor.getConfig().observeForever(new ObserverDispatcher2(this, 0));
        }
    }

    /** A later config applies only on a hit: postYouthLimitResult ignores a miss, so a stored youth limit is never cleared. */
    public final void onControllerConfig(ControllerConfigResult result) {
        ControllerHubResult<YouthLimitConfigParams> key_lock_youths_limit = result.getKey_lock_youths_limit();
        boolean isHit = true;
        List<ControllerHubConfig<YouthLimitConfigParams>> results;
        ControllerHubConfig config;
        // For example, results [isHit 1, isHit 0] count as a hit, while [isHit 0, isHit 1] or an
        // empty list count as a miss, because only the first entry is checked.
        if (key_lock_youths_limit == null || (results = key_lock_youths_limit.getResults()) == null
                || (config = CollectionsKt.firstOrNull(results)) == null || config.isHit() != 1) {
            isHit = false;
        }
        postYouthLimitResult(isHit, result);
    }

    public final boolean isYouthLimitEnabled() {
        return metaKV.getYouthsLimitStore().isYouthsLimit();
    }

    public final void applyYouthLimit(boolean value) {
        if (value) {
            EventDescriptor event = EventNames.eventYouthsLimitShow;
            // The show event is sent on every call with true, including repeated calls.
            Pandora.instance.newEvent(event).send();
            UserStore accountCache = metaKV.getAccountCache();
            KeyDelegate youthsNick = accountCache.youthsNick;
            KProperty<Object>[] properties = UserStore.delegatedProperties;
            // 没有青少年昵称时随机分配昵称和头像
            if (((String) youthsNick.getValue(accountCache, properties[6])).length() == 0) {
                UserStore nickCache = metaKV.getAccountCache();
                ArrayList<String> list = CollectionsKt.arrayListOf(new String[]{
                        "快乐的小猪",
                        "有趣的小草",
                        "开心的大树",
                        "幸福的小草",
                        "开心的小猪",
                        "快乐的小草",
                        "幸福的小猪",
                        "幸福的老虎",
                        "有趣的老虎",
                        "幸福的小羊",
                        "无聊的大树",
                        "无聊的老虎",
                        "开心的小草",
                        "有趣的小猪",
                        "快乐的老虎"});
                Random random = Random.Default;
                // The same Random.Default picks the nickname and the avatar independently, so any
                // nickname can pair with either avatar.
                String nick = CollectionsKt.random(list, random);
                nickCache.youthsNick.setValue(nickCache, properties[6], nick);
                UserStore picCache = metaKV.getAccountCache();
                String pic = CollectionsKt.random(CollectionsKt.arrayListOf(new String[]{
                        "https://cdn.example/1627636776858_738.jpg",
                        "https://cdn.example/1627636776984_985.jpg"}), random);
                picCache.youthsPic.setValue(picCache, properties[5], pic);
            }
        }
        // postValue hands the value to the main thread later, so observers see only the latest of
        // several quick posts.
        youthLimitState.postValue(value);
    }

    public final void postYouthLimitResult(boolean isHit, ControllerConfigResult configResult) {
        // A hit with a null config also posts nothing, and this method only ever writes true to
        // the stored key.
        if (isHit && configResult != null) {
            YouthsLimitStore store = metaKV.getYouthsLimitStore();
            store.mmkv.putBoolean(store.experimentKey, isHit);
            MediatorLiveData mediator = resultMediator;
            mediator.postValue(new Pair<>(isHit, configResult));
        }
    }
}
