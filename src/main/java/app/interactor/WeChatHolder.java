/*
 * Holds the app context, API service and key-value store, and creates the WeChat API object on
 * demand. inviteInfo is a MutableLiveData for invite activity info. inviteInfoView points to that
 * same object.
 */
package app.interactor;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import api.MetaApiService;
import app.kv.DataStores;
import app.util2.PackageUtils;
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeChatHolder {
    public final Application metaApp;
    public final MetaApiService metaRepository;
    public final DataStores metaKV;
    public final Lazy wxApi;
    public final MutableLiveData<InviteUserActivityInfo> inviteInfo = new MutableLiveData<>();
    /**
     * This is the same instance as inviteInfo, so a post to either one is seen through both.
     */
    public final MutableLiveData<InviteUserActivityInfo> inviteInfoView = this.inviteInfo;

    public WeChatHolder(Application application, MetaApiService repository, DataStores mmv) {
        Intrinsics.checkNotNullParameter(application, "metaApp");
        Intrinsics.checkNotNullParameter(repository, "metaRepository");
        Intrinsics.checkNotNullParameter(mmv, "metaKV");
        this.metaApp = application;
        this.metaRepository = repository;
        this.metaKV = mmv;
        // Creates the WeChat API lazily on first use.
        final class WxApiFactory extends Lambda implements Function0 {
            WxApiFactory() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                // The last argument is the SDK's signature-check flag, set to false.
                return WXAPIFactory.createWXAPI(WeChatHolder.this.metaApp, "YOUR_WECHAT_APP_ID", false);
            }
        }
        this.wxApi = PackageUtils.createLazy(new WxApiFactory());
    }

    /**
     * Reading the Lazy's value runs the factory on first use.
     */
    public final IWXAPI getWxApi() {
        return (IWXAPI) this.wxApi.getValue();
    }
}
