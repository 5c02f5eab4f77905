/*
 * Contract for fetching quotes as a Single list, with the user id passed through.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import pribedor.carrot.network.rest.model.order.Basket;

/**
 * The quote request screen's data: the user's quotes.
 */
public interface QuoteService {
    Single<List<Basket>> fetchQuotes(Long userId);
}
