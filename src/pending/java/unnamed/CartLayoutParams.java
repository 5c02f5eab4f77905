/*
 * Margin layout parameters that also answer FlexItem queries and can be written to a Parcel. Each
 * FlexItem getter returns either one of the ten own fields or a size or margin inherited from the
 * superclass. The four constructors only forward to the matching superclass constructor, leaving
 * the own fields at their Java defaults (0, 0.0 and false).
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CartLayoutParams extends android.view.ViewGroup.MarginLayoutParams implements FlexItem {
    /**
     * Parcelable entry point created through ParcelCreator. Whatever reads a parcel must take the
     * values in the order and types that writeToParcel writes them.
     */
    public static final Parcelable.Creator<CartLayoutParams> CREATOR = new ParcelCreator(8);
    public int gravity;
    public int maxHeight;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public int order;
    public float flexBasisPercent;
    public float weight;
    public float weightSum;
    public boolean wrapBefore;

    /**
     * Several getters read a field whose name differs from the getter's. For example, getFlexGrow
     * returns weightSum and getMinWidthValue returns minHeight. Any change to a field must be
     * checked against every getter that returns it.
     */
    @Override // unnamed.FlexItem
    public int getAlignSelf() {
        return this.gravity;
    }

    @Override // unnamed.FlexItem
    public float getFlexGrow() {
        return this.weightSum;
    }

    @Override // unnamed.FlexItem
    public int getFlexShrink() {
        return this.minWidth;
    }

    @Override // unnamed.FlexItem
    public int getBottomMargin() {
        // Margins, width and height come from the inherited fields, so values set through the
        // superclass are what these getters return.
        return ((android.view.ViewGroup.MarginLayoutParams) this).bottomMargin;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override // unnamed.FlexItem
    public int getLeftMargin() {
        return ((android.view.ViewGroup.MarginLayoutParams) this).leftMargin;
    }

    @Override // unnamed.FlexItem
    public int getTopMargin() {
        return ((android.view.ViewGroup.MarginLayoutParams) this).topMargin;
    }

    @Override // unnamed.FlexItem
    public int getHeight() {
        return ((android.view.ViewGroup.LayoutParams) this).height;
    }

    @Override // unnamed.FlexItem
    public int getOrder() {
        return this.order;
    }

    @Override // unnamed.FlexItem
    public int getWidth() {
        return ((android.view.ViewGroup.LayoutParams) this).width;
    }

    @Override // unnamed.FlexItem
    public float getFlexBasis() {
        return this.weight;
    }

    @Override // unnamed.FlexItem
    public float getMaxWidthPercent() {
        return this.flexBasisPercent;
    }

    @Override // unnamed.FlexItem
    public int getRightMargin() {
        return ((android.view.ViewGroup.MarginLayoutParams) this).rightMargin;
    }

    @Override // unnamed.FlexItem
    public int getMinHeightValue() {
        return this.maxWidth;
    }

    @Override // unnamed.FlexItem
    public boolean isWrapBefore() {
        return this.wrapBefore;
    }

    @Override // unnamed.FlexItem
    public int getMaxHeightValue() {
        return this.maxHeight;
    }

    @Override // unnamed.FlexItem
    public int getMinWidthValue() {
        return this.minHeight;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 16 values: the ten own fields, then the bottom, left, right and top margins, then
        // height and width. wrapBefore is written as one byte, 1 for true and 0 for false. A
        // reader must take them in exactly this order.
        parcel.writeInt(this.order);
        parcel.writeFloat(this.weight);
        parcel.writeFloat(this.weightSum);
        parcel.writeInt(this.gravity);
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxHeight);
        parcel.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    public CartLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public CartLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CartLayoutParams(android.view.ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CartLayoutParams(android.view.ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
