/*
 * A view whose only work is to inflate its floating-button layout and attach it as its own child
 * through initBinding.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChLayoutFloatingButtonBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChLayoutFloatingButtonBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChLayoutFloatingButtonBinding {
        return ChLayoutFloatingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }


}
