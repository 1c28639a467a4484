/*
 * Holds two fixed seconds values for interstitial loading. The no-argument constructor chains to
 * the two-argument one with 60 and 3000, and no range check is made, so zero or negative values
 * pass through unchanged.
 */
package unnamed;

/**
 * Frequency cap and expiry (seconds) of the interstitials an activity loads.
 */
public final class InterstitialSettings {
    public static final int DEFAULT_FREQUENCY_CAP_SECONDS = 60;
    public static final int DEFAULT_EXPIRE_SECONDS = 3000;

    public final int frequencyCapSeconds;
    public final int expireSeconds;

    public InterstitialSettings() {
        this(DEFAULT_FREQUENCY_CAP_SECONDS, DEFAULT_EXPIRE_SECONDS);
    }

    public InterstitialSettings(int frequencyCapSeconds, int expireSeconds) {
        this.frequencyCapSeconds = frequencyCapSeconds;
        this.expireSeconds = expireSeconds;
    }
}
