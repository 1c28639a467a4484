/*
 * Orders Cronet provider entries so that one named "Fallback-Cronet-Provider" sorts after the
 * others, and the rest sort from highest to lowest version.
 */
package org.chromium.net;

import java.util.Comparator;

import unnamed.CronetProviderEntry;

public final class a implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        CronetProviderEntry cronetProviderEntry = (CronetProviderEntry) obj;
        CronetProviderEntry cronetProviderEntry2 = (CronetProviderEntry) obj2;
        if ("Fallback-Cronet-Provider".equals(cronetProviderEntry.provider.getName())) {
            return 1;
        }
        if ("Fallback-Cronet-Provider".equals(cronetProviderEntry2.provider.getName())) {
            return -1;
        }
        // Negating the version comparison reverses it, so a provider with a higher version comes
        // first.
        return -CronetEngine.Builder.compareVersions(cronetProviderEntry.provider.getVersion(), cronetProviderEntry2.provider.getVersion());
    }
}
