/*
 * Keeps a month picker's header in step with a scrolled list whose items are months. On each
 * scroll it works out which month is at the leading edge, stores it as the picker's current month
 * and writes its localized month-and-year text into the label button. Once scrolling stops, it has
 * the list announce that label for accessibility.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarScrollListener extends RecyclerScrollListener {
    public final MonthPicker parentPicker;
    public final com.google.android.material.datepicker.c calendarConstraints;
    public final MaterialButton monthLabel;

    public CalendarScrollListener(MonthPicker parentPicker, com.google.android.material.datepicker.c calendarConstraints, MaterialButton monthLabel) {
        this.parentPicker = parentPicker;
        this.calendarConstraints = calendarConstraints;
        this.monthLabel = monthLabel;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Announced only at SCROLL_STATE_IDLE, so a screen reader hears the final month once
            // instead of every month passed during a fling.
            recyclerView.announceForAccessibility(monthLabel.getText());
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int hori, int ver) {
        int recyclerviewPosition;
        // A negative horizontal delta takes the first visible item and any other delta takes the
        // last, so the label follows the side the list is moving toward.
        if (hori < 0) {
            LinearLayoutManager lManager = (LinearLayoutManager) parentPicker.recyclerView.getLayoutManager();
            recyclerviewPosition = lManager.findFirstVisibleItemPosition();
        } else {
            LinearLayoutManager lManager = (LinearLayoutManager) parentPicker.recyclerView.getLayoutManager();
            recyclerviewPosition = lManager.findLastVisibleItemPosition();
        }
        CalendarBounds bounds = calendarConstraints.a;
        Calendar currentMonth = CalendarUtils.copy(bounds.start.firstOfMonth);
        // Item positions count months from the bounds' start month; for example, a January start
        // and position 14 gives March of the following year.
        currentMonth.add(Calendar.MONTH, recyclerviewPosition);
        parentPicker.current = new MonthValue(currentMonth);
        Calendar firstOfMonth = CalendarUtils.copy(bounds.start.firstOfMonth);
        firstOfMonth.add(Calendar.MONTH, recyclerviewPosition);

        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        Calendar monthCal = CalendarUtils.copy(firstOfMonth);
        int month = monthCal.get(Calendar.MONTH);
        int year = monthCal.get(Calendar.YEAR);
        int daysInWeek = monthCal.getMaximum(Calendar.DAY_OF_WEEK);
        int daysInMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        long millis = monthCal.getTimeInMillis();
        long which = monthCal.getTimeInMillis();
        // Formats with the "yMMMM" pattern in the default locale, giving a full month name and
        // year for the label.
        String desc = CalendarUtils.getFormat("yMMMM", Locale.getDefault()).format(new Date(which));
        monthLabel.setText(desc);
    }
}
