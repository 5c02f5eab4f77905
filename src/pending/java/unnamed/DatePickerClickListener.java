/*
 * Click listener that passes its sheet and the clicked view to one of three static handlers on the
 * date picker sheet, chosen by kind: 0, 1, or any other value.
 */
package unnamed;

import android.view.View;

import io.channel.plugin.android.view.form.ChDatePickerBottomSheet;

public final class DatePickerClickListener implements View.OnClickListener {

    public final ChDatePickerBottomSheet sheet;
    public final int kind;

    public DatePickerClickListener(ChDatePickerBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChDatePickerBottomSheet.g(sheet, view);
                return;
            case 1:
                ChDatePickerBottomSheet.h(sheet, view);
                return;
            // Every kind other than 0 or 1 ends up here.
            default:
                ChDatePickerBottomSheet.e(sheet, view);
        }
    }
}
