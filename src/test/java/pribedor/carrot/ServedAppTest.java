/*
 * Starts a new RestServer on port 18080 before each test of a subclass and stops it after, so each
 * test reaches it through the protected field.
 */
package pribedor.carrot;

import org.junit.After;
import org.junit.Before;

import pribedor.carrot.stub.RestServer;

/** Set-up shared by the app's tests: the REST stand-in with its seed on the app's api_base_url setting (18080). */
public abstract class ServedAppTest {
    protected RestServer server;

    @Before
    public void startServer() throws Exception {
        server = new RestServer();
        server.start(18080);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
