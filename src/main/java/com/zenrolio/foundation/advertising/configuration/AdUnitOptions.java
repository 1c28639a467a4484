/*
 * Immutable holder for the per-unit settings that AdUnitConfiguration copies in its constructor:
 * settings name, show rate, soft timeout and optional fixed size. The shorter constructors chain
 * to the four-argument one. A null name makes getSettingsName fall back to the provider name.
 */
package com.zenrolio.foundation.advertising.configuration;

import u3.a_2;

public class AdUnitOptions {
    private final float showRate;
    private final String name;
    private final int softTimeoutSeconds;
    private final a_2 fixedSizeDp;

    /**
     * Null name, show rate 1.0, a 15 second soft timeout (DEFAULT_SOFT_TIMEOUT_SECONDS) and no
     * fixed size.
     */
    public static final AdUnitOptions Default = new AdUnitOptions(null);

    public AdUnitOptions(String name) {
        this(name, 1.f, AdUnitConfiguration.DEFAULT_SOFT_TIMEOUT_SECONDS);
    }

    public AdUnitOptions(String name, float showRate, int softTimeoutSeconds) {
        this(name, showRate, softTimeoutSeconds, null);
    }

    public AdUnitOptions(String name, float showRate, int softTimeoutSeconds, a_2 fixedSizeDp) {
        this.showRate = showRate;
        this.name = name;
        this.softTimeoutSeconds = softTimeoutSeconds;
        this.fixedSizeDp = fixedSizeDp;
    }

    public a_2 getFixedSizeDp() {
        return fixedSizeDp;
    }

    public String getName() {
        return name;
    }

    public float getShowRate() {
        return showRate;
    }

    public int getSoftTimeoutSeconds() {
        return softTimeoutSeconds;
    }
}
