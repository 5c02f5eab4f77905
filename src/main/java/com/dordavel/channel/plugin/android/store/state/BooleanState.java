/*
 * A flag state with its update rule: null, false and true count as three distinct values, so going
 * from null to false is an update.
 */
package com.dordavel.channel.plugin.android.store.state;

import java.util.Objects;

/**
 * A store state holding a flag.
 */
public class BooleanState extends State<Boolean> {
    /** The update rule of flag states: a change of the value, null counting as its own value. */
    public static boolean changed(Boolean oldState, Boolean newState) {
        return !Objects.equals(oldState, newState);
    }
}
