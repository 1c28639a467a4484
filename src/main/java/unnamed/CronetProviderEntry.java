/*
 * Pairs a Cronet provider with its provider info. Equality and hash codes use only the provider,
 * so two entries with the same provider but different info count as equal. provider must be set
 * before equals or hashCode is called.
 */
package unnamed;

import org.chromium.net.CronetProvider;

public final class CronetProviderEntry {
    public CronetProvider provider;
    public ProviderInfo2 providerInfo;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CronetProviderEntry)) {
            return false;
        }
        return provider.equals(((CronetProviderEntry)o).provider);
    }

    @Override
    public final int hashCode() {
        return provider.hashCode();
    }
}
