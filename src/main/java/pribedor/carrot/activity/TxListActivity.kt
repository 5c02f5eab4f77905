/*
 * Shows the transaction list with month sections, pull-to-refresh and endless paging, all fed by
 * TxListViewModel. The view model's uiState flow is the one path back to the views. Each state
 * goes to the adapter and sets the refresh spinner, the status view and an optional alert. Loading
 * starts with fetch(false) in onCreate, fetch(true) on a pull, and load() when scrolling reaches
 * the end. Rows send REQUEST_OPEN_ORDER_DETAIL_ACTIVITY through ListConfig to onAction, which
 * opens the order detail by class name.
 */
package pribedor.carrot.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dordavel.channel.plugin.android.SkipAttachChannelView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pribedor.carrot.layout.adapter.TxListAdapter
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.BaseListActivity
import unnamed.CtiLayoutBinding
import unnamed.DialogHelper
import unnamed.EndlessRecyclerOnScrollListener
import unnamed.ListConfig
import unnamed.ScreenTracker
import unnamed.StickyHeaderDecoration
import unnamed.TxListUiState
import unnamed.TxListViewModel

@SkipAttachChannelView
class TxListActivity : BaseListActivity(), SwipeRefreshLayout.OnRefreshListener, ListConfig.Listener<TxListActivity.Action> {
    private lateinit var preferences: SharedPreferences
    private val viewModel by viewModels<TxListViewModel>()
    private val screenTracker = ScreenTracker(R.string.transaction_list, this)

    /**
     * Inflated on first access, in setContentView. NONE skips synchronization because every access
     * here is on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CtiLayoutBinding.inflate(layoutInflater) }
    private lateinit var adapter: TxListAdapter // 항목 어댑터

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * The detail screen is started by this class-name string rather than by a class reference.
         */
        private const val ORDER_DETAIL_ACTIVITY = "pribedor.carrot.activity.OrderDetailActivity"
    }

    /**
     * What a row asks the screen for: the order detail of the entry's order (payload: its id).
     */
    enum class Action {
        REQUEST_OPEN_ORDER_DETAIL_ACTIVITY
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        preferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        setContentView(binding.root)

        // Attached before the views are set up; logScreen is called separately on each resume.
        screenTracker.attach()

        binding.apply {
            // toolbar
            setSupportActionBar(appBarView.toolbar as Toolbar)
            (appBarView.title as TextView).text = getString(R.string.transaction_list)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.badge_back_icon) // 홈버튼 설정
                setDisplayHomeAsUpEnabled(true) // 액션바 홈버튼 활성화
                setDisplayShowTitleEnabled(false) // 액션바 제목표시 비활성화
            }

            // action
            (appBarView.title as TextView).setOnClickListener { recyclerView.scrollToPosition(0) } // 목록 맨 위로 이동
            cartView.setOnClickListener { startCartActivity() }

            // SwipeRefreshLayout
            swipeRefreshLayout.run {
                setColorSchemeResources(
                    R.color.branding_color1,
                    R.color.branding_color2,
                    R.color.branding_color3,
                    R.color.branding_color4,
                    R.color.branding_color5
                )
                setOnRefreshListener(this@TxListActivity)
            }

            // RecyclerView
            adapter = TxListAdapter(ListConfig(this@TxListActivity, this@TxListActivity))
            with(recyclerView) {
                // The adapter was built with ListConfig taking this activity twice, as context and
                // as the Action listener, so row requests arrive in onAction.
                adapter = this@TxListActivity.adapter
                layoutManager = LinearLayoutManager(this@TxListActivity)
                // The adapter gives each row's month as its section; the month headers are drawn
                // over the list.
                addItemDecoration(StickyHeaderDecoration(this@TxListActivity.adapter)) // 구분선
                addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager) { // 무한 목록
                    override fun onLoadMore(current_page: Int) {
                        // The page number the listener counts is not passed on, since load() takes
                        // no arguments.
                        viewModel.load()
                    }
                })
            }
        }

        lifecycleScope.launch {
            // Collected in lifecycleScope, so updates stop once the activity is destroyed.
            viewModel.uiState.collect(object : FlowCollector<TxListUiState> {
                override suspend fun emit(value: TxListUiState) {
                    adapter.submit(value)
                    binding.swipeRefreshLayout.isRefreshing = value.isRefreshing
                    binding.statusView.visibility = if (value.showStatusView) View.VISIBLE else View.GONE
                    // Each emitted state that carries a message opens a new alert with it.
                    value.message?.let { message ->
                        DialogHelper.showAlertDialog(this@TxListActivity, getString(R.string.transaction_list), message.message, null, true, -1, getString(R.string.close))
                    }
                }
            })
        }

        // 거래 목록을 읽음
        viewModel.run { viewModelScope.launch { fetch(false) } }
    }

    override fun onRefresh() {
        // A pull passes true where the first load passed false. The spinner stops only when a
        // state with isRefreshing false arrives. Running in viewModelScope ties the fetch to the
        // view model rather than the activity.
        viewModel.run { viewModelScope.launch { fetch(true) } }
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

        // Runs on every resume, including a return from the order detail.
        screenTracker.logScreen()
    }

    /**
     * A row's request: the order detail screen opens on the entry's order.
     */
    override fun onAction(action: Action, payload: Any?) {
        when (action) {
            Action.REQUEST_OPEN_ORDER_DETAIL_ACTIVITY -> {
                // The payload must be the order id as a Long; any other value makes the cast
                // throw. FLAG_ACTIVITY_NO_USER_ACTION keeps this screen from receiving
                // onUserLeaveHint for the switch.
                val intent = Intent().setClassName(this, ORDER_DETAIL_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    .putExtra("b.i", payload as Long)
                startActivity(intent)
            }
        }
    }
}
