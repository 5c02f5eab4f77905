package unnamed

import pribedor.carrot.network.rest.model.order.Basket

/**
 * One row of the order list: the order (basket) it shows. Rows are the same item when their
 * order ids match.
 */
data class OrderListItem(@JvmField val order: Basket)
