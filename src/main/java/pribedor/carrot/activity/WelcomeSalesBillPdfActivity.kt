/*
 * Lets the user pick a start and an end date, query a sales bill PDF for that range and preview
 * it. A date tap opens a picker bounded by the other chosen date and today. The picked text goes
 * to the view model, and the Calendar it then holds is read back to bound the next picker. The
 * search button calls load(). Every state from uiState goes through update(), which drives the
 * progress dialog, writes any returned PDF to the cache and opens a preview, or shows an alert for
 * a message.
 */
package pribedor.carrot.activity

import android.app.DatePickerDialog
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.dordavel.channel.plugin.android.SkipAttachChannelView
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.BaseListActivity
import unnamed.DatePickerListener
import unnamed.DialogHelper
import unnamed.PdfPreviewFragment
import unnamed.SalesBillPdfUiState
import unnamed.ScreenTracker
import unnamed.WelcomeSalesBillViewModel
import unnamed.WspLayoutBinding

@SkipAttachChannelView
class WelcomeSalesBillPdfActivity : BaseListActivity() {
    private lateinit var preferences: SharedPreferences
    private val viewModel by viewModels<WelcomeSalesBillViewModel>()
    private val screenTracker = ScreenTracker(R.string.welcome_sales_bill_pdf, this)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { WspLayoutBinding.inflate(layoutInflater) }
    private val dialogHelper by lazy { DialogHelper(this) }

    private val today by lazy { Calendar.getInstance() } // 오늘 날짜
    /**
     * Null until a date is picked; while null, the other picker falls back to its default bound.
     */
    private var startDate: Calendar? = null // 시작 날짜
    private var endDate: Calendar? = null // 종료 날짜

    private val minDate by lazy { Calendar.getInstance() }
    private val maxDate by lazy { Calendar.getInstance() }

    companion object {
        private const val DEFAULT_VALUE = 0

        // 시작 날짜 선택은 종료 날짜(없으면 오늘)까지, 종료 날짜 선택은 시작 날짜부터 오늘까지로 제한함
        private fun showDatePicker(activity: WelcomeSalesBillPdfActivity, isStartDate: Boolean, onDateSelected: (String) -> Unit) {
            // The picker always opens on today's date, not on a date chosen earlier.
            val dialog = DatePickerDialog(activity, DatePickerListener(onDateSelected), activity.today[Calendar.YEAR], activity.today[Calendar.MONTH], activity.today[Calendar.DAY_OF_MONTH])

            if (isStartDate.not()) {
                // With no start date chosen, the end picker gets no lower bound.
                activity.startDate?.let { dialog.datePicker.minDate = it.timeInMillis }
            }

            if (isStartDate) {
                // With an end date chosen, the start picker stops there; otherwise it stops at the
                // current time.
                activity.endDate?.let { dialog.datePicker.maxDate = it.timeInMillis } ?: run {
                    dialog.datePicker.maxDate = System.currentTimeMillis()
                }
            } else {
                dialog.datePicker.maxDate = System.currentTimeMillis()
            }
            dialog.show()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        preferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        setContentView(binding.root)

        screenTracker.attach()

        binding.apply {
            // appBarView
            setSupportActionBar(appBarView.toolbar as Toolbar)
            (appBarView.title as TextView).text = getString(R.string.welcome_sales_bill_pdf)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.badge_close_icon) // 홈버튼 설정
                setDisplayHomeAsUpEnabled(true) // 액션바 홈버튼 활성화
                setDisplayShowTitleEnabled(false) // 액션바 제목표시 비활성화
            }

            // startDate
            ctiStartDate.setOnClickListener {
                WelcomeSalesBillPdfActivity.showDatePicker(this@WelcomeSalesBillPdfActivity, true) { date ->
                    ctiStartDate.text = date
                    viewModel.setStartDate(date)
                    // Read back from the view model, so the end picker's lower bound uses the
                    // Calendar the view model parsed from the text.
                    startDate = viewModel.startDate.get()
                }
            }

            // endDate
            ctiEndDate.setOnClickListener {
                WelcomeSalesBillPdfActivity.showDatePicker(this@WelcomeSalesBillPdfActivity, false) { date ->
                    ctiEndDate.text = date
                    viewModel.setEndDate(date)
                    // Likewise, the start picker's upper bound comes from the view model's end
                    // Calendar.
                    endDate = viewModel.endDate.get()
                }
            }

            // search
            ctiSearch.setOnClickListener {
                // 웰컴영업 수당 pdf를 조회함
                viewModel.load()
            }
        }

        lifecycleScope.launch {
            viewModel.uiState.collect(object : FlowCollector<SalesBillPdfUiState> {
                // Every emitted state, including repeats, goes through update on the main thread.
                override suspend fun emit(value: SalesBillPdfUiState) = binding.update(value)
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { // 액션바 홈버튼을 클릭 한 경우
                Analytics.logAction("닫기", "네비게이션바 닫기버튼")
                finishAfterTransition() // 종료
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first.
        screenTracker.logScreen()
    }

    /**
     * Shows a state: the query dialog while it loads, then the PDF in the preview (written to the
     * cache first) or the failure message.
     */
    private fun WspLayoutBinding.update(state: SalesBillPdfUiState) {
        if (state.isLoading) {
            // Shown again on each state that is still loading.
            dialogHelper.showProgressDialog(R.string.dialog_query_title, R.drawable.ic_write, getString(R.string.dialog_wait_for_little))
        } else {
            dialogHelper.dismissDialog()
        }
        val bytes = state.pdfBytes
        // A null or empty array skips the preview, but the message below is still handled.
        if (bytes != null && bytes.isNotEmpty()) {
            // A fixed name: each new PDF overwrites the previous one in the cache directory.
            val file = File(cacheDir, "신용카드_매출전표.pdf")
            // use closes the stream even if the write throws.
            FileOutputStream(file).use { it.write(bytes) }
            if (file.isFile) {
                // Each state that carries bytes adds one more preview fragment.
                val preview = PdfPreviewFragment()
                // The preview receives the cached file's URI under "pdf_uri".
                preview.arguments = Bundle().apply { putParcelable("pdf_uri", Uri.fromFile(file)) }
                // A PDF that arrives after the screen saved its state is still shown once it starts.
                supportFragmentManager.beginTransaction().add(preview, "PdfPreviewDialogFragment").commitAllowingStateLoss()
            }
        }
        // Each state with a message opens a new alert titled with the screen name.
        state.message?.let { message ->
            DialogHelper.showAlertDialog(this@WelcomeSalesBillPdfActivity, getString(R.string.welcome_sales_bill_pdf), message.message, null, true, -1, getString(R.string.close))
        }
    }
}
