/*
 * Supplies a certificate chain as a new list of X509Certificate. When the pinning config has a
 * verifier, the list it returns for the chain and hostname is used. When there is no verifier, or
 * it returns null, the given chain is copied as it is.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class CertificateListSupplier extends KLambda implements Invokable {
    public final PinningConfig config;
    public final List certificates;
    public final String hostname;

    public CertificateListSupplier(PinningConfig config, List certificates, String hostname) {
        super(0);
        this.config = config;
        this.certificates = certificates;
        this.hostname = hostname;
    }

    @Override // unnamed.Invokable
    public Object invoke() {
        CertificateVerifier verifier = this.config.verifier;
        List list = null;
        List chain = this.certificates;
        if (verifier != null) {
            list = verifier.verify(chain, this.hostname);
        }
        // A null from the verifier falls back to the unverified chain, so the returned list is
        // never null.
        if (list == null) {
            list = chain;
        }
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            // Each element is cast, so a chain holding any other type throws ClassCastException.
            X509Certificate x509Certificate = (X509Certificate) obj;
            arrayList.add(x509Certificate);
        }
        return arrayList;
    }
}
