package app.domain;

import java.util.List;

import p.f_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Order and names matter. UpdateValidDomainsRef maps the API key by ordinal, and DomainNameStore
 * uses name() as its storage key.
 */
public enum DomainEnvironment {
    /**
     * Every environment passes two config URLs as cfgUrls.
     */
    DEV(f_2.l(new String[]{"http://dev-cfg.config-one.example", "http://dev-cfg.config-two.example"})),
    PRE(f_2.l(new String[]{"http://pre-cfg.config-one.example", "http://pre-cfg.config-two.example"})),
    TEST(f_2.l(new String[]{"http://test1010-cfg.config-one.example", "http://test1010-cfg.config-two.example"})),
    ONLINE(f_2.l(new String[]{"https://cfg.config-one.example", "https://cfg.config-two.example"}));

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
