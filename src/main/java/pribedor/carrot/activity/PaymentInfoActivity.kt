package pribedor.carrot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.BaseActivity2
import unnamed.DialogHelper
import unnamed.PaymentInfoTextWatcher
import unnamed.PaymentInfoViewModel
import unnamed.PaymentSubmitCoroutine
import co.ab180.airbridge.Airbridge

/**
 * The payment card screen: shows the registered card and registers a new one (card number, expiry
 * month/year, the password's first 2 digits, birth date or business number).
 */
class PaymentInfoActivity : BaseActivity2() {

    val viewModel by viewModels<PaymentInfoViewModel>()
    val binding by lazy(LazyThreadSafetyMode.NONE) { PaymentInfoBinding(layoutInflater.inflate(R.layout.payment_info_layout, null)) }
    @JvmField val lazyValue: Lazy<DialogHelper> = lazy { DialogHelper(this) }

    /**
     * The views of payment_info_layout.
     */
    class PaymentInfoBinding(val root: View) {
        val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
        val title: TextView = root.requireViewById(R.id.title)
        val registeredCardLayout: View = root.requireViewById(R.id.paymentInfoRegCardArea)
        val registeredCardText: TextView = root.requireViewById(R.id.paymentInfoRegCardText)
        val cardNumber: EditText = root.requireViewById(R.id.cardNumber)
        val monthSpinner: Spinner = root.requireViewById(R.id.monthSpinner)
        val yearSpinner: Spinner = root.requireViewById(R.id.yearSpinner)
        val passwordInput: TextInputLayout = root.requireViewById(R.id.passwordLayout)
        val password: EditText = root.requireViewById(R.id.password)
        val birthNumberInput: TextInputLayout = root.requireViewById(R.id.bornBusinessNumberLayout)
        val birthNumber: EditText = root.requireViewById(R.id.bornBusinessNumber)
        val applyButton: View = root.requireViewById(R.id.paymentInfoApplyBtn)
    }

    companion object {
        /** The month spinner's entries (R.array.date_month), the first a placeholder. */
        @JvmField val monthItems = ArrayList<String>()

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, PaymentInfoActivity::class.java)
    }

    override fun getScreenName(): String = "결제수단"

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.title.text = getString(R.string.payment_info_title)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        if (monthItems.isEmpty()) monthItems.addAll(resources.getStringArray(R.array.date_month))
        bindSpinner(binding.monthSpinner, monthItems, viewModel.expireMonth)
        bindSpinner(binding.yearSpinner, resources.getStringArray(R.array.date_year).toList(), viewModel.expireYear)

        binding.cardNumber.addTextChangedListener(PaymentInfoTextWatcher(this, 0))
        binding.password.addTextChangedListener(PaymentInfoTextWatcher(this, 1))
        binding.birthNumber.addTextChangedListener(PaymentInfoTextWatcher(this, 2))

        binding.applyButton.setOnClickListener {
            Analytics.logAction("결제수단 저장", "결제 정보 저장 버튼")
            viewModel.run { viewModelScope.launch { PaymentSubmitCoroutine(this@run)() } }
        }

        collect()
        viewModel.run { viewModelScope.launch { load() } }
    }

    /**
     * Position 0 is the placeholder and stores an empty value.
     */
    private fun bindSpinner(spinner: Spinner, items: List<String>, target: MutableStateFlow<String>) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, items)
        spinner.setSelection(0, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                target.value = if (position > 0) parent?.getItemAtPosition(position).toString() else ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun collect() {
        val dialogs = lazyValue.value
        viewModel.uiState.watch { state ->
            if (state.isLoading) dialogs.showProgressDialog(R.string.label_for_loading_info, -1, null) else dialogs.dismissDialog()
            // The registered card row is shown only when both name and number are known.
            if (state.cardName.isNotEmpty() && state.cardNumber.isNotEmpty()) {
                binding.registeredCardLayout.visibility = View.VISIBLE
                binding.registeredCardText.text = getString(R.string.payment_info_registered_card_text_2, state.cardName, state.cardNumber)
            } else {
                binding.registeredCardLayout.visibility = View.GONE
            }
            // An error is shown once, then cleared from the state.
            state.error?.let { error ->
                DialogHelper.showAlertDialog(this@PaymentInfoActivity, null, error.message, null, false, -1, getString(R.string.close))
                viewModel.uiState.update { it.copy(error = null) }
            }
        }
        viewModel.passwordError.watch { invalid ->
            binding.passwordInput.error = if (invalid) getString(R.string.payment_info_valid_password_needed_2_digit) else null
        }
        viewModel.birthError.watch { invalid ->
            binding.birthNumberInput.error = if (invalid) getString(R.string.payment_info_valid_birth_or_register_number_length) else null
        }
        viewModel.inputError.watch { inputError ->
            inputError.messageRes?.let { DialogHelper.showAlertDialog(this@PaymentInfoActivity, null, getString(it), null, false, -1, null) }
        }
        viewModel.loadingState.watch { waiting ->
            if (waiting) dialogs.showProgressDialog(R.string.message_for_waiting_dialog, -1, null) else dialogs.dismissDialog()
        }
        viewModel.errorEvents.watch { result ->
            if (result.code != 0L) {
                DialogHelper.showAlertDialog(this@PaymentInfoActivity, null, result.message, null, false, -1, getString(R.string.close))
            } else {
                // Saved: analytics and tracking first, then the confirmation that closes the screen.
                Analytics.trackEvent(this@PaymentInfoActivity, "add_payment_info")
                Analytics.setUserProperties(this@PaymentInfoActivity, mapOf("payment_saved" to true))
                Airbridge.trackEvent("airbridge.addPaymentInfo")
                Analytics.logEvent("payment_method_submit_success")
                DialogHelper.showAlertDialog(this@PaymentInfoActivity, null, getString(R.string.label_for_saved_payment_info),
                    { finishAfterTransition() }, false, -1, null)
            }
        }
    }

    /**
     * Collects this flow for as long as the screen lives.
     */
    private fun <T> Flow<T>.watch(block: suspend (T) -> Unit) {
        lifecycleScope.launch {
            collect { block(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
