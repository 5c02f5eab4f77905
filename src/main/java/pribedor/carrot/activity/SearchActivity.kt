/*
 * Runs the product search screen. Typed text feeds the view model's suggestions, and the view
 * model's flows drive the screen state. Its one-shot events either open another screen or finish
 * this one with a result intent for the caller. Buttons reach the view model through requests
 * registered in attachDisposables, while a tapped suggestion searches directly. The view model
 * starts in onCreate and again on every item from the app-wide event stream, whose subscription
 * lives in disposables2 until onDestroy.
 */
package pribedor.carrot.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.dordavel.channel.plugin.android.SkipAttachChannelView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pribedor.carrot.network.rest.model.search.SearchHomeKeyType
import pribedor.carrot.production.R
import unnamed.ActionDispatcher
import unnamed.Analytics
import unnamed.AppContext
import unnamed.AppEvents
import unnamed.BaseActivity2
import unnamed.BindingHolder
import unnamed.CartItem2
import unnamed.ListAdapter2
import unnamed.SearchRequestType
import unnamed.SessionRepository
import unnamed.SearchState
import unnamed.SearchViewModel
import unnamed.SuggestionKeywordItem
import unnamed.SuggestionListener

@SkipAttachChannelView
class SearchActivity : BaseActivity2(), SuggestionListener {

    private val viewModel by viewModels<SearchViewModel>()
    private val disposables2 = CompositeDisposable()
    private lateinit var preferences: SessionRepository
    private val state by lazy { SearchState(this) }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * The rectangle and the touch are both in screen coordinates (getGlobalVisibleRect,
     * rawX/rawY). For example, a field shown at 0..1080 x 100..220 and a tap at (300, 500) lies
     * outside, so the field loses focus and the keyboard closes.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) { // 현재 포커스를 가지고 있는 View
            val view = currentFocus
            if (view is EditText) { // 포커스를 가지고 있는 View가 EditText일 경우
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)

                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) { // 터치 위치가 EditText 영역 밖일 경우
                    view.clearFocus()

                    // 키보드 숨기기
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, DEFAULT_VALUE)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    override fun getScreenName(): String = getString(R.string.product_search)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider must return a SessionRepository; the cast throws otherwise.
        preferences = AppContext.instance.application.serviceLocator.sessionRepositoryProvider.get() as SessionRepository
        val dispatcher = disposables
        val binding = BindingHolder(dispatcher).binding
        setContentView(binding.root)

        // Suggestions for the typed text show under the search bar; a tapped one is searched.
        val suggestions = ListAdapter2(this as SuggestionListener)
        binding.suggestionList.layoutManager = LinearLayoutManager(this)
        binding.suggestionList.adapter = suggestions
        binding.keywordInput.doAfterTextChanged { viewModel.suggest(it.toString()) }
        lifecycleScope.launch {
            viewModel.suggestionFlow.collect {
                suggestions.submitList(it)
                // An empty list hides the suggestion panel rather than leaving a blank one.
                binding.suggestionList.visibility = if (it.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            }
        }

        lifecycleScope.launch {
            viewModel.uiState.collect { state.update(it) }
        }
        // A first page that listed nothing switches the results to the empty-result screen.
        lifecycleScope.launch {
            viewModel.searchItemsFlow.collect { state.showEmpty(it) }
        }
        // One-shot requests: the cart and a product are opened by the main screen, which gets
        // them as this screen's result ("cvr" = cart view, "dvr" = the product's detail view).
        lifecycleScope.launch {
            // Each event kind has its own child coroutine, so a waiting collector never blocks the
            // others. The first event of any of these three result kinds finishes the screen.
            launch { viewModel.openCartEvents.collect { finishWithResult(Intent().putExtra("cvr", true)) } }
            launch { viewModel.openProductEvents.collect { finishWithResult(Intent().putExtra("dvr", it.product.id)) } }
            // "p.i.a.t.c.r": the product and amount the main screen puts into the cart.
            launch { viewModel.addCartChannel.collect { finishWithResult(Intent().putExtra("p.i.a.t.c.r", CartItem2(it.product.id, it.selectedAmount))) } }
            launch {
                viewModel.selectedKeyEvents.collect { key ->
                    val screen = if (key == SearchHomeKeyType.USER) MostOrderedProductsActivity::class.java else PopularProductsActivity::class.java
                    // USER opens the most-ordered list and every other key opens the popular list.
                    // The key travels by its name, and this screen stays open.
                    startActivity(Intent(this@SearchActivity, screen).putExtra("s.h.k.t", key.name))
                }
            }
        }

        // lifecycleScope dispatches on Main.immediate, so each collector above has already started
        // when start() runs.
        viewModel.start()

        // 이벤트 구독
        val source: ObservableSource<Any> = AppEvents.STREAM
        // Every item on the stream, whatever its value, restarts the view model; errors go to
        // RxJava's default error handler.
        val observer = LambdaObserver<Any>({ viewModel.start() }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        source.subscribe(observer)
        disposables2.add(observer)
    }

    override fun onKeyFallback(event: KeyEvent) {
        super.onKeyFallback(event)
        // Posted to the request dispatcher only after the base class has handled the key.
        disposables.post(SearchRequestType.REQUEST_BACK_PRESSED)
    }

    override fun attachDisposables(binding: ActionDispatcher?) {
        // With a null dispatcher nothing is registered, and these requests have no effect here.
        binding?.register({ finish() }, SearchRequestType.REQUEST_CLOSE_ACTIVITY)
        binding?.register({ viewModel.openCart() }, SearchRequestType.REQUEST_OPEN_CART)
        binding?.register({ viewModel.onKeywordInput() }, SearchRequestType.REQUEST_INPUT_SEARCH_KEYWORD)
        // The keyword is read from the screen state when the request arrives, not when the handler
        // is registered.
        binding?.register({ viewModel.search(state.keyword) }, SearchRequestType.REQUEST_SEARCH)
        binding?.register({ viewModel.searchRelatedKeyword() }, SearchRequestType.ON_CLICK_RELATED_KEYWORD)
    }

    override fun onSuggestionClick(item: SuggestionKeywordItem) {
        // Searches the suggestion's value directly, bypassing the keyword held in the screen
        // state.
        viewModel.search(item.value)
    }

    private fun finishWithResult(data: Intent) {
        // The result has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the app-event subscription so it stops restarting the view model after the screen
        // is gone.
        disposables2.dispose()
    }
}
