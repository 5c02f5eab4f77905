/*
 * Parcelable wrapper over a Bundle holding a double under "value" and a string under "currency",
 * with generic lookup and iteration through CurrencyIterator. writeToParcel writes a copy of the
 * bundle as field 2, between a header that ConditionChecker begins and then finishes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class CurrencyValue extends ParcelableBase implements Iterable {
	public static final Parcelable.Creator<CurrencyValue> CREATOR = new ParcelCreator(26);

	public final Bundle bundle;

	public CurrencyValue(Bundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * A new Bundle is returned, so changes made by a caller leave this instance's mappings as they
	 * were.
	 */
	public final Bundle toBundle() {
		return new Bundle(this.bundle);
	}

	/**
	 * A missing key yields 0.0, as Bundle.getDouble does.
	 */
	public final Double getValue() {
		return Double.valueOf(this.bundle.getDouble("value"));
	}

	public final Object get(String str) {
		return this.bundle.get(str);
	}

	public final String getCurrency() {
		return this.bundle.getString("currency");
	}

	@Override
	public final Iterator iterator() {
		return new CurrencyIterator(this);
	}

	@Override
	public final String toString() {
		return this.bundle.toString();
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int headerStart = ConditionChecker.beginHeader(20293, parcel);
		ConditionChecker.writeBundle(parcel, 2, toBundle());
		ConditionChecker.finishHeader(headerStart, parcel);
	}
}
