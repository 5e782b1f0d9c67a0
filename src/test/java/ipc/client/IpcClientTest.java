package ipc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.store.AppException;
import ipc.proxy.FunctionProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IpcClientTest {
    public interface Greeter {
        String greet(String name, int times);
    }

    public static class GreeterImpl implements Greeter, FunctionProvider {
        @Override
        public String greet(String name, int times) {
            return name.repeat(times);
        }
    }

    @Test
    public void aProviderRegisteredThroughTheServerIsCalledByItsKey() throws Exception {
        IpcClient client = IpcClient.INSTANCE;
        client.obtainServerBinder(RuntimeEnvironment.getApplication());
        assertTrue(client.isServerAlive());
        client.registerProvider("greeter", new GreeterImpl());

        Greeter greeter = client.getFunctionProvider("greeter");
        assertEquals("abab", greeter.greet("ab", 2));

        client.removeProvider("greeter");
        try {
            client.getFunctionProvider("greeter");
            fail("a removed provider is gone from the server");
        } catch (AppException expected) {
        }
    }

    @Test
    public void aProvidersOwnExceptionReachesTheCaller() throws Exception {
        IpcClient client = IpcClient.INSTANCE;
        client.obtainServerBinder(RuntimeEnvironment.getApplication());
        client.registerProvider("greeter", new GreeterImpl());
        Greeter greeter = client.getFunctionProvider("greeter");
        try {
            greeter.greet("ab", -1);
            fail("a negative count is refused by the provider");
        } catch (IllegalArgumentException expected) {
        }
        client.removeProvider("greeter");
    }
}
