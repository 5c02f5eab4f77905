/*
 * ImageButton that records the last visibility set through its public setter, while
 * setVisibilityInternal can change what is shown without updating that record.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;
    /**
     * Passing false changes the shown state only, so getUserSetVisibility still reports the
     * caller's last choice.
     */
    public final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userSetVisibility = i;
        }
    }
    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }
    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }
    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
