/*
 * A card registration form backed by PaymentInfoViewModel. onCreate wires the spinners, the text
 * fields and the apply button into the view model, then starts collectors that apply its flows to
 * the views. Input goes out through listener objects, each given a number that says which field it
 * serves, and results come back through PaymentInfoAction collectors that are numbered the same
 * way. The view model's load runs in viewModelScope, so it survives a configuration change, but
 * every onCreate starts it again.
 */
package pribedor.carrot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.BaseActivity2
import unnamed.DialogHelper
import unnamed.PaymentInfoAction
import unnamed.PaymentInfoLoader
import unnamed.PaymentInfoTextWatcher
import unnamed.PaymentInfoViewModel
import unnamed.PaymentSubmitCoroutine
import unnamed.SpinnerSelectionListener

/**
 * The payment card screen: shows the registered card and registers a new one (card number, expiry
 * month/year, the password's first 2 digits, birth date or business number).
 */
class PaymentInfoActivity : BaseActivity2() {

    val viewModel by viewModels<PaymentInfoViewModel>()
    /**
     * Inflated without a parent on first access, which is setContentView in onCreate. NONE drops
     * synchronisation, which holds as long as the binding is first read on the main thread, as
     * onCreate does.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { PaymentInfoBinding(layoutInflater.inflate(R.layout.payment_info_layout, null)) }
    /**
     * The field holds the Lazy itself, so reading it does not create the helper. Only reading
     * .value does.
     */
    @JvmField val lazyValue: Lazy<DialogHelper> = lazy { DialogHelper(this) }

    /**
     * The views of payment_info_layout.
     */
    class PaymentInfoBinding(val root: View) {
        /**
         * requireViewById throws if an id is missing from the layout, so a mismatch fails when the
         * binding is built rather than later as a null.
         */
        val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
        val title: TextView = root.requireViewById(R.id.title)
        @JvmField val registeredCardLayout: View = root.requireViewById(R.id.paymentInfoRegCardArea)
        @JvmField val registeredCardText: TextView = root.requireViewById(R.id.paymentInfoRegCardText)
        val cardNumber: EditText = root.requireViewById(R.id.cardNumber)
        val monthSpinner: Spinner = root.requireViewById(R.id.monthSpinner)
        val yearSpinner: Spinner = root.requireViewById(R.id.yearSpinner)
        @JvmField val passwordInput: TextInputLayout = root.requireViewById(R.id.passwordLayout)
        val password: EditText = root.requireViewById(R.id.password)
        @JvmField val birthNumberInput: TextInputLayout = root.requireViewById(R.id.bornBusinessNumberLayout)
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

        // The isEmpty check stops a recreated screen from appending the months a second time.
        if (monthItems.isEmpty()) monthItems.addAll(resources.getStringArray(R.array.date_month))
        binding.monthSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, monthItems)
        // Each spinner gets its own listener instance, told by its number which one it serves: 0
        // for the month, 1 for the year.
        binding.monthSpinner.onItemSelectedListener = SpinnerSelectionListener(0, this)
        binding.yearSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.date_year))
        binding.yearSpinner.onItemSelectedListener = SpinnerSelectionListener(1, this)

        // The same numbering scheme for the text fields: 0 for the card number, 1 for the password
        // digits, 2 for the birth or business number.
        binding.cardNumber.addTextChangedListener(PaymentInfoTextWatcher(this, 0))
        binding.password.addTextChangedListener(PaymentInfoTextWatcher(this, 1))
        binding.birthNumber.addTextChangedListener(PaymentInfoTextWatcher(this, 2))

        binding.applyButton.setOnClickListener {
            Analytics.logAction("결제수단 저장", "결제 정보 저장 버튼")
            // Inside run, this@run is the view model. The submission runs in viewModelScope, so it
            // carries on if the activity is recreated while it is in flight.
            viewModel.run { viewModelScope.launch { PaymentSubmitCoroutine(this@run)() } }
        }

        // The state, the field checks, the input check, the waiting dialog and the result.
        lifecycleScope.launch { viewModel.uiState.collect(PaymentInfoAction(this@PaymentInfoActivity, 0)) }
        lifecycleScope.launch { viewModel.passwordError.collect(PaymentInfoAction(this@PaymentInfoActivity, 1)) }
        // Unlike its neighbours, this launch does not collect a view model flow. The loader is
        // given the activity and does its own work, and PaymentInfoAction kind 2 is not used on
        // this screen.
        lifecycleScope.launch { PaymentInfoLoader(this@PaymentInfoActivity).load() }
        lifecycleScope.launch { viewModel.inputError.collect(PaymentInfoAction(this@PaymentInfoActivity, 3)) }
        lifecycleScope.launch { viewModel.loadingState.collect(PaymentInfoAction(this@PaymentInfoActivity, 4)) }
        lifecycleScope.launch { viewModel.errorEvents.collect(PaymentInfoAction(this@PaymentInfoActivity, 5)) }
        // The initial load is launched after all the collectors, in the view model's scope.
        viewModel.run { viewModelScope.launch { load() } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes with finishAfterTransition. Unlike the apply button, it logs no analytics
        // event here.
        if (item.itemId == android.R.id.home) {
            finishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
