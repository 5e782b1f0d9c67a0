/*
 * Pays for an internal purchase in two server steps. startPay builds a TakeOrderInfo from params,
 * with an MD5-based nonce and a fixed scene code, and launches PurchaseOrderCoroutine. On a
 * successful order, the handler launches ConfirmOrderCoroutine with the same result, and
 * TakeOrderCallback reports how that step ends. A failed order goes to reportError. Both steps run
 * on GlobalScope, so they are not cancelled along with any caller.
 */
package app.fennovio;

import app.interactor.ConfirmOrderCoroutine;
import app.interactor.PayInteractor;
import app.interactor.PurchaseOrderCoroutine;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.TakeOrderInfo;
import com.meta.box.data.model.pay.TakeOrderResult;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class InternalPayClient extends BasePayClient {
    @Override
    public RenraRelVersion getVersion() {
        return RenraRelVersion.VERSION_INTERNAL_PURCHASE;
    }

    @Override // app.fennovio.BasePayClient
    public void startPay(PayParams payInfo) {
        String nonce;
        // Stored first so that reports from either coroutine carry these params.
        this.params = payInfo;
        PayInteractor service = getService();
        TakeOrderInfo takeOrderInfo = new TakeOrderInfo();
        takeOrderInfo.setAmount(payInfo.getPPrice());
        takeOrderInfo.setProductCode(payInfo.getPCode());
        takeOrderInfo.setProductName(payInfo.getPName());
        takeOrderInfo.setCount(payInfo.getPCount());
        takeOrderInfo.setPayAmount(payInfo.getRealPrice());
        // The nonce is the lowercase hex MD5 of the current time in milliseconds.
        String inStr = String.valueOf(System.currentTimeMillis());
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Charset charset = StandardCharsets.UTF_8;
            byte[] array = inStr.getBytes(charset);
            instance.update(array);
            byte[] digest = instance.digest();
            // Two hex characters per digest byte, so the 16-byte MD5 digest gives a 32-character
            // string.
            int length = digest.length << 1;
            char[] hexChars = new char[length];
            int digestLength = digest.length;
            int i = 0;
            int pos = 0;
            while (i < digestLength) {
                byte b = digest[i];
                int next = pos + 1;
                // High nibble first: byte 0x3f writes '3' then 'f'. A negative byte such as -1 is
                // sign-extended, but after the mask it still gives 15, so it writes 'f','f'.
                hexChars[pos] = hexDigits[(b >>> 4) & 15];
                pos = next + 1;
                hexChars[next] = hexDigits[b & 15];
                i++;
            }
            nonce = new String(hexChars);
        } catch (Exception e) {
            // Any failure leaves the nonce null, and the order is still sent.
            nonce = null;
        }
        takeOrderInfo.setNonce(nonce);
        takeOrderInfo.setProductPrice(payInfo.getPPrice());
        takeOrderInfo.setCouponCode(payInfo.getVoucherId());
        // The scene code is fixed here, while JoinV2PayClient and OwnPayClient take it from
        // params.
        takeOrderInfo.setSceneCode("160");
        takeOrderInfo.setGamePackage(payInfo.getGamePackageName());
        final class TakeOrderHandler extends Lambda<Unit> implements Function1<DataResult<TakeOrderResult>, Unit> {
            TakeOrderHandler() {
                super(1);
            }

            @Override
            public Unit invoke(DataResult<TakeOrderResult> result) {
                // Only a successful order is confirmed; the confirm step receives this result, and
                // TakeOrderCallback also keeps it for a follow-up query.
                if (result.isSuccess()) {
                    InternalPayClient client = InternalPayClient.this;
                    PayInteractor interactor = client.getService();
                    TakeOrderCallback takeOrderCallback = new TakeOrderCallback(client, result);
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConfirmOrderCoroutine(interactor, result, takeOrderCallback).invoke(continuation));
                } else {
                    InternalPayClient.this.reportError(result.getMessage(), result.getCode());
                }
                return Unit.INSTANCE;
            }
        }
        TakeOrderHandler takeOrderHandler = new TakeOrderHandler();
        // launch returns at once, so startPay itself makes no listener call.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PurchaseOrderCoroutine(service, takeOrderInfo, takeOrderHandler).invoke(continuation));
    }
}
