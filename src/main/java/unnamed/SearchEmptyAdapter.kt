/*
 * Adapter for a single message row. Each submitted item must be a SearchEmptyType, and binding
 * puts that type's string into the empty view's main text. Diffing goes through the shared
 * ItemCallbackKind of kind 17.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pribedor.carrot.production.R

/**
 * The empty-result screen's top row: one SearchEmptyType, shown as the empty view with the text
 * of its kind (nothing matched, or all matches are sold out).
 */
class SearchEmptyAdapter : BaseListAdapter2<Any, RecyclerView.ViewHolder>(emptyTypeDiff) {
    companion object {
        @JvmField val emptyTypeDiff = ItemCallbackKind(17)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.empty_product_view, parent, false)
        // The row takes its content's height inside the list instead of filling the screen.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An anonymous holder is enough because the text view is looked up again at each bind
        // rather than cached.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A submitted item of any other type fails this cast. The when below covers both enum
        // values, so it needs no else branch.
        val type = getItem(position) as SearchEmptyType
        // The !! makes the bind fail at once if empty_product_view lacks this text view.
        val text = holder.itemView.findViewById<TextView>(R.id.empty_product_text_main)!!
        text.setText(
            when (type) {
                SearchEmptyType.NO_SEARCH_RESULT -> R.string.search_empty_result
                SearchEmptyType.SOLD_OUT -> R.string.search_sold_out
            }
        )
    }
}
