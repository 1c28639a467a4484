/*
 * Walks up from the leaf, at each step seeking the signer first in the trusted index and then
 * among the certificates still queued. A queued certificate is removed once used, so it cannot be
 * picked twice. The walk returns on reaching a self-signed trusted root, or on running out of sent
 * signers after a trusted certificate was seen. Otherwise it throws SSLPeerUnverifiedException,
 * also after MAX_SIGNERS steps. Equality and hash rest only on the trust index.
 */
package unnamed

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Rebuilds a certificate chain starting at the leaf, following each certificate to its
 * signer either in the trusted root index or among the certificates that were sent.
 */
public class TrustRootChainCleaner(
    private val trustRootIndex: TrustedCertIndex
) : CertificateVerifier() {

    override fun cleanCertificateChain(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        val queue = ArrayDeque(chain)
        val result = ArrayList<Certificate>()
        // An empty chain makes removeFirst throw NoSuchElementException.
        result.add(queue.removeFirst())
        var foundTrustAnchor = false

        signers@ for (c in 0 until MAX_SIGNERS) {
            val toVerify = result[result.size - 1] as X509Certificate
            val trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify)
            if (trustedCert != null) {
                // When the leaf itself is the trusted certificate, it is not added a second time.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }

                // A self-signed trusted certificate ends the chain.
                if (trustedCert.issuerDN == trustedCert.subjectDN) {
                    try {
                        trustedCert.verify(trustedCert.publicKey)
                        return result
                    } catch (ignored: GeneralSecurityException) {
                    }
                }

                // Remembered so a later dead end among the sent certificates returns the chain
                // already built instead of throwing.
                foundTrustAnchor = true
            } else {
                val iterator = queue.iterator()

                while (iterator.hasNext()) {
                    val cert = iterator.next() as X509Certificate
                    // A cheap DN comparison filters candidates before the costly signature check.
                    if (toVerify.issuerDN != cert.subjectDN) {
                        continue
                    }

                    try {
                        toVerify.verify(cert.publicKey)
                    } catch (ignored: GeneralSecurityException) {
                        continue
                    }

                    iterator.remove()
                    result.add(cert)
                    continue@signers
                }

                if (foundTrustAnchor) {
                    return result
                }

                throw SSLPeerUnverifiedException(
                    "Failed to find a trusted cert that signed $toVerify"
                )
            }
        }

        throw SSLPeerUnverifiedException(
            "Certificate chain too long: $result"
        )
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is TrustRootChainCleaner && other.trustRootIndex == trustRootIndex
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }

    private companion object {

        /**
         * Each step adds at most one certificate, so a returned chain holds at most the leaf plus
         * nine signers, ten in all.
         */
        private const val MAX_SIGNERS = 9
    }
}
