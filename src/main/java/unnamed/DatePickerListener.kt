/*
 * Turns a date picker's selection into text and passes it to the callback given at construction.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Locale

/**
 * Hands the picked day on as text in DATE_FORMAT (e.g. 2024-03-05); the month the picker gives
 * counts from 0.
 */
class DatePickerListener(private val onDateSelected: (String) -> Unit) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Locale.US keeps the digits ASCII on any device. 5 March 2024 arrives as month 2 and is
        // sent on as 2024-03-05.
        onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth))
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
