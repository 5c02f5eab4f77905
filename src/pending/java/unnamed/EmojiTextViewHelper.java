/*
 * Keeps a TextView's emoji support in step with one enabled flag. It wraps or unwraps the view's
 * transformation method and adds or removes emoji input filters. setVisibleState changes the flag
 * and reapplies both. setEnabledState only reapplies the transformation, and only when passed
 * true; it leaves the flag as it is.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends CommonUtils {
    public final EmojiInputFilter emojiFilter;
    public final TextView textView;
    public boolean enabled;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final TransformationMethod setTransformationMethod(TransformationMethod method) {
        if (this.enabled) {
            // Methods already wrapped are returned as they are, and password transformations are
            // never wrapped.
            if (method instanceof EmojiTransformationMethod || method instanceof PasswordTransformationMethod) {
                return method;
            }
            return new EmojiTransformationMethod(method);
        } else if (method instanceof EmojiTransformationMethod) {
            return ((EmojiTransformationMethod) method).transformationMethod;
        } else {
            return method;
        }
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] inputFilters) {
        if (!this.enabled) {
            // When disabled, every EmojiInputFilter is removed, not only this helper's own, and
            // each one is recorded by its index. For [A, E, B] the map holds index 1, so the new
            // array has length 2 and becomes [A, B]. With no emoji filter present, the original
            // array is returned.
            SparseArray emojiInputFiltersToRemove = new SparseArray(1);
            for (int i = 0; i < inputFilters.length; i++) {
                InputFilter inputFilter = inputFilters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiInputFiltersToRemove.put(i, inputFilter);
                }
            }
            if (emojiInputFiltersToRemove.size() == 0) {
                return inputFilters;
            }
            InputFilter[] inputFilterArr = new InputFilter[(inputFilters.length - emojiInputFiltersToRemove.size())];
            int usableFromIndex = 0;
            for (int i2 = 0; i2 < inputFilters.length; i2++) {
                if (emojiInputFiltersToRemove.indexOfKey(i2) < 0) {
                    inputFilterArr[usableFromIndex] = inputFilters[i2];
                    usableFromIndex++;
                }
            }
            return inputFilterArr;
        } else {
            for (InputFilter inputFilter : inputFilters) {
                // When enabled, the helper's own filter is found by identity and the array is
                // returned unchanged if it is already there. Otherwise a copy one slot longer gets
                // the filter appended last, so length 2 becomes 3.
                if (inputFilter == this.emojiFilter) {
                    return inputFilters;
                }
            }
            InputFilter[] newArray = new InputFilter[(inputFilters.length + 1)];
            System.arraycopy(inputFilters, 0, newArray, 0, inputFilters.length);
            newArray[inputFilters.length] = this.emojiFilter;
            return newArray;
        }
    }

    @Override
    public final boolean isActive() {
        return this.enabled;
    }

    @Override
    public final void setEnabledState(boolean enabled) {
        if (enabled) {
            this.textView.setTransformationMethod(setTransformationMethod(this.textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setVisibleState(boolean enabled) {
        this.enabled = enabled;
        this.textView.setTransformationMethod(setTransformationMethod(this.textView.getTransformationMethod()));
        this.textView.setFilters(applyInputFilters(this.textView.getFilters()));
    }
}
