/*
 * Adds no behaviour to the Material BottomSheetDialog it extends; it is made from a Context like
 * its parent.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet the main screen's selection lists (price ranges, local offices) are shown in.
 */
public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
