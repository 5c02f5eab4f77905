package unnamed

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
import org.robolectric.RobolectricTestRunner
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

    private fun submit(viewModel: PaymentInfoViewModel): PaymentInputError = runBlocking {
        val checked = async(start = CoroutineStart.UNDISPATCHED) { viewModel.inputError.first() }
        PaymentSubmitCoroutine(viewModel)()
        checked.await()
    }

    private fun form(cardNumber: String) = PaymentInfoViewModel().apply {
        this.cardNumber.value = cardNumber
        expireMonth.value = "12"
        expireYear.value = "2031"
        password.value = "12"
        birth.value = "900101"
    }

    @Test
    fun aShortCardNumberIsRejectedBeforeAnythingIsSent() {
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
}
