/*
 * Lists the outcomes of checking the entered card details, each paired with the string resource
 * shown for it.
 */
package unnamed

import androidx.annotation.StringRes
import pribedor.carrot.production.R

/**
 * The first problem found in the entered card details (PaymentSubmitCoroutine); NONE means the
 * card can be registered. The screen shows messageRes in an alert.
 */
enum class PaymentInputError(@StringRes @JvmField val messageRes: Int?) {
    /**
     * NONE has no message, so messageRes must be checked for null before an alert is shown.
     */
    NONE(null),
    EMPTY_CARD_NUMBER(R.string.payment_info_empty_card_number),
    NOT_SELECTED_EXPIRE_DATE(R.string.payment_info_not_selected_expire_date),
    INVALID_EXPIRE_DATE(R.string.payment_info_invalid_expire_date),
    EMPTY_PASSWORD(R.string.payment_info_empty_password),
    PASSWORD_LENGTH_SHORT(R.string.payment_info_valid_password_needed_2_digit),
    EMPTY_BIRTH(R.string.payment_info_valid_birth_or_register_number_length)
}
