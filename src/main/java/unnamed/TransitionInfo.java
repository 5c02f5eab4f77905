/*
 * Carries four animation resource ids between activities as a Parcelable, stored in the parcel as
 * four ints; DEFAULT uses the platform fade animations for both opening and finishing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The animations of a screen change: the pair played when the screen opens and the pair played when
 * it finishes. Passed to the started activity as the "e.a.t" extra.
 */
public final class TransitionInfo implements Parcelable {
    public static final TransitionInfo DEFAULT = new TransitionInfo(
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);

    public static final Creator<TransitionInfo> CREATOR = new Creator<TransitionInfo>() {
        @Override
        public TransitionInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four readInt calls must follow
            // writeToParcel's order; swapping two would silently swap the animations.
            return new TransitionInfo(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public TransitionInfo[] newArray(int size) {
            return new TransitionInfo[size];
        }
    };

    public final int enterAnim;
    public final int exitAnim;
    public final int finishEnterAnim;
    public final int finishExitAnim;

    public TransitionInfo(int enterAnim, int exitAnim, int finishEnterAnim, int finishExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.finishEnterAnim = finishEnterAnim;
        this.finishExitAnim = finishExitAnim;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enterAnim);
        out.writeInt(exitAnim);
        out.writeInt(finishEnterAnim);
        out.writeInt(finishExitAnim);
    }
}
