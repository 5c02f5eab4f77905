/*
 * Formats phone numbers with libphonenumber and reads JSON with a Gson that knows the web module's
 * event kinds. parseJson builds that Gson on each call and turns a parse failure into null.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.channel.plugin.android.model.web_view.WamEvent;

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
            // Upper-casing with Locale.ROOT keeps the region code ASCII whatever the device
            // language, and a number with a leading + parses whatever the region.
            Phonenumber.PhoneNumber parsed = util.parse(number, region.toUpperCase(Locale.ROOT));
            return util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            // Unreadable input comes back unchanged, for example letters, or a local number with
            // no region to place it.
            return number;
        }
    }

    /**
     * The plugin's Gson: reads a web module's event by its "type" into the matching kind
     * ("close", "command", "onAuthTokenUpdated"; another type reads as null).
     */
    public static Gson getCustomGson() {
        JsonDeserializer<WamEvent> wamEvent = (json, typeOfT, context) -> {
            JsonElement type = json.isJsonObject() ? json.getAsJsonObject().get("type") : null;
            // A missing type, or a JSON null type, becomes an empty name and so falls to the
            // default null.
            String name = type == null || type.isJsonNull() ? "" : type.getAsString();
            switch (name) {
                case "close":
                    // The adapter is registered for WamEvent itself, not its subclasses, so
                    // deserializing into a subclass uses Gson's own reflection instead of calling
                    // this adapter again.
                    return context.deserialize(json, WamEvent.Close.class);
                case "command":
                    return context.deserialize(json, WamEvent.Command.class);
                case "onAuthTokenUpdated":
                    return context.deserialize(json, WamEvent.AuthTokenUpdated.class);
                default:
                    return null;
            }
        };
        return new GsonBuilder().registerTypeAdapter(WamEvent.class, wamEvent).create();
    }

    /** The JSON text read as the type, or null when it is not JSON of that shape. */
    public static <T> T parseJson(String json, Class<T> type) {
        try {
            // Gson returns null for null text. Malformed text throws JsonSyntaxException, which is
            // a JsonParseException, so it also gives null.
            return getCustomGson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
