package com.dordavel.channel.plugin.android.network;

/**
 * The callbacks an API call of the messenger reports to.
 */
public final class ApiCaller {
    private ApiCaller() {
    }

    /** Receives the response of a call that succeeded. */
    public interface SuccessFunction<T> {
        void call(T response);
    }
}
