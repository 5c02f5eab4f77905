/*
 * Builds the integer animator property for scaling an indicator. Forward runs from baseSize to
 * baseSize × scaleFactor, and reverse runs the same values back.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

public final class ScaleAnimationHolder extends IndicatorAnimation {
    public ScaleAnimationHolder(rU source) {
        super(source);
    }

    @Override // unnamed.IndicatorAnimation
    public final PropertyValuesHolder createPropertyHolder(boolean reverse) {
        String propertyName;
        int startValue;
        int endValue;
        if (reverse) {
            endValue = this.baseSize;
            // The cast truncates toward zero. For example, baseSize=10 and scaleFactor=0.75 give
            // 7, so reverse animates 7→10 and forward animates 10→7.
            startValue = (int) (endValue * this.scaleFactor);
            propertyName = "ANIMATION_SCALE_REVERSE";
        }
        else {
            int size = this.baseSize;
            startValue = size;
            endValue = (int) (this.scaleFactor * size);
            propertyName = "ANIMATION_SCALE";
        }

        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, startValue, endValue);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }
}
