/*
 * QuoteService over QuoteApi that unwraps the list response into the list its Single emits.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

import pribedor.carrot.network.rest.model.order.Basket;

/**
 * Reads the user's quotes through QuoteApi; a response without content is an empty list.
 */
public final class QuoteServiceImpl implements QuoteService {
    public final QuoteApi api;

    public QuoteServiceImpl(QuoteApi api) {
        this.api = api;
    }

    @Override
    public final Single<List<Basket>> fetchQuotes(Long userId) {
        // userId goes out as the company_id query, so a null id leaves the choice of company to
        // the server.
        return api.getQuoteList(userId).map(response ->
                response.getContent() == null ? Collections.<Basket>emptyList() : response.getContent());
    }
}
