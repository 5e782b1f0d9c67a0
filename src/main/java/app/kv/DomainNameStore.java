package app.kv;

import app.domain.DomainEnvironment;
import app.util2.GsonHolder;
import com.meta.box.data.model.domain.DomainNameResult;
import com.tencent.mmkv.MMKV;
import kotlin.Result;
import kotlin.ResultKt;

public final class DomainNameStore implements KeyedStore {
    public final MMKV mmkv;

    public DomainNameStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @Override
    public MMKV getMmkv() {
        return mmkv;
    }

    /**
     * Keyed by the environment name (in the store's key scheme: the bare name holds the valid
     * domains). Any read or parse failure yields null, as does a missing entry, since Gson returns
     * null for null input.
     */
    public final DomainNameResult getDomainNameResult(DomainEnvironment env) {
        Object result;
        try {
            result = GsonHolder.GSON.fromJson(mmkv.decodeString(key(env.name())), DomainNameResult.class);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return result instanceof Result.Failure ? null : (DomainNameResult) result;
    }

    @Override
    public String key(String prefix) {
        return KeyedStore.DefaultImpls.key(this, prefix);
    }

    @Override
    public String getStoreName() {
        return "meta";
    }
}
