/*
 * Receives feature calls by name and checks each name against CpFeatureConst's fixed set. It then
 * finds the first method of that name declared on the class from MgsManagerHolder and invokes it
 * on the holder's manager, passing the JSON string and the callback. Results reach the caller only
 * through that callback, and the singleton keeps no state of its own.
 */
package com.meta.biz.mgs.ipc;

import com.meta.biz.mgs.ipc.consts.CpFeatureConst;
import com.meta.biz.mgs.ipc.manager.MgsManager;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import app.ipc2.MgsManagerHolder;
import app.ipc2.NotifyEventManager;

import result.FeatureResult;

public final class MgsIPCApi {

    public static final MgsIPCApi INSTANCE = new MgsIPCApi();

    private MgsIPCApi() {
    }

    /**
     * 连接通知事件服务
     */
    public void connectionNotifyEventService() {
        NotifyEventManager.startImService(NotifyEventManager.instance, 0, 1);
    }

    /**
     * 处理cp调用的宿主sdk接口
     *
     * @param featureName 接口名称
     * @param jsonParam   json参数
     * @param action      回调, 不支持此 feature 或调用出错时回传 [FeatureResult] 的结果
     */
    public void handleFeature(
            String featureName,
            String jsonParam,
            Function1<? super String, Unit> action
    ) {
        final MgsManagerHolder holder = MgsManagerHolder.INSTANCE;
        // The set check runs before any reflection: "unknown" gets a failure result at once, while
        // "pay" goes on to the method lookup below.
        if (!CpFeatureConst.INSTANCE.getFeatureList().contains(featureName)) {
            // 当前 mgs sdk 不支持这个 feature
            action.invoke(FeatureResult.Companion.failure());
            return;
        }
        try {
            Method func = null;
            Class<?> clazz = MgsManagerHolder.INSTANCE.getManagerClassLazy();
            if (clazz != null) {
                // 遍历并寻找对应的方法
                Method[] methods = clazz.getDeclaredMethods();
                if (methods != null) {
                    for (Method m : methods) {
                        // Only the name is matched, so with overloads the first one returned wins.
                        // The chosen method must take exactly a String and a Function1, or invoke
                        // throws and the catch replies with a failure.
                        if (Intrinsics.areEqual(m.getName(), featureName)) {
                            // 找到对应的方法了
                            func = m;
                            break;
                        }
                    }
                }
            }
            Timber.tag("NoraXqq_FeatureManager")
                    .i("feature : " + featureName + ", param: " + jsonParam + ", func: " + func);
            // When the name is in the set but no method of that name exists, nothing is sent back
            // through the callback.
            if (func != null) {
                func.invoke(MgsManagerHolder.INSTANCE.getManagerLazy(), jsonParam, action);
            }
        } catch (Throwable th) {
            action.invoke(FeatureResult.Companion.failure());
            Timber.tag("NoraXqq_FeatureManager").e(th);
        }
    }

    /**
     * 判断 mgs sdk 是否支持某个 feature
     */
    public boolean isSupportFeature(String featureName) {
        final MgsManagerHolder holder = MgsManagerHolder.INSTANCE;
        return CpFeatureConst.INSTANCE.getFeatureList().contains(featureName);
    }
}
