/*
 * Immutable snapshot of an ad unit's mediated name, expiry flag and hash, handed to show listeners
 * on display, dismiss and error.
 */
package com.zenrolio.foundation.advertising.provider.content;

public class AdInfo {

    /**
     * Shared placeholder with name "Not set", not expired and hash 0, used when no ad unit exists.
     */
    public static final AdInfo EmptyInfo = new AdInfo();

    private final String name;
    private final boolean expired;
    private final int hash;

    private AdInfo() {
        this("Not set", false, 0);
    }

    public AdInfo(ContentAdUnit adUnit) {
        this(adUnit.getMediatedAdName(), adUnit.isExpired(), adUnit.hashCode());
    }

    public AdInfo(String name, boolean expired, int hash) {
        this.name = name;
        this.expired = expired;
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the captured unit's hash, not a value derived from these fields; equals is not
     * overridden, so instances still compare by identity.
     */
    @Override
    public int hashCode() {
        return hash;
    }

    public boolean isExpired() {
        return expired;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AdInfo{");
        sb.append("name='").append(name).append('\'');
        sb.append(", expired=").append(expired);
        sb.append('}');
        return sb.toString();
    }

}
