/*
 * Packs eight no-argument initializers into one Lambda class, and the kind integer picks which
 * body invoke runs. The companion holds one shared instance for each kind from 0 to 7. Each call
 * to invoke computes its value again, so the results are not cached here. Kind 6 does the most
 * work: it makes an EC key pair, builds and signs a self-signed certificate for localhost, parses
 * the encoded bytes back through CertificateFactory, and passes the key pair and certificate to a
 * builder. Any kind outside 0 to 6 returns NullObject.
 */
package unnamed

import java.math.BigInteger
import java.net.InetAddress
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPrivateKey
import java.util.NoSuchElementException
import java.util.ServiceLoader
import kotlin.jvm.internal.Lambda
import kotlin.random.Random
import okio.Buffer
import unnamed.ByteString
import unnamed.ByteString.Companion.toByteString

/**
 * arity is passed on to Lambda. The kind field chooses the branch in invoke and is exposed to JVM
 * callers as a plain field.
 */
class InitializerFunction(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Random value in [65536, Int.MAX_VALUE)
        0 -> Random.nextInt(2147418112) + 65536
        1 -> PlatformLevel(1)
        // Returns the first BuiltInsLoader provider found through that class's own class loader.
        // If no provider is registered, it throws IllegalStateException.
        2 -> ServiceLoader.load(
            BuiltInsLoader::class.java,
            BuiltInsLoader::class.java.classLoader
        ).firstOrNull() ?: throw IllegalStateException(
            "No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager"
        )

        3 -> OKTRACE_SPANS_HM_TABLE_ALLOC_ORDER.entries
        4 -> mapOf(
            rX.a to CL0("Deprecated in Java")
        )

        5 -> Any::class.java
        // Self-signed EC certificate for localhost, valid for one day
        6 -> {
            // Holds the host names for the subject alternative name extension. Only the canonical
            // name of localhost is added, so the list is never empty below.
            val names = ArrayList<String>()

            names += InetAddress.getByName("localhost").getCanonicalHostName()

            // Makes a 256-bit EC key. Because the private key is therefore never an RSAPrivateKey,
            // sigId always takes the ECDSA branch.
            val keyGen = KeyPairGenerator.getInstance("EC")
            keyGen.initialize(256, SecureRandom())

            val keyPair = keyGen.generateKeyPair()

            val subjectPublicKeyInfo = lk.f.a(
                Yy(
                    Buffer()
                        .write(keyPair.public.encoded.toByteString())
                )
            )

            val subject = ArrayList<List<Y9>>(
                listOf(
                    listOf(Y9("2.5.4.3", "localhost"))
                )
            )

            // These are the OIDs for SHA-256 with RSA (null parameters) and ECDSA with SHA-256
            // (empty ByteString parameters).
            val sigId =
                if (keyPair.private is RSAPrivateKey) q4("1.2.840.113549.1.1.11", null)
                else q4("1.2.840.10045.4.3.2", ByteString.EMPTY)

            val serialNumber = BigInteger.ONE
            // The validity runs from now until now + 86,400,000 ms, which is 24 hours.
            val now = System.currentTimeMillis()

            // The first argument, 2L, is the encoded X.509 version, where 2 means v3.
            val tbsCertificate = SN0(
                2L,
                serialNumber,
                sigId,
                subject,
                KV0(
                    now,
                    now + 1000L * 60L * 60L * 24L
                ),
                subject,
                subjectPublicKeyInfo,
                null,
                null,
                ArrayList<PG>().apply {
                    if (names.isNotEmpty()) add(
                        PG(
                            true,
                            "2.5.29.17",
                            names.map { name ->
                                if (yV0.f.c(name))
                                    lk.c to InetAddress.getByName(name).address.toByteString()
                                else lk.b to name
                            }
                        )
                    )
                }
            )

            // The JCA algorithm name comes from the same OID written into the TBS, so the declared
            // and actual signature algorithms match. An unknown OID fails through error() with
            // IllegalStateException.
            val certificateSigner = Signature.getInstance(
                when (val sigOid = sigId.a) {
                    "1.2.840.10045.4.3.2" -> "SHA256withECDSA"
                    "1.2.840.113549.1.1.11" -> "SHA256WithRSA"
                    else -> error("unexpected signature algorithm: $sigOid")
                }
            )

            certificateSigner.initSign(keyPair.private)

            // The bytes signed are the TBS certificate as lk.g writes it into the buffer, read
            // back out in full.
            certificateSigner.update(
                Buffer()
                    .run {
                        lk.g
                            .c(
                                l8(this),
                                tbsCertificate
                            )

                        readByteString(
                            size
                        )
                    }
                    .toByteArray()
            )

            val certificateEnvelope = kk(
                tbsCertificate,
                sigId,
                ne(
                    certificateSigner.sign()
                        .toByteString(),
                    0
                )
            )

            // The complete certificate envelope is encoded through lk.h, then parsed back into an
            // X509Certificate below.
            val encodedCertificate = Buffer()
                .run {
                    lk.h
                        .c(
                            l8(this),
                            certificateEnvelope
                        )

                    readByteString(
                        size
                    )
                }

            // single() throws NoSuchElementException when there are no certificates and
            // IllegalArgumentException when there is more than one. Those errors and any
            // GeneralSecurityException are rethrown as IllegalArgumentException, with the cause
            // kept.
            val certificate = try {
                CertificateFactory.getInstance("X.509")
                    .generateCertificates(
                        vf(
                            Buffer()
                                .write(encodedCertificate),
                            1
                        )
                    )
                    .single() as X509Certificate
            } catch (t: NoSuchElementException) {
                throw IllegalArgumentException("failed to decode certificate", t)
            } catch (t: IllegalArgumentException) {
                throw IllegalArgumentException("failed to decode certificate", t)
            } catch (t: GeneralSecurityException) {
                throw IllegalArgumentException("failed to decode certificate", t)
            }

            // The key pair and the parsed certificate go to the builder through kR. Field c gets
            // an empty array, d gets the certificate, and b() returns the value of this branch.
            val heldCertificate = kR(keyPair, certificate)
            val builder = zF0(9)
            builder.b = heldCertificate
            builder.c = arrayOf<X509Certificate>().copyOf(0)
            (builder.d as ArrayList<Any?>).add(certificate)
            builder.b()
        }

        else -> NullObject
    }


    /**
     * Each instance has arity 0 to match the no-argument invoke. defaultCase uses kind 7, which
     * falls through to else and returns NullObject.
     */
    companion object {
        @JvmField val randomNumber = InitializerFunction(0, 0)
        @JvmField val platformLevel = InitializerFunction(0, 1)
        @JvmField val serviceLoader = InitializerFunction(0, 2)
        @JvmField val defaults = InitializerFunction(0, 3)
        @JvmField val deprecation = InitializerFunction(0, 4)
        @JvmField val objectClass = InitializerFunction(0, 5)
        @JvmField val localhostCertificates = InitializerFunction(0, 6)
        @JvmField val defaultCase = InitializerFunction(0, 7)
    }
}
