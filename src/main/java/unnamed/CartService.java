package unnamed;

/**
 * App-wide singleton from ServiceLocator; members are added as its callers compile.
 */
public final class CartService {
}
