/*
 * Callback run with a download outcome flag. It sends the update-download-finish analytics event
 * carrying the update info's event map, then logs the flag. The event is sent whether the flag is
 * true or false.
 */
package app.interactor;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class UpdateDownloadLogger extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final DataResult<UpdateInfo> result;

    public UpdateDownloadLogger(DataResult<UpdateInfo> dataResult) {
        super(1);
        this.result = dataResult;
    }

    @Override
    public Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        EventDescriptor eventDescriptor = EventNames.updateDownloadFinish;
        // Assumes the stored result has data; null data would throw here before anything is sent.
        HashMap<String, Object> updateEventMap = this.result.getData().getUpdateEventMap();
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
        // A null map sends the event with no extra params.
        if (updateEventMap != null) {
            newEvent.putParams(updateEventMap);
        }
        newEvent.send();
        timber.log.Timber.tag("jdoe_download").i("download result: " + booleanValue);
        return Unit.INSTANCE;
    }
}
