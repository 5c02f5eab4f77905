package pribedor.carrot.network.rest.model.common;

import java.io.Serializable;

/**
 * Common interface of response.
 */
public interface RestBasicResponse extends Serializable {
    /**
     * Message text the server sends with every response.
     */
    String getMessage();

    /** Some responses support whether it is sponsored content or not. */
    interface WithPromoted {
        boolean isPromoted();
    }
}
