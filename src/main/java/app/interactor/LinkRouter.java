/*
 * Turns a scanned link into an action on an MgsShareListener. parseLink classifies the string by
 * its query parameters and by matching its host against a comma-separated trusted-domain list.
 * That list is read from the key-value store. dispatchResult switches on the returned type and
 * calls the matching listener method. Room links start a lookup coroutine in GlobalScope, and the
 * result reaches the listener through a callback. Any type without a case ends in onFailed with
 * the raw string.
 */
package app.interactor;

import android.content.Context;
import android.net.Uri;

import api.MetaApiService;
import app.kv.DataStores;
import app.kv.QrDomainStore;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import mgs.callback.MgsShareListener;

import java.util.Iterator;

public final class LinkRouter {
    public final Context context;
    public final MetaApiService metaRepository;
    /**
     * Supplies the trusted-domain list that parseLink reads for each call.
     */
    public final DataStores metaKV;

    public LinkRouter(MetaApiService metaApiService, Context context, DataStores dataStores) {
        Intrinsics.checkNotNullParameter(metaApiService, "metaRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataStores, "metaKV");
        this.metaRepository = metaApiService;
        this.context = context;
        this.metaKV = dataStores;
    }

    public final void dispatchResult(String resultString, final MgsShareListener mgsShareListener) {
        Intrinsics.checkNotNullParameter(resultString, "resultString");
        Pair<String, String> link = parseLink(resultString);
        final String type = link.getFirst();
        final String content = link.getSecond();
        // Types with no case, such as not_233, fall through to onFailed with the original unparsed
        // string.
        switch (type) {
            case "url_link":
                // A url_link with empty content returns without calling any listener method, not
                // even onFailed.
                if (!(content == null || content.length() == 0)) {
                    mgsShareListener.onShareUrl(content);
                }
                return;
            case "room": {
                // Forwards the looked-up room share result to the listener.
                final class RoomResultCallback extends Lambda implements Function1 {
                    RoomResultCallback() {
                        super(1);
                    }

                    @Override // kotlin.jvm.functions.Function1
                    public Object invoke(Object value) {
                        MgsGameShareResult shareResult = (MgsGameShareResult) value;
                        mgsShareListener.onShareResult(shareResult);
                        return Unit.INSTANCE;
                    }
                }
                RoomResultCallback callback = new RoomResultCallback();
                // The lookup gets the shareId as content, this router and the callback. It runs in
                // GlobalScope, so it is not cancelled with any screen.
                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new QrCodeMgsRoomLookup(content, callback, this));
                return;
            }
            case "gameDetail": {
                // Content is a digit string from parseLink. Non-numeric text, 0 and negative ids
                // are ignored silently.
                long gameId;
                try {
                    gameId = content != null ? Long.parseLong(content) : 0L;
                } catch (NumberFormatException e) {
                    gameId = 0L;
                }
                if (gameId > 0) {
                    mgsShareListener.onDelay(gameId);
                }
                return;
            }
            case "home_page":
                // A null content is passed on as an empty string.
                mgsShareListener.onCodeGenerated(content == null ? "" : content);
                return;
            default:
                break;
        }
        mgsShareListener.onFailed(resultString);
    }

    public final Context getContext() {
        return this.context;
    }

