/*
 * Read by BaseView when it detaches from its window. NONE is that view's default.
 */
package io.channel.plugin.android.enumerate

/**
 * How long the binders of a view live: VIEW ends them when the view leaves its window; NONE keeps
 * them until the view's owner releases it.
 */
enum class BindingLifecycle {
    VIEW,
    NONE,
}
