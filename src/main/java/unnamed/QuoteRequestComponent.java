/*
 * Wires the quote request screen's providers from the ServiceLocator; the view model provider
 * builds a new one on every get.
 */
package unnamed;

import javax.inject.Provider;

/**
 * What the quote request screen takes from the object graph: a fresh view model per screen, the
 * quote service (one per component) and the session repository of the graph.
 */
public final class QuoteRequestComponent {
    public final Provider viewModelProvider;
    public final Provider quoteServiceProvider;
    public final Provider sessionProvider;

    public QuoteRequestComponent(ServiceLocator serviceLocator) {
        viewModelProvider = QuoteRequestViewModel::new;
        // The rest client is fetched only when this lambda runs, not when the component is built.
        quoteServiceProvider = ScopedProvider.of(() -> new QuoteServiceImpl(
                ((RestClientFactory) serviceLocator.restClientProvider.get()).create(QuoteApi.class)));
        sessionProvider = serviceLocator.sessionRepositoryProvider;
    }
}
