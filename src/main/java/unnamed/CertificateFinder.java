/*
 * Declares one lookup mapping an X509Certificate to another; implementations choose the match.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
   X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
