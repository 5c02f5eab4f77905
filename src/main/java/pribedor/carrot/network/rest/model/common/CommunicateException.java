/*
 * Base unchecked exception for failed REST calls. Each subclass reports whether the failure came
 * from the network, from an HTTP reply or from something unexpected. It also exposes the Retrofit
 * response and the URL that was called.
 */
package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;

import retrofit2.Response;

public abstract class CommunicateException extends RuntimeException implements Serializable {

    public CommunicateException(String message, Throwable cause) {
        super(message, cause);
    }

    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    public abstract Kind getKind();

    public abstract Response<?> getResponse();

    public abstract String getUrl();
}
