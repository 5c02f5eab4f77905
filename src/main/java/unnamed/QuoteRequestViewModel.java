/*
 * A single mutable list that the view binder refills on each successful load and that its adapter
 * reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.network.rest.model.order.Basket;

/**
 * State of the quote request screen: the quotes last loaded, which the view binder shows.
 */
public final class QuoteRequestViewModel {
    public final List<Basket> quotes = new ArrayList<>();
}
