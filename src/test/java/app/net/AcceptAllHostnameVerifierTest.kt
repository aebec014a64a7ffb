/*
 * Shows that, despite its name, AcceptAllHostnameVerifier checks the host against the peer
 * certificate and fails when the session has no certificate.
 */
package app.net

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Base64
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

@RunWith(RobolectricTestRunner::class)
class AcceptAllHostnameVerifierTest {
    // self-signed, for the DNS name example.com
    private val cert = CertificateFactory.getInstance("X.509").generateCertificate(
        Base64.getDecoder().decode("MIIBXDCCAQOgAwIBAgIISA8qS2SiLjgwCgYIKoZIzj0EAwIwFjEUMBIGA1UEAxMLZXhhbXBsZS5jb20wIBcNMjYxMjE2MDUwODU4WhgPMjEyNjExMjIwNTA4NThaMBYxFDASBgNVBAMTC2V4YW1wbGUuY29tMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEthJQ6K4iA/g+I3erZVTSZaoK37m2WgbtD5jiJLr6D+T17ZrIksthqBKwSeFnaOH0ENUsjPj9/GcfFbHi+3bOo6M5MDcwHQYDVR0OBBYEFK+aluPOcj59JtvyEinGbbhwGqIGMBYGA1UdEQQPMA2CC2V4YW1wbGUuY29tMAoGCCqGSM49BAMCA0cAMEQCIFFk1T4gE3Ue34K8zjvK4G1t1JLD6YHYouQfVFRogudyAiB7vHcMxhF/sO6QQgLX+PVJNmdkyzl3TEFsIQpuEH/BJQ==").inputStream()
    )

    /**
     * Proxy session that answers only getPeerCertificates and returns null for every other method.
     * When given no certificates it throws SSLPeerUnverifiedException, as a session with an
     * unauthenticated peer does.
     */
    private fun session(vararg certs: Certificate) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, m, _ ->
        if (m.name != "getPeerCertificates") null else if (certs.isEmpty()) throw SSLPeerUnverifiedException("none") else certs
    } as SSLSession

    @Test
    fun checksTheHostAgainstTheCertificate() {
        val verifier = AcceptAllHostnameVerifier()
        // An exact name match passes, a subdomain of the certified name fails, and a session
        // without certificates yields false rather than propagating the exception.
        assertEquals(listOf(true, false, false), listOf(
            verifier.verify("example.com", session(cert)),
            verifier.verify("other.example.com", session(cert)),
            verifier.verify("example.com", session()),
        ))
    }
}
