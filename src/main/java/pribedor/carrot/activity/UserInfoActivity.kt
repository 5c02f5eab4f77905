/*
 * Shows the user's basic information as a list followed by a footer, refreshed by pulling down.
 * Each state from UserInfoViewModel's uiState feeds the first adapter of a ConcatAdapter. It also
 * drives the loading dialog held in UserInfoState, the refresh spinner and a toast for messages.
 * fetch(false) runs once in onCreate and fetch(true) on each pull, both in the view model's scope.
 */
package pribedor.carrot.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dordavel.channel.plugin.android.SkipAttachChannelView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pribedor.carrot.layout.adapter.UserInfoAdapter
import pribedor.carrot.production.R
import unnamed.Analytics
import unnamed.BaseListActivity
import unnamed.CuiLayoutBinding
import unnamed.FooterAdapter
import unnamed.ListConfig
import unnamed.PaddingDecoration
import unnamed.ScreenTracker
import unnamed.UserInfoState
import unnamed.UserInfoUiState
import unnamed.UserInfoViewModel

@SkipAttachChannelView
class UserInfoActivity : BaseListActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var preferences: SharedPreferences
    private val viewModel by viewModels<UserInfoViewModel>()
    private val screenTracker = ScreenTracker(R.string.user_info, this)
    /**
     * Inflated on first access, in setContentView; every access here is on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CuiLayoutBinding.inflate(layoutInflater) }
    private lateinit var adapter: UserInfoAdapter // 목록 어댑터
    private val state by lazy { UserInfoState(this) }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        preferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        setContentView(binding.root)

        screenTracker.attach()

        binding.apply {
            // appBarView
            setSupportActionBar(appBarView.toolbar as Toolbar)
            (appBarView.title as TextView).text = getString(R.string.user_info)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.badge_back_icon) // 홈버튼 설정
                setDisplayHomeAsUpEnabled(true) // 액션바 홈버튼 활성화
                setDisplayShowTitleEnabled(false) // 액션바 제목표시 비활성화
            }

            // SwipeRefreshLayout
            swipeRefreshLayout.apply {
                setOnRefreshListener(this@UserInfoActivity)
                setColorSchemeResources(
                    R.color.branding_color1,
                    R.color.branding_color2,
                    R.color.branding_color3,
                    R.color.branding_color4,
                    R.color.branding_color5
                )
            }

            // RecyclerView
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@UserInfoActivity)
                // The user-info adapter comes first and the footer after it.
                adapter = ConcatAdapter( // 첫번째 항목과 두번째 항목을 묶음
                    *arrayOf<RecyclerView.Adapter<*>>(
                        UserInfoAdapter(ListConfig(this@UserInfoActivity, null)).also {
                            // The field keeps this first adapter so state updates reach it rather
                            // than the ConcatAdapter. A null listener means rows send no actions
                            // back to this screen.
                            this@UserInfoActivity.adapter = it
                        },
                        FooterAdapter(1)
                    )
                )

                // 구분자 항목
                val left = resources.getDimension(R.dimen.user_info_item_padding_left).toInt()
                // getDimension gives pixels as a float and toInt truncates, so for example 16.8 px
                // becomes 16.
                val right = resources.getDimension(R.dimen.user_info_item_padding_right).toInt()
                addItemDecoration(PaddingDecoration(left, right, this@UserInfoActivity)) // 항목 간의 구분선
            }
        }

        lifecycleScope.launch {
            viewModel.uiState.collect(object : FlowCollector<UserInfoUiState> {
                override suspend fun emit(uiState: UserInfoUiState) {
                    adapter.submit(uiState)
                    // Shown or dismissed on every state, so the dialog tracks isLoading exactly.
                    if (uiState.isLoading) state.dialog.show() else state.dialog.dismiss()
                    binding.swipeRefreshLayout.isRefreshing = uiState.isRefreshing
                    // Each state with a message shows a new long toast.
                    uiState.message?.let { message -> Toast.makeText(this@UserInfoActivity, message.message, Toast.LENGTH_LONG).show() }
                }
            })
        }

        // 사용자 기본 정보
        viewModel.run { viewModelScope.launch { fetch(false) } }
    }

    override fun onRefresh() {
        // A pull passes true, and the spinner then follows the isRefreshing of later states.
        viewModel.run { viewModelScope.launch { fetch(true) } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> { // 액션바 홈버튼을 클릭 한 경우
                Analytics.logAction("닫기", "네비게이갼 닫기버튼")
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
}
