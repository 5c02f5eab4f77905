/*
 * Enum whose only constant names catalogue products as order lines.
 */
package unnamed;

/**
 * Kind of an order line in the "type" field of a basket item: a product from the catalogue.
 */
public enum BasketItemType {
    PRODUCT
}
