/*
 * Finds the trusted certificate that issued a given certificate by reflectively invoking a
 * supplied method on an X509TrustManager. The method's TrustAnchor result yields the certificate.
 * Equality, hashing and the string form are all based on both the trust manager and the method.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        var trustAnchor: TrustAnchor?
        try {
            trustAnchor = findByIssuerAndSignatureMethod.invoke(
                trustManager,
                cert
            ) as TrustAnchor
        } catch (e: IllegalAccessException) {
            // An access failure means the method could not be called at all, so it surfaces as an
            // AssertionError instead of a lookup miss.
            throw AssertionError(
                "unable to get issues and signature", e
            )
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the invoked method counts as no match, so null is
            // returned.
            trustAnchor = null
        }

        return trustAnchor?.getTrustedCert()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTrustRootIndex) return false

        return trustManager == other.trustManager &&
                findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
    }

    override fun hashCode(): Int {
        var result = trustManager.hashCode()
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
