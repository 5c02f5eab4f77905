/*
 * Provider that builds a new view model on every get, calling each of its five providers once:
 * kind 0 yields a ProductListViewModel, and any other kind a SearchViewModel2. Both are
 * constructed with the same argument order, but the two branches read secondProvider,
 * thirdProvider and fourthProvider as different types.
 */
package unnamed;

public final class RequestFactory implements Provider {
    // Selects which view model this factory builds.
    public final int kind;
    public final Provider configProvider;
    /**
     * Holds an AppGraphHolder provider for kind 0 but a CartService provider for other kinds; the
     * middle three providers must be wired in the order their branch expects, or the casts in get
     * throw ClassCastException.
     */
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider errorMapperProvider;

    public RequestFactory(Provider configProvider,
                          Provider secondProvider,
                          Provider thirdProvider,
                          Provider fourthProvider,
                          Provider errorMapperProvider,
                          int kind) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Config config = (Config)this.configProvider.get();
                AppGraphHolder graphHolder = (AppGraphHolder)this.secondProvider.get();
                LocalOfficeRepository localOfficeRepository = (LocalOfficeRepository)this.thirdProvider.get();
                CartService cartService = (CartService)this.fourthProvider.get();
                ErrorMapper errorMapper = (ErrorMapper)this.errorMapperProvider.get();
                return new ProductListViewModel(cartService, graphHolder, errorMapper, localOfficeRepository, config);
            }
            // Here secondProvider, thirdProvider and fourthProvider supply CartService,
            // AppGraphHolder and LocalOfficeRepository, rotated one place from kind 0.
            default: {
                Config config = (Config)this.configProvider.get();
                CartService cartService = (CartService)this.secondProvider.get();
                AppGraphHolder graphHolder = (AppGraphHolder)this.thirdProvider.get();
                LocalOfficeRepository localOfficeRepository = (LocalOfficeRepository)this.fourthProvider.get();
                ErrorMapper errorMapper = (ErrorMapper)this.errorMapperProvider.get();
                return new SearchViewModel2(cartService, graphHolder, errorMapper, localOfficeRepository, config);
            }
        }
    }
}