    // Classifies a scanned link as home_page, room, url_link, gameDetail or not_233.
    public final Pair<String, String> parseLink(String link) {
        // A parse failure turns into a null uri. The my_uniq_id check is then skipped and host
        // matching cannot succeed.
        Object parsed;
        try {
            parsed = Uri.parse(link);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        Uri uri = (Uri) parsed;
        String uniqId;
        if (uri != null) {
            Object uniqIdParameter;
            try {
                uniqIdParameter = uri.getQueryParameter("my_uniq_id");
            } catch (Throwable th) {
                uniqIdParameter = ResultKt.createFailure(th);
            }
            uniqId = (String) (uniqIdParameter instanceof Result.Failure ? null : uniqIdParameter);
        } else {
            uniqId = null;
        }
        // my_uniq_id wins over every other rule. For example, "?my_uniq_id=abc&shareId=s1" gives
        // ("home_page", "abc").
        if (!(uniqId == null || uniqId.length() == 0)) {
            return new Pair<>("home_page", uniqId);
        }
        Object shareIdParameter;
        try {
            // The link is parsed again here. A throw from this parse leaves shareId null instead
            // of aborting.
            shareIdParameter = Uri.parse(link).getQueryParameter("shareId");
        } catch (Throwable th) {
            shareIdParameter = ResultKt.createFailure(th);
        }
        if (shareIdParameter instanceof Result.Failure) {
            shareIdParameter = null;
        }
        String shareId = (String) shareIdParameter;
        Object gameIdParameter;
        try {
            gameIdParameter = Uri.parse(link).getQueryParameter("gameId");
        } catch (Throwable th) {
            gameIdParameter = ResultKt.createFailure(th);
        }
        if (gameIdParameter instanceof Result.Failure) {
            gameIdParameter = null;
        }
        String gameId = (String) gameIdParameter;
        // Room means shareId is present and gameId is empty. For example, "?shareId=s1" gives
        // ("room", "s1"), while "?shareId=s1&gameId=42" goes on to the later checks.
        if (((shareId == null || shareId.length() == 0) ? 1 : 0) == 0 && ((gameId == null || gameId.length() == 0 ? 1 : 0) != 0)) {
            return new Pair<>("room", shareId);
        }
        boolean trusted = false;
        // Only http or https links with a non-empty host are checked against the trusted list.
        if (uri != null && (Intrinsics.areEqual("http", uri.getScheme()) || Intrinsics.areEqual("https", uri.getScheme()))) {
            final String host = uri.getHost();
            if (!(host == null || host.length() == 0)) {
                QrDomainStore value = this.metaKV.getQrDomainStore();
                // The stored string is split on commas with no limit, so empty entries from ",,"
                // stay in the list.
                Iterator iterator = kotlin.text.StringsKt.split((String) value.qrTrustedDomainValue.getValue(value, QrDomainStore.PROPERTIES[0]), new String[]{","}, false, 0).iterator();
                while (iterator.hasNext()) {
                    String domain = (String) iterator.next();
                    Object matched;
                    try {
                        // Each entry is checked with "*" removed and must equal the host or be a
                        // dot-separated suffix of it; empty entries never match. An exception
                        // counts as no match, and the first match ends the loop.
                        String suffix = kotlin.text.StringsKt.replace(domain, "*", "", false);
                        // For example, the entry "*.example.com" becomes ".example.com". It
                        // matches "a.example.com" but not "example.com". The entry "example.com"
                        // matches "example.com" and "a.example.com" but not "badexample.com".
                        matched = suffix.length() > 0 && (host.equals(suffix) || kotlin.text.StringsKt.endsWith(host, suffix.startsWith(".") ? suffix : "." + suffix, false));
                    } catch (Throwable th) {
                        matched = ResultKt.createFailure(th);
                    }
                    Boolean notMatched = Boolean.FALSE;
                    if (matched instanceof Result.Failure) {
                        matched = notMatched;
                    }
                    if (((Boolean) matched).booleanValue()) {
                        trusted = true;
                        break;
                    }
                }
            }
        }
        // A trusted host returns the whole link even if it also carries shareId and gameId.
        if (trusted) {
            return new Pair<>("url_link", link);
        }
        // gameDetail needs both shareId and gameId. For example, "?shareId=s&gameId=42" on an
        // untrusted host gives ("gameDetail", "42"), and anything else gives ("not_233", null).
        if (((shareId == null || shareId.length() == 0) ? 1 : 0) != 0 || ((gameId == null || gameId.length() == 0 ? 1 : 0) != 0)) {
            return new Pair<>("not_233", null);
        }
        return new Pair<>("gameDetail", gameId);
    }
}
