/*
 * Parcelable saved state for a bottom sheet. On save it copies five values from a
 * BottomSheetBehavior; on restore it reads them back from a Parcel, after the parent state.
 * CREATOR builds instances through SavedStateCreator with selector 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends ExtendedSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator(1);
    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean draggable;

    /**
     * Reads in the same order writeToParcel writes: peek height, state, then three flags. The
     * parent's state is read first in both directions. Reordering either side shifts every later
     * value.
     */
    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.peekHeight = source.readInt();
        this.state = source.readInt();
        // Flags travel as ints. Only 1 reads back as true; any other stored value gives false.
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
        this.draggable = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.state);
        // Writes 1 for true and 0 for false, matching the reading constructor.
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
        out.writeInt(this.draggable ? 1 : 0);
    }

    /**
     * Takes the five values as they stand in the behavior at save time. Later changes to the
     * behavior are not reflected.
     */
    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior bottomSheetBehavior) {
        super(superState);
        this.peekHeight = bottomSheetBehavior.L;
        this.state = bottomSheetBehavior.e;
        this.hideable = bottomSheetBehavior.b;
        this.skipCollapsed = bottomSheetBehavior.I;
        this.draggable = bottomSheetBehavior.J;
    }
}
