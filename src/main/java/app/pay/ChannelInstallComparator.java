/*
 * Orders pay channels so installed ones come first, by comparing the second argument's install
 * flag against the first's.
 */
package app.pay;

import com.meta.box.data.model.pay.PayChannelInfo;

import java.util.Comparator;

/**
 * 已安装的支付渠道排在前面
 */
public final class ChannelInstallComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PayChannelInfo) b).isInstall(), ((PayChannelInfo) a).isInstall());
    }
}
