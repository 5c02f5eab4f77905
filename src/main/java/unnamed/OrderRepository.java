package unnamed;

/**
 * Orders of the signed-in user, read through the order API.
 */
public final class OrderRepository {
    public final OrderApi api;

    public OrderRepository(OrderApi api) {
        this.api = api;
    }
}
