// Stand-in for the ad-attribution SDK's success callback (co.ab180.airbridge.common.OnSuccess):
// the one-method callback that the stand-in Airbridge answers deep-link requests with.
package co.ab180.airbridge.common;

/** Called once with the result of a request; the result may be null when there is none. */
public interface OnSuccess<T> {
    void invoke(T result);
}
