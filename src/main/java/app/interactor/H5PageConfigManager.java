/*
 * Maps a numeric page code to a web page config holding a title and URL. A built-in table of
 * defaults is filled at construction, with some titles read from the given context's string
 * resources. An optional override map, when non-null, is consulted first on every lookup.
 * getPageUrl is getPageConfig followed by taking the URL, so both throw for a code that neither
 * map holds.
 */
package app.interactor;

import android.content.Context;

import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.party.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import api.MetaApiService;
import kotlin.jvm.internal.Intrinsics;
import app.kv.DataStores;

public final class H5PageConfigManager {
    public final MetaApiService metaRepository;
    public final DataStores metaKV;

    /**
     * Built once in the constructor, each item's id equal to its key. hashMapOf inserts the pairs
     * in order, so where a code appears twice (14 and 21) the later pair is the one kept, leaving
     * 23 codes from 25 pairs.
     */
    public final HashMap<Long, H5PageConfigItem> defaultPages;
    /**
     * Null until assigned; when set, an entry here wins over the default for the same code, and
     * codes missing here still fall back to defaultPages.
     */
    public HashMap<Long, H5PageConfigItem> overridePages;

    /**
     * The null checks run before any field is set, so a null argument throws before the context is
     * read for titles.
     */
    public H5PageConfigManager(Context context, MetaApiService metaRepository, DataStores metaKV) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(metaRepository, "metaRepository");
        Intrinsics.checkNotNullParameter(metaKV, "metaKV");
        this.metaRepository = metaRepository;
        this.metaKV = metaKV;
        // 默认H5页管理
        defaultPages = MapsKt.hashMapOf(
                new Pair(1L, new H5PageConfigItem(1L, context.getString(R.string.user_privacy_protocol), "https://static.example/useragreement/use_policy_20220707.html")),
                new Pair(2L, new H5PageConfigItem(2L, context.getString(R.string.privacy_protocol), "https://cdn.example/app/useragreement/privacy_policy.html")),
                new Pair(3L, new H5PageConfigItem(3L, context.getString(R.string.complaints_guide), "https://cdn.example/app/useragreement/privacy_policy_infringement_complaints.html")),
                new Pair(4L, new H5PageConfigItem(4L, "免责声明", "https://cdn.example/app/useragreement/privacy_policy_disclaimers.html")),
                new Pair(5L, new H5PageConfigItem(5L, "儿童/青少年使用须知", "https://cdn.example/app/useragreement/use_newteengers.html")),
                new Pair(6L, new H5PageConfigItem(6L, context.getString(R.string.children_protocol), "https://cdn.example/app/useragreement/children_privacy_policy.html?show_web_title_bar=true")),
                new Pair(9L, new H5PageConfigItem(9L, "社区", "http://forum.example/index.php")),
                new Pair(13L, new H5PageConfigItem(13L, "实名认证须知", "https://cdn.example/app/useragreement/certification.html")),
                new Pair(14L, new H5PageConfigItem(14L, "安全提醒", "https://cdn.example/app/explain/certificationsteps/index.html")),
                new Pair(18L, new H5PageConfigItem(18L, context.getString(R.string.parental_model_protocol), "https://cdn.example/app/useragreement/policy_parental_guardian_mode.html")),
                new Pair(19L, new H5PageConfigItem(19L, context.getString(R.string.parental_forget_password), "https://cdn.example/app/useragreement/user_password_complaint_notice.html")),
                new Pair(14L, new H5PageConfigItem(14L, "什么是身份证?", "https://cdn.example/app/explain/certificationsteps/index.html")),
                new Pair(55L, new H5PageConfigItem(55L, "用户特权充值中心二期", "https://h5.example/diamondmember.html")),
                new Pair(57L, new H5PageConfigItem(57L, "会员中心二期", "https://h5.example/replacementmembercenter.html")),
                new Pair(17L, new H5PageConfigItem(17L, "我的乐币", "https://web.example/home/minelb")),
                new Pair(21L, new H5PageConfigItem(21L, context.getString(R.string.auto_refund_order_info), "")),
                new Pair(40L, new H5PageConfigItem(40L, "乐币充值中心", "https://web.example/home/rechargeleicon")),
                new Pair(21L, new H5PageConfigItem(21L, context.getString(R.string.auto_refund_order_info), "")),
                new Pair(41L, new H5PageConfigItem(41L, "内容推荐算法说明", "https://static.example/individualization/content_recommendation.html")),
                new Pair(42L, new H5PageConfigItem(42L, "广告推荐算法说明", "https://static.example/individualization/advertising_recommendation.html")),
                new Pair(50L, new H5PageConfigItem(50L, "个性装扮", "https://web.example/home/persondress")),
                new Pair(53L, new H5PageConfigItem(53L, "我的礼包", "https://web.example/home/giftProps")),
                new Pair(52L, new H5PageConfigItem(52L, "问卷调查", "https://app.example/v2/index.html#/game/arealist")),
                new Pair(56L, new H5PageConfigItem(56L, "我的优惠券", "https://web.example/home/couponList")),
                new Pair(69L, new H5PageConfigItem(69L, "派对币充值", "https://h5.example/rechargeleicon.html"))
        );
    }

    /**
     * Trace: with overridePages null, code 14 returns the default item titled "什么是身份证?", the later
     * of its two pairs; code 7 is in neither map and throws with the message "not found h5 page
     * config for code(7)".
     */
    public final H5PageConfigItem getPageConfig(long code) {
        H5PageConfigItem pageConfigItem = null;
        if (overridePages != null) {
            pageConfigItem = overridePages.get(code);
        }
        // An override map that lacks the code, or maps it to null, falls through to the defaults.
        if (pageConfigItem == null) {
            pageConfigItem = defaultPages.get(code);
        }

        // Callers must pass a code known to one of the maps; no fallback item exists.
        if (pageConfigItem == null) {
            throw new IllegalStateException("not found h5 page config for code(" + code + ")");
        }
        return pageConfigItem;
    }

    /**
     * Throws the same IllegalStateException as getPageConfig for an unknown code, so callers
     * cannot test for a missing page through the return value.
     */
    public final String getPageUrl(long code) {
        return getPageConfig(code).getUrl();
    }
}
