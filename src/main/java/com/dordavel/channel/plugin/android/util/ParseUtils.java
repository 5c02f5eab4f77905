package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/** Text formatting for values the chat server keeps raw. */
public class ParseUtils {

    /**
     * The number in international format (e.g. "+82 10-1234-5678"). A number without a country
     * code is read as one of the device's country; a number that cannot be read is returned as is.
     */
    public static String formatPhoneNumber(Context context, String number) {
        if (number == null || number.isEmpty()) {
            return number;
        }
        String region = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, region.toUpperCase(Locale.ROOT));
            return util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return number;
        }
    }
}
