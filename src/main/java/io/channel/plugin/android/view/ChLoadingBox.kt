/*
 * Hosts three stacked panes (error, progress and content) and shows exactly one of them for each
 * error, loading or idle state passed to setState. Child views declared in XML are sorted into
 * panes by a contentType layout attribute, which ChLoadingBoxLayoutParams reads when
 * generateLayoutParams is called. Custom error and progress views can also come from the
 * ch_errorView and ch_progressView attributes or from the setters. An ErrorState's throwable is
 * turned into a ChannelErrorView.State for the default error view. That view's refresh button
 * calls whatever onErrorRefreshClickListener holds at click time.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutLoadingBoxBinding
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.view.error.ChannelErrorView
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import io.channel.plugin.android.view.base.ChannelThemedView
import unnamed.VoidCallback

internal class ChLoadingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginLayoutLoadingBoxBinding>(context, attrs, defStyleAttr), ChannelThemedView {

    /**
     * Each entry's id matches the integer stored in the ch_layout_lb_contentType attribute.
     */
    enum class ContentType(val id: Int) {
        Error(0),
        Progress(1),
        Idle(2);

        companion object {
            /**
             * Returns null for an id with no entry, such as the -1 used when the attribute is
             * absent. A null type sends the child to the content pane.
             */
            fun fromId(id: Int?) = values().find { it.id == id }
        }
    }

    inner class ChLoadingBoxLayoutParams(context: Context, attrs: AttributeSet?)
        : FrameLayout.LayoutParams(context, attrs) {

        /**
         * Set only once, from XML attributes. It stays null for children that do not declare a
         * content type.
         */
        var contentType: ContentType? = null
            private set

        init {
            // The TypedArray is recycled in finally, so it is released even if reading the
            // attribute throws.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ChLoadingBox_Layout, 0, 0)
            try {
                contentType = ContentType.fromId(a.getInt(R.styleable.ChLoadingBox_Layout_ch_layout_lb_contentType, -1))
            } finally {
                a.recycle()
            }
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Starts as LoadingState without setState having run. Until the first setState call, pane
     * visibility is whatever the inflated layout declares.
     */
    private var _state: LoadState<*> = LoadingState
    val state get() = _state

    var onErrorRefreshClickListener: VoidCallback? = null
    init {
        // The lambda reads the field when clicked, so assigning the listener after construction
        // still takes effect.
        binding.chErrorLoadingBoxDefault.setOnRefreshClickListener {
            onErrorRefreshClickListener?.run()
        }

        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ChLoadingBox, 0, 0)

        try {
            // A resource id of 0 means the attribute was not set. The setters then return without
            // changing the pane.
            setErrorView(a.getResourceId(R.styleable.ChLoadingBox_ch_errorView, 0))
            setProgressView(a.getResourceId(R.styleable.ChLoadingBox_ch_progressView, 0))
        } finally {
            a.recycle()
        }

        overrideBackground(attrs)
    }

    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        // Params made from XML are ChLoadingBoxLayoutParams. Programmatic or default params fail
        // this cast, so their children land in the content pane.
        val layoutParams = params as? ChLoadingBoxLayoutParams

        when (layoutParams?.contentType) {
            // The cast succeeds because ChLoadingBoxLayoutParams extends FrameLayout.LayoutParams.
            ContentType.Error -> setErrorView(child, params as FrameLayout.LayoutParams)
            ContentType.Progress -> setProgressView(child, params as FrameLayout.LayoutParams)
            else -> binding.chLayoutLoadingBoxContent.addView(child, -1, params)
        }
    }

    fun setErrorView(id: Int) {
        if (id == 0) {
            return
        }

        // The view is inflated with no parent, so its root layout params from XML are not kept. It
        // is added with the default match-parent params instead.
        setErrorView(inflater.inflate(id, null))
    }

    fun setErrorView(view: View, params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(-1, -1)) {
        // Clearing the pane first keeps only the most recently set error view.
        binding.chLayoutLoadingBoxError.removeAllViews()
        binding.chLayoutLoadingBoxError.addView(view, -1, params)
    }

    fun setProgressView(id: Int) {
        if (id == 0) {
            return
        }

        setProgressView(inflater.inflate(id, null))
    }

    fun setProgressView(view: View, params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(-1, -1)) {
        binding.chLayoutLoadingBoxProgress.removeAllViews()
        binding.chLayoutLoadingBoxProgress.addView(view, -1, params)
    }

    @JvmOverloads
    fun <T> setState(state: LoadState<T>, onIdle: (T?) -> Unit = {}) {
        // Each pane is shown only when the state has its matching type. A state of none of the
        // three types leaves all panes GONE.
        _state = state

        binding.chLayoutLoadingBoxError.let {
            if (state is ErrorState) {
                it.visibility = VISIBLE

                resolveChannelErrorView(state)
            } else {
                it.visibility = GONE
            }
        }

        binding.chLayoutLoadingBoxProgress.let {
            if (state is LoadingState) {
                it.visibility = VISIBLE
            } else {
                it.visibility = GONE
            }
        }

        binding.chLayoutLoadingBoxContent.let {
            if (state is IdleState) {
                it.visibility = VISIBLE
                // onIdle runs only for IdleState, after the content pane is made visible, and
                // receives that state's value.
                onIdle(state.value)
            } else {
                it.visibility = GONE
            }
        }
    }

    private fun resolveChannelErrorView(state: ErrorState) {
        // Mapping, for example: 401 or 403 gives UnAvailableChannel and 422 gives InvalidAccess.
        // Any status for which is5xxServerError holds, such as 503, gives
        // CannotUseServiceTemporary. Any other status, or a throwable that is not a
        // RetrofitException, gives Default.
        val res: ChannelErrorView.State = if (state.throwable is RetrofitException) {
            state.throwable.let {
                when (it.httpStatus) {
                    HttpStatus.FORBIDDEN,
                    HttpStatus.UNAUTHORIZED -> {
                        ChannelErrorView.State.UnAvailableChannel
                    }

                    HttpStatus.UNPROCESSABLE_ENTITY -> {
                        ChannelErrorView.State.InvalidAccess
                    }
                    else -> {
                        if (it.is5xxServerError) {
                            ChannelErrorView.State.CannotUseServiceTemporary
                        }
                        else {
                            ChannelErrorView.State.Default
                        }
                    }
                }
            }
        } else {
            ChannelErrorView.State.Default
        }

        binding.chErrorLoadingBoxDefault.setState(res)
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        // Children added without attributes get plain params and so go to the content pane.
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        // Called by the inflater for XML children, which is how contentType reaches
        // onChildViewAdd.
        return ChLoadingBoxLayoutParams(context, attrs)
    }

    override fun setClipChildren(clipChildren: Boolean) {
        // The panes are nested containers, so the flag is copied to each one for clipping to apply
        // through every layer.
        super.setClipChildren(clipChildren)
        binding.chRootLoadingBox.clipChildren = clipChildren
        binding.chLayoutLoadingBoxProgress.clipChildren = clipChildren
        binding.chLayoutLoadingBoxError.clipChildren = clipChildren
        binding.chLayoutLoadingBoxContent.clipChildren = clipChildren

    }

    override fun initBinding(): ChPluginLayoutLoadingBoxBinding {
        // Inflates attached to this view, so the panes become its own children.
        return ChPluginLayoutLoadingBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** The default error view's refresh button runs the listener (see onErrorRefreshClickListener). */
    fun setOnErrorRefreshClickListener(listener: () -> Unit) {
        // Replaces any earlier listener.
        onErrorRefreshClickListener = VoidCallback { listener() }
    }
}
