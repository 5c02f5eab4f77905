/*
 * setFooterState(true) shows the progress row after the items, and false removes it.
 */
package unnamed

/** A list that shows a progress row after its items while the next page loads. */
interface FooterStateAware {
    fun setFooterState(loading: Boolean)
}
