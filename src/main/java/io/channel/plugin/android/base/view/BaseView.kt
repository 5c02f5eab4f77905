/*
 * Base for custom views backed by a view binding. Construction builds the binding through the
 * subclass's initBinding and can attach its root. Every later addView is routed through
 * onChildViewAdd, which subclasses can override to place children elsewhere. The view is also a
 * BinderOwner whose binders end on detach, but only when bindingLifecycle is VIEW.
 */
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.bind.BinderSet

import io.channel.plugin.android.enumerate.BindingLifecycle

import androidx.viewbinding.ViewBinding

/**
 * A plugin view made of one binding: initBinding inflates it (into this view, or detached when
 * autoAttachToRoot asks this view to add the binding's root itself). Binders bound to the view
 * end when it leaves its window if its bindingLifecycle is VIEW.
 */
internal abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    autoAttachToRoot: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr), BinderOwner {

    private val binders = BinderSet()

    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.NONE

    @Suppress("LeakingThis")
    val binding: T = initBinding()

    init {
        // A root that is already parented (inflated with this view as parent and attached) is not
        // added a second time.
        if (autoAttachToRoot && binding.root.parent == null) {
            addView(binding.root)
        }
    }

    abstract fun initBinding(): T

    override fun addBinder(binder: Binder, action: BindAction?) {
        binders.add(binder, action)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (bindingLifecycle == BindingLifecycle.VIEW) {
            // With NONE, binders keep running across a detach and a later reattach.
            binders.unbindAll()
        }
    }

    /**
     * Children added once the view is built (e.g. declared inside it in a layout) go through
     * onChildViewAdd, so a view can place them into its own panes. Set last: while the binding is
     * inflated and attached during construction it is still false and children are added as is.
     */
    private var routesChildren = true

    /**
     * Carries the index from addView to the default onChildViewAdd, which takes no index. In
     * ViewGroup.addView an index of -1 means the end.
     */
    private var routedIndex = -1

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (!routesChildren) {
            super.addView(child, index, params)
            return
        }
        // Already this view's child (e.g. a tab screen adding the binding root that was attached
        // when it was built): nothing to add.
        if (child.parent === this) {
            return
        }
        routedIndex = index
        onChildViewAdd(child, params)
    }

    /** Adds the child to this view itself, at the index asked for. */
    open fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, routedIndex, params)
    }

    /** Ends the binder kept under the action (e.g. a sheet shown for this view). */
    fun unbind(action: BindAction) {
        binders.unbind(action)
    }
}
