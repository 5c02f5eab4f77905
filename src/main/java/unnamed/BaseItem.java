package unnamed;

/**
 * Base of the rows of a screen's mixed list (CartItem for the cart confirm list).
 */
public abstract class BaseItem {
}
