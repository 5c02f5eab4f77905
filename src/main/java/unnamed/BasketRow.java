package unnamed;

/**
 * A row of the order detail list that belongs to the order's lines.
 */
public interface BasketRow {
}
