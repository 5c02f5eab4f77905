/*
 * View saved state that adds one checked flag to the superclass state and stores it in the parcel
 * as a single byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new ParcelCreator(9);
    public final boolean checked;

    public CheckableSavedState(Parcelable superState, boolean checked) {
        super(superState);
        this.checked = checked;
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public CheckableSavedState(Parcel source) {
        super(source);
        // The byte is read after super(source), matching the order writeToParcel used; any nonzero
        // byte counts as checked.
        this.checked = source.readByte() != 0;
    }
}
