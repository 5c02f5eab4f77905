package pribedor.carrot.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.dordavel.channel.plugin.android.SkipAttachChannelView
import java.util.Calendar
import kotlinx.coroutines.launch
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.AppSupport
import unnamed.BaseListActivity
import unnamed.DatePickerListener
import unnamed.InstallReferrerTracker
import unnamed.Preferences
import unnamed.ScreenTracker
import unnamed.WelcomeSalesBillViewModel
import unnamed.WspLayoutBinding

@SkipAttachChannelView
class WelcomeSalesBillPdfActivity : BaseListActivity() {
    private lateinit var preferences: Preferences
    private val viewModel by viewModels<WelcomeSalesBillViewModel>()
    private val screenTracker = ScreenTracker(R.string.welcome_sales_bill_pdf, this)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { WspLayoutBinding.inflate(layoutInflater) }

    /**
     * today is fixed the first time it is read. It is only used as the starting date the picker
     * shows, while the max limits use the current time.
     */
    private val today by lazy { Calendar.getInstance() } // 오늘 날짜
    private var startDate: Calendar? = null // 시작 날짜
    private var endDate: Calendar? = null // 종료 날짜

    /**
     * minDate and maxDate are never referenced; the picker limits are set in showDatePicker.
     */
    private val minDate by lazy { Calendar.getInstance() }
    private val maxDate by lazy { Calendar.getInstance() }

    companion object {
        private const val DEFAULT_VALUE = 0

        // 시작 날짜 선택은 종료 날짜(없으면 오늘)까지, 종료 날짜 선택은 시작 날짜부터 오늘까지로 제한함
        private fun showDatePicker(activity: WelcomeSalesBillPdfActivity, isStartDate: Boolean, onDateSelected: (String) -> Unit) {
            // The picker always opens on today, whatever date was chosen before.
            val dialog = DatePickerDialog(activity, DatePickerListener(onDateSelected), activity.today[Calendar.YEAR], activity.today[Calendar.MONTH], activity.today[Calendar.DAY_OF_MONTH])

            if (isStartDate.not()) {
                // The end date can't be earlier than the chosen start date; if no start date is
                // set yet there is no lower limit.
                activity.startDate?.let { dialog.datePicker.minDate = it.timeInMillis }
            }

            if (isStartDate) {
                // The start date can go up to the chosen end date, and falls back to the current
                // time when none is set.
                activity.endDate?.let { dialog.datePicker.maxDate = it.timeInMillis } ?: run {
                    dialog.datePicker.maxDate = System.currentTimeMillis()
                }
            } else {
                // The end date can't go past the current time.
                dialog.datePicker.maxDate = System.currentTimeMillis()
            }
            dialog.show()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        preferences = Analytics.instance.component.repository.preferences()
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
                    // The view model parses the date string, and the Calendar it returns becomes
                    // the limit for the next picker.
                    viewModel.setStartDate(date)
                    startDate = viewModel.startDate.get()
                }
            }

            // endDate
            ctiEndDate.setOnClickListener {
                WelcomeSalesBillPdfActivity.showDatePicker(this@WelcomeSalesBillPdfActivity, false) { date ->
                    ctiEndDate.text = date
                    viewModel.setEndDate(date)
                    // endDate comes back from the view model in the same way, so it matches what
                    // viewModel.endDate holds.
                    endDate = viewModel.endDate.get()
                }
            }

            // search
            ctiSearch.setOnClickListener {
                // 웰컴영업 수당 pdf를 조회함
                viewModel.load()
            }
        }

        AppSupport.lifecycleScope(this).launch {
            // Each state is applied directly to the binding.
            viewModel.uiState.collect { binding.update(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { // 액션바 홈버튼을 클릭 한 경우
                InstallReferrerTracker.track("닫기", "네비게이션바 닫기버튼")
                finishAfterTransition() // 종료
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        screenTracker.logScreen()
    }
}
