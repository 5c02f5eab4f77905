/*
 * Adapts a side-sheet behavior into a view predicate that passes the stored state on.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetHideAction implements ViewFilter {

    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetHideAction(SideSheetBehavior sideSheetBehavior, int targetState) {
        this.behavior = sideSheetBehavior;
        this.state = targetState;
    }

    @Override
    public final boolean test(View view) {
        // Called on every test, whatever view is given, after which true is returned.
        this.behavior.w(this.state);
        return true;
    }
}
