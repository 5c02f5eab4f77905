/*
 * Click handler that passes the clicked view and its bottom sheet to one of three static
 * ChDateTimePickerBottomSheet handlers, chosen by the action fixed at construction.
 */
package unnamed;

import android.view.View;

import io.channel.plugin.android.view.form.ChDateTimePickerBottomSheet;

public final class DateTimePickerClickListener implements View.OnClickListener {
    public final int action;
    public final ChDateTimePickerBottomSheet sheet;

    public DateTimePickerClickListener(ChDateTimePickerBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 each have their own handler, and every other value falls to the default
        // one.
        switch (this.action) {
            case 0:
                ChDateTimePickerBottomSheet.i(sheet, view);
                break;
            case 1:
                ChDateTimePickerBottomSheet.g(sheet, view);
                break;
            default:
                ChDateTimePickerBottomSheet.h(sheet, view);
                break;
        }
    }
}
