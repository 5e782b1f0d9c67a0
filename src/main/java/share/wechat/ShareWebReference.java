/*
 * A bound function reference that builds a WeChat web-page message from a share bean and an
 * optional thumbnail and sends it through the WeChatHolder's API. Its receiver is the
 * WeChatShareHelper, which supplies the transaction id, the scene code and the share service.
 */
package share.wechat;

import android.graphics.Bitmap;

import com.meta.box.data.model.share.WeChatShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShareWebReference extends FunctionReferenceImpl implements Function2 {
    public ShareWebReference(Object obj) {
        // Arity 2 with obj as the bound receiver; the other arguments describe the referenced
        // method.
        super(2, obj, WeChatShareHelper.class, "shareWebCore", "shareWebCore(Lcom/meta/box/data/model/share/WeChatShareBean;Landroid/graphics/Bitmap;)V", 0);
    }

    // Shares the bean as a WeChat web page, using the bitmap as thumbnail when present.
    public final Object invoke(Object p1, Object p2) {
        WeChatShareBean bean = (WeChatShareBean) p1;
        Bitmap bitmap = (Bitmap) p2;
        // The bean must not be null, while a null bitmap is allowed and leaves the message without
        // a thumbnail.
        Intrinsics.checkNotNullParameter(bean, "p0");
        WeChatShareHelper receiver = (WeChatShareHelper) this.receiver;
        Objects.requireNonNull(receiver);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bean.getTargetUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.mediaObject = webpage;
        message.title = bean.getTitle();
        message.description = bean.getDesc();
        byte[] thumb;
        if (bitmap != null) {
            thumb = WeChatShareHelper.INSTANCE.compressToBytes(bitmap);
        } else {
            thumb = null;
        }
        timber.log.Timber.Forest.d("ShareCoreUtil bitmap=" + bitmap + " byte=" + thumb, new Object[0]);
        message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The game package name is the id when non-empty; otherwise it is the type value followed
        // by the current milliseconds, so type "web" at 1000 ms gives "web1000".
        req.transaction = receiver.buildTransactionId(bean.getType().getValue(), bean.getGamePackage());
        req.message = message;
        // Maps FRIEND, MOMENTS and FAVORITE to 0, 1 and 2.
        req.scene = receiver.toWxScene(bean.getScene());
        // getShareService may throw here when GlobalContext.getOrNull() is null.
        receiver.getShareService().getWxApi().sendReq(req);
        return Unit.INSTANCE;
    }
}
