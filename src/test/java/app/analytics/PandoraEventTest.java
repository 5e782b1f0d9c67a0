package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.event.EventData;
import app.event.EventDescriptor;
import event.task.ContentProviderEventTask;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PandoraEventTest {

    @Test
    public void anEventBuiltBeforeInitWaitsInThePendingQueueWithItsNonEmptyParams() {
        Pandora.pendingEvents.clear();
        Pandora.INSTANCE.newEvent(new EventDescriptor("click", "点击"))
                .putParam("gameId", 7L)
                .putParam("flag", true)
                .putParam("empty", "")
                .putParam("list", Collections.emptyList())
                .send();
        EventData data = Pandora.pendingEvents.poll();
        assertEquals("click", data.descriptor.kind);
        assertEquals(7L, data.params.get("gameId"));
        assertEquals("true", data.params.get("flag"));
        assertFalse(data.params.containsKey("empty"));
        assertFalse(data.params.containsKey("list"));
    }

    @Test
    public void aCrashEventCarriesItsTypeOneLowerAndTheTypeName() {
        Pandora.pendingEvents.clear();
        Pandora.INSTANCE.reportCrash(3).builder.send();
        EventData data = Pandora.pendingEvents.poll();
        assertEquals("crash", data.descriptor.kind);
        assertEquals(2, data.params.get("crashType"));
        assertEquals("HOST_NATIVE", data.params.get("errorType"));
        assertSame(Pandora.instance, Pandora.get());
    }

    @Test
    public void commonParamsDropEmptyValuesAndStoreBooleansAsText() {
        Pandora.Params params = new Pandora.Params();
        params.put("a", "");
        params.put("b", Collections.emptyMap());
        params.put("c", false);
        params.put("d", 1);
        assertEquals(2, params.map.size());
        assertEquals("false", params.map.get("c"));
        assertEquals(1, params.map.get("d"));
    }

    @Test
    public void anEventOfAnotherProcessReachesThisProcessesPandoraThroughItsProvider() {
        Pandora.pendingEvents.clear();
        EventData sent = new EventData(new EventDescriptor("game_start", "开始游戏"), new java.util.HashMap<>(), 0, null, 0L, 0L, false, false, 252);
        sent.params.put("gameId", "7");
        new ContentProviderEventTask(sent, RuntimeEnvironment.getApplication()).send();
        EventData data = Pandora.pendingEvents.poll();
        assertEquals("game_start", data.descriptor.kind);
        assertEquals("7", data.params.get("gameId"));
    }
}
