package unnamed

/**
 * The registered payment card's REST calls (PaymentApi), shared by the payment screen's use cases.
 */
class PaymentRepository(@JvmField val api: PaymentApi)
