package unnamed;

import javax.inject.Provider;

import pribedor.carrot.CarrotApplication;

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
    public final Provider receiptsRepositoryProvider;
    public final Provider errorMapperProvider;

    public ServiceLocator(final CarrotApplication app) {
        application = () -> app;
        restClientProvider = ScopedProvider.of(() -> new RestClientFactory(app));
        appGraphProvider = ScopedProvider.of(() -> new AppGraphHolder(restClient().getAppApi()));
        orderRepositoryProvider = ScopedProvider.of(() -> new OrderRepository(restClient().getOrderApi()));
        localOfficeRepositoryProvider = ScopedProvider.of(() -> restClient().getLocalOfficeRepository());
        productRepositoryProvider = ScopedProvider.of(ProductRepository::new);
        cartServiceProvider = ScopedProvider.of(CartService::new);
        cartRepositoryProvider = ScopedProvider.of(CartRepository::new);
        sessionRepositoryProvider = ScopedProvider.of(SessionRepository::new);
        priceRepositoryProvider = ScopedProvider.of(PriceRepository::new);
        sessionProvider = ScopedProvider.of(Session2::new);
        receiptsRepositoryProvider = ScopedProvider.of(() -> new ReceiptsRepository(restClient().getTxApi(), restClient().getAppApi()));
        errorMapperProvider = ScopedProvider.of(() -> new ErrorMapper(app, restClient().getMoshi()));
    }

    private RestClientFactory restClient() {
        return (RestClientFactory) restClientProvider.get();
    }
}
