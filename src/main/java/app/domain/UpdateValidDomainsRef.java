/*
 * Function reference to DomainInteractor.updateValidDomains, called with a map from API base URLs
 * to replacement domains. It looks up the entry for the current environment's base URL. A
 * non-empty replacement goes to the BASE_URL field and the user store, and then the whole map is
 * saved as JSON under the environment's name. DomainInteractor.env must be set first, otherwise an
 * uninitialized-property exception is thrown.
 */
package app.domain;

import app.cleanup.BuildConfigOverrides;
import app.kv.DomainNameStore;
import app.kv.UserStore;
import app.util2.GsonHolder;

import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UpdateValidDomainsRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        Map map = (Map) p0;
        Intrinsics.checkNotNullParameter(map, "p0");
        final DomainInteractor domainInteractor = (DomainInteractor) this.receiver;
        Objects.requireNonNull(domainInteractor);
        DomainEnvironment currentEnv = DomainInteractor.env;
        if (currentEnv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        // The API base URL of the current environment is the key of its replacement domain
        String domainTag;
        // Ordinals follow the enum's declaration order: 0 DEV, 1 PRE, 2 TEST, 3 ONLINE. Reordering
        // DomainEnvironment would change which URL each environment uses.
        switch (currentEnv.ordinal()) {
            case 0:
                domainTag = "http://backend-develop.example/";
                break;
            case 1:
                domainTag = "http://backend-staging2.example/";
                break;
            case 2:
                domainTag = "http://backend-staging1.example/";
                break;
            case 3:
                domainTag = "https://backend.example/";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The value is cast to String, so a map holding a non-String value at this key throws
        // ClassCastException.
        String baseUrl = (String) map.get(domainTag);
        // A missing or empty entry leaves BASE_URL unchanged. Only a non-empty value overrides it
        // and is also saved as the domain name of the account store.
        if (baseUrl != null && baseUrl.length() != 0) {
            BuildConfigOverrides.writeField("BASE_URL", baseUrl);
            UserStore appInfo = DomainInteractor.INSTANCE.getAppInfo();
            appInfo.setDoMainName(baseUrl);
        }
        DomainNameStore domainNameStore = DomainInteractor.INSTANCE.getDomainStorage();
        // env is read and checked a second time before it is used as the storage key.
        final DomainEnvironment domainEnvironment = DomainInteractor.env;
        if (domainEnvironment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("env");
            throw null;
        }
        Objects.requireNonNull(domainNameStore);
        String json = GsonHolder.gson.toJson(map);
        // The map is saved even when it held no usable replacement. Keying by enum name, for
        // example "TEST", keeps a separate saved map for each environment.
        domainNameStore.mmkv.putString(domainEnvironment.name(), json);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 with the given owner as receiver; invoke casts that receiver to DomainInteractor.
     */
    public UpdateValidDomainsRef(Object owner) {
        super(1, owner, DomainInteractor.class, "updateValidDomains", "updateValidDomains(Ljava/util/Map;)V", 0);
    }
}
