package pribedor.carrot.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dordavel.channel.plugin.android.SkipAttachChannelView
import kotlinx.coroutines.launch
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.AppSupport
import unnamed.BaseListActivity
import unnamed.BaseListAdapter2
import unnamed.CtiLayoutBinding
import unnamed.EndlessRecyclerOnScrollListener
import unnamed.InstallReferrerTracker
import unnamed.Preferences
import unnamed.ScreenTracker
import unnamed.SuggestionListener
import unnamed.TxListViewModel

@SkipAttachChannelView
class TxListActivity : BaseListActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var preferences: Preferences
    private val viewModel by viewModels<TxListViewModel>()
    private val screenTracker = ScreenTracker(R.string.transaction_list, this)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { CtiLayoutBinding.inflate(layoutInflater) }
    private lateinit var adapter: BaseListAdapter2 // 항목 어댑터

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        preferences = Analytics.instance.component.repository.preferences()
        setContentView(binding.root)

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
            adapter = BaseListAdapter2(this@TxListActivity)
            with(recyclerView) {
                adapter = this@TxListActivity.adapter
                layoutManager = LinearLayoutManager(this@TxListActivity)
                // The same adapter is passed twice, filling both of the SuggestionListener
                // parameters that take it.
                addItemDecoration(SuggestionListener(this, this@TxListActivity.adapter, this@TxListActivity.adapter)) // 구분선
                // onLoadMore ignores current_page, because viewModel.load() keeps track of its own
                // paging.
                addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager) { // 무한 목록
                    override fun onLoadMore(current_page: Int) {
                        viewModel.load()
                    }
                })
            }
        }

        // Each emitted uiState replaces the adapter contents through submit.
        AppSupport.lifecycleScope(this).launch {
            viewModel.uiState.collect { adapter.submit(it) }
        }

        // 거래 목록을 읽음
        viewModel.run { viewModelScope.launch { fetch(false) } }
    }

    override fun onRefresh() {
        // This runs in viewModelScope, so a refresh already started keeps going even if the
        // activity is torn down.
        viewModel.run { viewModelScope.launch { fetch(true) } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { // 액션바 홈버튼을 클릭 한 경우
                // These analytics labels are sent exactly as written.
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
