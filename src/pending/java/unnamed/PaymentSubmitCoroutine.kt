package unnamed

import pribedor.carrot.network.rest.model.payment.PaymentRegisterRequest

/**
 * Checks the entered card details, publishes the validation result and, when nothing is missing,
 * registers the card and collects the registration flow.
 */
class PaymentSubmitCoroutine(
    @JvmField val viewModel: PaymentInfoViewModel,
    yr: Continuation<Any?>?
) : SuspendLambda(2, yr), Function2<Any?, Any?, Any?> {
    @JvmField var result: PaymentInputError? = null
    @JvmField var label: Int = 0

    override fun create(o: Any?, yr: Continuation<*>): Continuation<Unit> {
        return PaymentSubmitCoroutine(viewModel, yr as Continuation<Any?>)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as PaymentSubmitCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        val unit = Unit.INSTANCE
        val birth = viewModel.birth
        val expireYear = viewModel.expireYear
        val expireMonth = viewModel.expireMonth
        val password = viewModel.password
        val cardNumber = viewModel.cardNumber
        val registerFlow: Any?
        when (currentLabel) {
            0, 1 -> {
                val result: PaymentInputError?
                if (currentLabel == 0) {
                    ResultKt.throwOnFailure(o)
                    // Card number split into groups of four digits, e.g. "1234-5678-9012-3456"
                    val formattedNumber = if (cardNumber.value.length < 15) {
                        ""
                    } else {
                        val first = cardNumber.value.substring(0, 4)
                        val second = cardNumber.value.substring(4, 8)
                        val third = cardNumber.value.substring(8, 12)
                        val rest = cardNumber.value.substring(12)
                        first + "-" + second + "-" + third + "-" + rest
                    }
                    val passwordValue = password.value
                    result = when {
                        formattedNumber.length == 0 || formattedNumber.length < 18 ->
                            PaymentInputError.EMPTY_CARD_NUMBER
                        expireMonth.value.length == 0 || expireYear.value.length == 0 ->
                            PaymentInputError.NOT_SELECTED_EXPIRE_DATE
                        !(try {
                            expireMonth.value.toInt() in 1..12
                        } catch (e: NumberFormatException) {
                            false
                        }) -> PaymentInputError.INVALID_EXPIRE_DATE
                        passwordValue.length == 0 -> PaymentInputError.EMPTY_PASSWORD
                        passwordValue.length < 2 -> PaymentInputError.PASSWORD_LENGTH_SHORT
                        birth.value.length != 6 && birth.value.length != 10 -> PaymentInputError.EMPTY_BIRTH
                        else -> PaymentInputError.NONE
                    }
                    this.result = result
                    label = 1
                    if (viewModel.inputError.emit(result, this) === suspended) {
                        return suspended
                    }
                } else {
                    result = this.result
                    ResultKt.throwOnFailure(o)
                }
                if (result != PaymentInputError.NONE) {
                    return unit
                }
                val expireDate = expireYear.value + "-" + expireMonth.value
                val request = PaymentRegisterRequest(birth.value, cardNumber.value, password.value, expireDate)
                this.result = null
                label = 2
                registerFlow = BlockFlow(RegisterPaymentBlock(viewModel.repository, request, null))
                if (registerFlow === suspended) {
                    return suspended
                }
            }
            2 -> {
                ResultKt.throwOnFailure(o)
                registerFlow = o
            }
            3 -> {
                ResultKt.throwOnFailure(o)
                return unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val flow = registerFlow as Flow<Any?>
        val collector = PaymentInfoFlowCollector(viewModel, 1)
        label = 3
        if (flow.collect(collector, this) === suspended) {
            return suspended
        }
        return unit
    }
}
