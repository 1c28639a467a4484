/*
 * Adapts a platform trust manager to CertificateVerifier by checking a server chain against a
 * hostname through the Android trust-manager extensions. A rejected chain is raised as
 * SSLPeerUnverifiedException with the original exception as its cause. Two wrappers are equal when
 * they wrap the same trust manager instance.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class X509TrustManagerWrapper(private val trustManager: X509TrustManager, private val trustManagerExtensions: X509TrustManagerExtensions) : CertificateVerifier() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun checkTrusted(certificates: MutableList<X509Certificate>, hostname: String): MutableList<X509Certificate> {
        val chain = certificates.toTypedArray()

        try {
            // Returns the chain that the extensions validated for the hostname, which can differ
            // from the input list.
            return trustManagerExtensions.checkServerTrusted(chain, DEFAULT_CERTIFICATE_TYPE, hostname)
        } catch (e: CertificateException) {
            throw SSLPeerUnverifiedException(e.message).apply {
                initCause(e)
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        return obj is X509TrustManagerWrapper && obj.trustManager === trustManager // not comparing 'trustManagerExtensions'
    }

    override fun hashCode(): Int {
        // The identity hash matches equals, which compares trustManager by reference.
        return System.identityHashCode(trustManager)
    }

    companion object {

        private const val DEFAULT_CERTIFICATE_TYPE = "RSA"
    }
}
