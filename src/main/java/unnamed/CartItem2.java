/*
 * Carries a product id and an amount across screens as a Parcelable. Each nullable field is packed
 * behind an int flag, so a null value survives the trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product to put into the cart, passed between screens as the "p.i.a.t.c.r" extra: the product
 * id and the amount (null when the link gave none).
 */
public final class CartItem2 implements Parcelable {
    public static final Creator<CartItem2> CREATOR = new Creator<CartItem2>() {
        @Override
        public CartItem2 createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel exactly: the flag comes before the value, and the
            // product id comes before the amount. A flag of 0 gives null, and no value is read for
            // that field.
            Long productId = in.readInt() != 0 ? in.readLong() : null;
            Integer amount = in.readInt() != 0 ? in.readInt() : null;
            return new CartItem2(productId, amount);
        }

        @Override
        public CartItem2[] newArray(int size) {
            return new CartItem2[size];
        }
    };

    public final Long productId;
    public final Integer amount;

    public CartItem2(Long productId, Integer amount) {
        this.productId = productId;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each nullable field is written as a presence flag followed by the value.
        out.writeInt(productId != null ? 1 : 0);
        // For productId 42 and amount null, the parcel holds 1, 42L, 0.
        if (productId != null) {
            out.writeLong(productId);
        }
        out.writeInt(amount != null ? 1 : 0);
        if (amount != null) {
            out.writeInt(amount);
        }
    }
}
