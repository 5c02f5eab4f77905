/*
 * Adds a string label, read from layout attributes during inflation, to StyledAttributeBase.
 * Equality and hashing cover the base state plus the label.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class NamedAttributeView extends StyledAttributeBase implements AttributeHolder {
    public String label;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Requires the same class, equal base state and labels that are equal or both null.
            return other != null && (other instanceof NamedAttributeView) && super.equals(other) && Intrinsics.areEqual(this.label, ((NamedAttributeView) other).label);
        }
        return true;
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs) {
        super.onInflate(context, attrs);
        TypedArray typedArrayObtainAttributes = context.getResources().obtainAttributes(attrs, Styleables.NAME);
        Intrinsics.checkNotNullExpressionValue(typedArrayObtainAttributes, "obtainAttributes(...)");
        // Index 0 of Styleables.NAME is read. When the attribute is absent, the label keeps its
        // previous value.
        String string = typedArrayObtainAttributes.getString(0);
        if (string != null) {
            this.label = string;
        }
        // The array is recycled only after the value is read, because it must not be used
        // afterwards.
        typedArrayObtainAttributes.recycle();
    }

    @Override
    public int hashCode() {
        // A null label adds 0; for example, a base hash of 2 with a null label gives 62.
        int iHashCode = super.hashCode() * 31;
        String str = this.label;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    public NamedAttributeView(HostNavigator other) {
        super(other);
    }
}
