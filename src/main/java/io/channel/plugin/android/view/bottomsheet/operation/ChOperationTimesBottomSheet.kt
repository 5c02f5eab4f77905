/*
 * Shows a bottom-sheet dialog with the weekly operation times, a time zone label and, when there
 * are any, holiday ranges. All content is bound once in init from the constructor arguments, and
 * onCreate only caps the sheet's height.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetOperationTimesBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import kotlin.math.roundToInt

internal class ChOperationTimesBottomSheet(
    context: Context,
    timeZone: String,
    operationTimes: List<OperationTime>,
    holidayRanges: List<HolidayRange>,
) : BaseBottomSheetDialog(context) {

    private val binding = ChDialogBottomSheetOperationTimesBinding.inflate(LayoutInflater.from(context))

    companion object {
        // Height cap in dp, converted to pixels in onCreate.
        private const val OPERATION_TIMES_BOTTOM_SHEET_MAX_HEIGHT_DP = 300f
    }

    init {
        addContentView(binding.root)

        binding.chButtonOperationTimesBottomSheetClose.setOnClickListener {
            dismiss()
        }

        binding.chRecyclerBottomSheetOperationTimes.adapter = OperationTimesAdapter().apply {
            submitList(operationTimes)
        }

        binding.chTextBottomSheetOperationTimesTimezone.text = "Timezone: $timeZone"

        // An empty holiday list hides the whole holidays section instead of showing an empty list,
        // and its adapter is then never set.
        run {
            val holidaysLayout = binding.chLayoutBottomSheetOperationHolidays

            if (holidayRanges.isNotEmpty()) {
                holidaysLayout.visibility = View.VISIBLE

                binding.chRecyclerBottomSheetOperationHolidayRanges.adapter = HolidayRangesAdapter().apply {
                    submitList(holidayRanges)
                }
            } else {
                holidaysLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set after super.onCreate; the 300 dp cap goes through Utils.dpToPx and is rounded to a
        // whole pixel count.
        behavior.maxHeight = Utils.dpToPx(OPERATION_TIMES_BOTTOM_SHEET_MAX_HEIGHT_DP).roundToInt()
    }
}
