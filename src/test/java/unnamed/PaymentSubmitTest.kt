/*
 * Checks the payment card flow against a local REST server, once through PaymentInfoViewModel and
 * PaymentSubmitCoroutine, and once through PaymentInfoActivity's views. submit() starts listening
 * for the view model's first inputError before it runs the submit coroutine, then returns that
 * error. A short card number gives EMPTY_CARD_NUMBER and leaves uiState's card number empty. A
 * full card number gives NONE and a registered card whose shown number ends in the card's last
 * four digits.
 */
package unnamed

import android.os.Looper
import android.view.View
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pribedor.carrot.activity.PaymentInfoActivity
import pribedor.carrot.stub.RestServer

/** The payment card job: the input checks, then the registration with the REST server. */
@RunWith(RobolectricTestRunner::class)
class PaymentSubmitTest {
    private lateinit var server: RestServer

    @Before
    fun start() {
        server = RestServer()
        server.start(18080) // the app's api_base_url setting
    }

    @After
    fun stop() = server.stop()

    /**
     * CoroutineStart.UNDISPATCHED runs the collector at once, up to its first suspension, so it is
     * already waiting on inputError when the submit runs; if it started later, it could miss the
     * emission.
     */
    private fun submit(viewModel: PaymentInfoViewModel): PaymentInputError = runBlocking {
        val checked = async(start = CoroutineStart.UNDISPATCHED) { viewModel.inputError.first() }
        PaymentSubmitCoroutine(viewModel)()
        checked.await()
    }

    /**
     * Fills every other field with valid values, so only the card number decides the outcome.
     */
    private fun form(cardNumber: String) = PaymentInfoViewModel().apply {
        this.cardNumber.value = cardNumber
        expireMonth.value = "12"
        expireYear.value = "2031"
        password.value = "12"
        birth.value = "900101"
    }

    @Test
    fun aShortCardNumberIsRejectedBeforeAnythingIsSent() {
        // Eight digits with a space are reported as EMPTY_CARD_NUMBER, and no card is registered.
        val viewModel = form("4111 1111")
        assertEquals(PaymentInputError.EMPTY_CARD_NUMBER, submit(viewModel))
        assertEquals("", viewModel.uiState.value.cardNumber)
    }

    @Test
    fun aValidCardIsRegisteredAndShown() {
        val viewModel = form("4111111111111111")
        assertEquals(PaymentInputError.NONE, submit(viewModel))
        assertTrue(viewModel.uiState.value.cardNumber, viewModel.uiState.value.cardNumber.endsWith("1111"))
    }

    @Test
    fun theScreenRegistersTheEnteredCardAndShowsIt() {
        val activity = Robolectric.buildActivity(PaymentInfoActivity::class.java).setup().get()
        val binding = activity.binding
        binding.cardNumber.setText("4111111111111111")
        // Position 12 of the month spinner ends up as "12" in the view model, as checked below;
        // passing false to setSelection skips the animation.
        binding.monthSpinner.setSelection(12, false)
        binding.yearSpinner.setSelection(6, false)
        binding.password.setText("12")
        binding.birthNumber.setText("900101")
        shadowOf(Looper.getMainLooper()).idle()
        binding.applyButton.performClick()
        // Runs up to 150 rounds, each advancing the main looper's clock by 100 ms, until the
        // registered card layout shows.
        for (i in 0 until 150) {
            if (binding.registeredCardLayout.visibility == View.VISIBLE) break
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("12", activity.viewModel.expireMonth.value)
        assertTrue(binding.registeredCardText.text.toString(), binding.registeredCardText.text.endsWith("1111"))
    }
}
