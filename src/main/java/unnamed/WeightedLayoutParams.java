/*
 * FrameLayout layout params that declare their own public gravity and weight fields; each
 * constructor only delegates to the matching superclass constructor, so both new fields start at
 * 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeightedLayoutParams extends FrameLayout.LayoutParams {

    public int gravity;

    public float weight;

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
