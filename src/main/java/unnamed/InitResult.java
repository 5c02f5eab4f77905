/*
 * Carries the outcome of the start-data request as one value. The success constructor leaves error
 * null, and the failure constructor leaves response null. deviceId is kept in both cases.
 */
package unnamed;

import pribedor.carrot.network.rest.model.auth.InitResponse;

/**
 * What the start-data request gave, with the device id: the response, or the error it failed with.
 */
public final class InitResult {
    public final InitResponse response;
    public final String deviceId;
    public final Throwable error;

    public InitResult(InitResponse response, String deviceId) {
        this.response = response;
        this.deviceId = deviceId;
        this.error = null;
    }

    public InitResult(String deviceId, Throwable error) {
        this.response = null;
        this.deviceId = deviceId;
        this.error = error;
    }
}
