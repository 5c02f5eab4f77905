/*
 * Formats amounts for display with a pattern taken from string resources.
 */
package unnamed;

import java.text.DecimalFormat;

import pribedor.carrot.production.R;

/**
 * Amounts as the screens show them.
 */
public final class PriceUtils {
    private PriceUtils() {
    }

    /**
     * Groups thousands with commas (R.string.comma_price): 15000 gives "15,000". A missing
     * amount gives an empty text.
     */
    public static String toDisplayAmount(Integer amount) {
        if (amount == null) {
            return "";
        }
        // A new DecimalFormat is built on every call from the resource string, so the grouping
        // always follows that pattern.
        return new DecimalFormat(AppContext.instance.application.getString(R.string.comma_price)).format(amount);
    }
}
