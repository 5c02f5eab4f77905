/*
 * setName and setMobileNumber are setProperty with a fixed key; keys keep their first-set order,
 * and setting one again replaces its value in place.
 */
package com.dordavel.channel.plugin.android.open.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's profile sent with a boot: name, mobile number and any custom properties, all kept
 * in one map under the keys the chat server stores them by.
 */
public class Profile {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Private, so profiles are made only through create.
     */
    private Profile() {
    }

    public static Profile create() {
        return new Profile();
    }

    public Profile setName(String name) {
        return setProperty("name", name);
    }

    public Profile setMobileNumber(String mobileNumber) {
        return setProperty("mobileNumber", mobileNumber);
    }

    /**
     * A null value leaves the key out of what boot sends.
     */
    public Profile setProperty(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> toMap() {
        // A copy, so changing the returned map does not change the profile.
        return new LinkedHashMap<>(values);
    }
}
