/*
 * Lists why a balance changed, each reason carrying a Korean display label in desc.
 */
package pribedor.carrot.network.rest.model.tx

enum class TxReason(val desc: String) {
    INVALID("알 수 없음"),
    INITIAL("예치금"),
    ORDER("주문"),
    BY_CASH("현금"),
    BY_WIRE_TRANSFER("계좌이체"),
    BY_CREDIT_CARD("신용카드"),
    RETURN_DELIVERY_FEE("반품배송비"),
    RETURN("반품")
}
