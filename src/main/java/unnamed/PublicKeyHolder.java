/*
 * Wraps a single public key in a final, publicly readable field.
 */
package unnamed;

import java.security.PublicKey;

public final class PublicKeyHolder {
    public final PublicKey publicKey;

    public PublicKeyHolder(PublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
