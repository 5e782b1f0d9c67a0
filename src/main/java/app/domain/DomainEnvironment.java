package app.domain;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Order and names matter. UpdateValidDomainsRef maps the API key by ordinal, and DomainNameStore
 * uses name() as its storage key.
 */
public enum DomainEnvironment {
    /**
     * Every environment passes its config URLs as cfgUrls; the online one is the build's setting (this machine in a debug build).
     */
    DEV(CollectionsKt.listOf(new String[]{"http://dev-cfg.config-one.example", "http://dev-cfg.config-two.example"})),
    PRE(CollectionsKt.listOf(new String[]{"http://pre-cfg.config-one.example", "http://pre-cfg.config-two.example"})),
    TEST(CollectionsKt.listOf(new String[]{"http://test1010-cfg.config-one.example", "http://test1010-cfg.config-two.example"})),
    ONLINE(CollectionsKt.listOf(new String[]{com.meta.box.BuildConfig.DOMAIN_CONFIG_URL}));

    public static final Companion Companion = new Companion(null);
    public final List<String> cfgUrls;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    DomainEnvironment(List<String> list) {
        this.cfgUrls = list;
    }
}
