/*
 * Builds the dependency graph as lazy providers. Most are wrapped in ScopedProvider.of, and many
 * reach other providers through restClient() or boxStore(). For example, the first get of
 * orderRepositoryProvider also creates the RestClientFactory. The constructor only stores lambdas
 * and builds nothing. The BoxStore is handled apart, under a class-wide lock, so that across
 * instances only the latest store stays open.
 */
package unnamed;

import android.content.Context;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import pribedor.carrot.CarrotApplication;
import pribedor.carrot.persist.model.MyObjectBox;

/**
 * The app's one object graph, made by CarrotApplication: each provider creates its singleton on
 * the first get and returns it afterwards.
 */
public final class ServiceLocator {
    public final Provider application;
    public final Provider restClientProvider;
    public final Provider appGraphProvider;
    public final Provider orderRepositoryProvider;
    public final Provider localOfficeRepositoryProvider;
    public final Provider productRepositoryProvider;
    public final Provider cartServiceProvider;
    public final Provider cartRepositoryProvider;
    public final Provider sessionRepositoryProvider;
    public final Provider priceRepositoryProvider;
    public final Provider sessionProvider;
    public final Provider boxStoreProvider;
    public final Provider tagDatabase;
    public final Provider notificationManager;
    public final Provider broadcaster;
    public final Provider settings;

    /**
     * The store opened last, by any ServiceLocator. Robolectric makes a new application (and so a
     * new ServiceLocator) for each test; the store of the one before is closed when the next one
     * opens its own, so no two stay open at once.
     */
    private static BoxStore openStore;
    private BoxStore boxStore;
    public final Provider receiptsRepositoryProvider;
    public final Provider errorMapperProvider;
    public final Provider paymentRepositoryProvider;

    public ServiceLocator(final CarrotApplication app) {
        // Not scoped: it returns the same application object on every call anyway.
        application = () -> app;
        restClientProvider = ScopedProvider.of(() -> new RestClientFactory(app));
        appGraphProvider = ScopedProvider.of(() -> new AppGraphHolder(restClient().getAppApi()));
        orderRepositoryProvider = ScopedProvider.of(() -> new OrderRepository(restClient().getOrderApi(), restClient().getAppApi()));
        // The repository comes from the client factory itself rather than from a constructor here.
        localOfficeRepositoryProvider = ScopedProvider.of(() -> restClient().getLocalOfficeRepository());
        productRepositoryProvider = ScopedProvider.of(() -> new ProductRepository(restClient().getProductApi()));
        // A plain method reference, not ScopedProvider, because boxStore() does its own once-only
        // creation under a lock.
        boxStoreProvider = this::boxStore;
        tagDatabase = ScopedProvider.of(() -> new TagDatabase(boxStore()));
        cartServiceProvider = ScopedProvider.of(() -> new CartService(boxStore()));
        cartRepositoryProvider = ScopedProvider.of(() -> new CartRepository(restClient().getOrderApi()));
        sessionRepositoryProvider = ScopedProvider.of(() -> new SessionRepository(boxStore()));
        priceRepositoryProvider = ScopedProvider.of(PriceRepository::new);
        // Returns the RestClientFactory's Moshi, whatever the field's name says.
        sessionProvider = ScopedProvider.of(() -> restClient().getMoshi());
        receiptsRepositoryProvider = ScopedProvider.of(() -> new ReceiptsRepository(restClient().getTxApi(), restClient().getAppApi()));
        errorMapperProvider = ScopedProvider.of(() -> new ErrorMapper(app, restClient().getMoshi()));
        paymentRepositoryProvider = ScopedProvider.of(() -> new PaymentRepository(restClient().getPaymentApi()));
        // Providers are raw, so callers get the system service as an Object and must cast it.
        notificationManager = ScopedProvider.of(() -> app.getSystemService(Context.NOTIFICATION_SERVICE));
        broadcaster = ScopedProvider.of(Broadcaster::new);
        // Goes through tagDatabase's provider, so Settings shares the one TagDatabase and, through
        // it, the BoxStore.
        settings = ScopedProvider.of(() -> new Settings((TagDatabase) tagDatabase.get()));
    }

    /**
     * The app's one BoxStore, opened on the first call in the application's files directory.
     * Closing a store twice does nothing, so the store of an earlier ServiceLocator may already be
     * closed.
     */
    private BoxStore boxStore() {
        // Locks on the class rather than the instance because openStore is static and shared;
        // without it two locators could open stores at the same time.
        synchronized (ServiceLocator.class) {
            if (boxStore == null) {
                if (openStore != null && !openStore.isClosed()) {
                    openStore.close();
                }
                // build() runs at most once per locator, since boxStore is set here and checked
                // just above.
                boxStore = MyObjectBox.builder().androidContext(application.get()).build();
                openStore = boxStore;
            }
            return boxStore;
        }
    }

    private RestClientFactory restClient() {
        // The cast is needed because the providers are raw; the scoped provider returns the same
        // factory on every call.
        return (RestClientFactory) restClientProvider.get();
    }
}
