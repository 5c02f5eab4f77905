/*
 * Calls the product API from RestClientFactory against a local REST server, started on a free port
 * for each test. The first test checks that list queries come back filtered. The second checks
 * that an HTTP error and a network error each reach ErrorMapper as a CommunicateException of the
 * matching kind, and which message each one becomes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pribedor.carrot.network.rest.model.common.CommunicateException;
import pribedor.carrot.network.rest.model.product.Product;
import pribedor.carrot.stub.RestServer;

/** The REST client against the stand-in server: the catalogue job and the error path. */
@RunWith(RobolectricTestRunner.class)
public class RestApiTest {
    private RestServer server;
    private RestClientFactory rest;

    @Before
    public void start() throws Exception {
        server = new RestServer();
        // Port 0 lets the server bind any free port. The client's base URL is then built from
        // port(), so this call must come first.
        server.start(0);
        rest = new RestClientFactory("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void productListIsFilteredByOfficeCategoryAndPriceRange() {
        // Both list calls ask for page 0 with a size of 20, and every product in the "MEAT" result
        // must be the brisket.
        List<Product> meat = rest.getProductApi().getProductList(null, "MEAT", 0, 20, 2L, null, null)
                .blockingGet().getContent();
        assertFalse(meat.isEmpty());
        for (Product product : meat) {
            assertEquals("Beef brisket 1kg", product.getName());
        }
        // With 0 and 5000 as the last two arguments, every product returned must cost at most
        // 5000.
        List<Product> cheap = rest.getProductApi().getProductList(null, null, 0, 20, 1L, 0, 5000)
                .blockingGet().getContent();
        assertFalse(cheap.isEmpty());
        for (Product product : cheap) {
            assertTrue(product.getSalePrice() <= 5000);
        }
    }

    @Test
    public void serverErrorsReachTheUserAsTheServersMessage() throws Exception {
        ErrorMapper mapper = new ErrorMapper(ApplicationProvider.getApplicationContext(), rest.getMoshi());
        try {
            // An unknown id gives an HTTP error whose body carries the server's message, and
            // toFailure passes that message on unchanged.
            rest.getProductApi().getProductById(987654321L).blockingGet();
            fail();
        } catch (CommunicateException e) {
            assertEquals(CommunicateException.Kind.HTTP, e.getKind());
            assertEquals("product 987654321 not found", mapper.toFailure(e).message);
        }
        // Stopping the server turns the same kind of call into a NETWORK error, shown with the
        // app's own I/O error string.
        server.stop();
        try {
            rest.getProductApi().getProductById(101L).blockingGet();
            fail();
        } catch (CommunicateException e) {
            assertEquals(CommunicateException.Kind.NETWORK, e.getKind());
            assertEquals(ApplicationProvider.getApplicationContext().getString(
                    pribedor.carrot.production.R.string.error_message_io_exception), mapper.toFailure(e).message);
        }
    }
}
