/*
 * Static helpers that read device state through the application instance held by AppContext.
 * getPhoneNumber asks the telephony service for the line number and then normalizes it. The
 * language and country fields are shared mutable statics that any caller can read or overwrite.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import pribedor.carrot.CarrotApplication;

/**
 * The device's own phone number (the member's contact), in E.164 form for Korea.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Null when the SIM reports no number; needs the phone state permission.
     */
    public static String getPhoneNumber() {
        CarrotApplication context = AppContext.instance.application;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String value = telephonyManager.getLine1Number();
        if (value == null) {
            return null;
        }
        // Formats with Korea as the default region, so a local number without a country code gets
        // +82. formatNumberToE164 returns null when it cannot parse the number, so a non-null line
        // number can still give null.
        return PhoneNumberUtils.formatNumberToE164(value, "KR");
    }

    /**
     * The device's language (the full locale, e.g. zh_TW, for Chinese) and upper-case country,
     * worked out once by the first screen that shows them; null until then.
     */
    public static String language;
    public static String country;
}
