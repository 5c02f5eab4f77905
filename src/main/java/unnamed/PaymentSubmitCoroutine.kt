/*
 * Validates the card details held by the view model, emits the result of the first failing check
 * (or NONE) to inputError, and only when every check passes builds a registration request and
 * collects the registration flow. The checks run in a fixed order, so the emitted error is always
 * the earliest one in that list. Each value collected from the flow is passed to onRegisterResult.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import pribedor.carrot.network.rest.model.payment.PaymentRegisterRequest

/**
 * Checks the entered card details, publishes the validation result and, when nothing is missing,
 * registers the card and collects the registration flow.
 */
class PaymentSubmitCoroutine(
    @JvmField val viewModel: PaymentInfoViewModel
) {
    suspend operator fun invoke() {
        val birth = viewModel.birth
        val expireYear = viewModel.expireYear
        val expireMonth = viewModel.expireMonth
        val password = viewModel.password
        val cardNumber = viewModel.cardNumber
        // Card number split into groups of four digits, e.g. "1234-5678-9012-3456"
        val formattedNumber = if (cardNumber.value.length < 15) {
            ""
        } else {
            // The length check above guarantees at least 15 characters, so these fixed substrings
            // are in range; 16 digits "1234567890123456" give 19 characters with the hyphens.
            val first = cardNumber.value.substring(0, 4)
            val second = cardNumber.value.substring(4, 8)
            val third = cardNumber.value.substring(8, 12)
            val rest = cardNumber.value.substring(12)
            first + "-" + second + "-" + third + "-" + rest
        }
        val passwordValue = password.value
        val result = when {
            // Three hyphens are added, so a 15-digit number yields 18 characters; fewer digits
            // give an empty string and fail here.
            formattedNumber.length == 0 || formattedNumber.length < 18 ->
                PaymentInputError.EMPTY_CARD_NUMBER
            expireMonth.value.length == 0 || expireYear.value.length == 0 ->
                PaymentInputError.NOT_SELECTED_EXPIRE_DATE
            // A month that is not a number (e.g. "ab") or is outside 1..12 (e.g. "13") gives
            // INVALID_EXPIRE_DATE; the year is only checked for being non-empty.
            !(try {
                expireMonth.value.toInt() in 1..12
            } catch (e: NumberFormatException) {
                false
            }) -> PaymentInputError.INVALID_EXPIRE_DATE
            passwordValue.length == 0 -> PaymentInputError.EMPTY_PASSWORD
            passwordValue.length < 2 -> PaymentInputError.PASSWORD_LENGTH_SHORT
            // The birth value must be exactly 6 or 10 characters long.
            birth.value.length != 6 && birth.value.length != 10 -> PaymentInputError.EMPTY_BIRTH
            else -> PaymentInputError.NONE
        }
        // NONE is emitted as well, so observers see the success state before registration starts.
        viewModel.inputError.emit(result)
        if (result != PaymentInputError.NONE) {
            return
        }
        // Year comes first, then month, joined by a hyphen.
        val expireDate = expireYear.value + "-" + expireMonth.value
        // The raw card number goes into the request, not the hyphenated form.
        val request = PaymentRegisterRequest(birth.value, cardNumber.value, password.value, expireDate)
        RegisterPaymentBlock(viewModel.repository, request).collect { viewModel.onRegisterResult(it) }
    }
}
