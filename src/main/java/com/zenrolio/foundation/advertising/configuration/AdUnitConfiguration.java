package com.zenrolio.foundation.advertising.configuration;

import C5.k_2;

import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

import java.util.HashMap;
import java.util.Map;

import u3.a_2;

/**
 * Contains strongly typed configuration of an ad unit
 */
public abstract class AdUnitConfiguration {
    public final static int DEFAULT_SOFT_TIMEOUT_SECONDS = 15;
    /**
     * Registry and per-class caches shared by all configurations; these are plain HashMaps with no
     * synchronization.
     */
    private static final Map<Class<? extends AdUnitConfiguration>, Class<? extends IAdUnitFactory>> providerFactoryMap = new HashMap<>();
    private static final Map<Class<? extends AdUnitConfiguration>, String> providerNameMap = new HashMap<>();
    private static final Map<Class<? extends AdUnitConfiguration>, Integer> providerRequiredDisplayTimeMap = new HashMap<>();
    public static final a_2 ADSIZE_320x50 = new a_2(320, 50);
    public static final a_2 ADSIZE_468x60 = new a_2(468, 60);
    public static final a_2 ADSIZE_480x60 = new a_2(480, 60);
    public static final a_2 ADSIZE_600x90 = new a_2(600, 90);
    public static final a_2 ADSIZE_728x90 = new a_2(728, 90);

    private final String adUnitId;
    private final float showRate;
    private final int softTimeoutSeconds;
    private final a_2 fixedSizeDp;
    private final String settingsName;

    public AdUnitConfiguration(String adUnitId, AdUnitOptions options) {
        this.adUnitId = adUnitId;

        this.showRate = options.getShowRate();
        this.softTimeoutSeconds = options.getSoftTimeoutSeconds();
        this.fixedSizeDp = options.getFixedSizeDp();
        this.settingsName = options.getName();

        // Called only for its check: construction throws unless registerProvider has already run
        // for this concrete class, so providers must be registered before any configuration is
        // built.
        getFactoryClass();
    }

    public static boolean fitsInSpace(a_2 adRequirements, a_2 availableSpace) {
        // Each dimension must be no larger than the space; an equal size fits.
        return adRequirements.b <= availableSpace.b && adRequirements.a <= availableSpace.a;
    }

    public static String getProviderName(Class<? extends AdUnitConfiguration> configurationType) {
        if (configurationType == null) {
            return null;
        }

        String providerName = providerNameMap.get(configurationType);
        if (providerName == null) {
            // Throws NullPointerException if the class lacks the AdUnitProvider annotation. Each
            // class's result is cached after the first lookup.
            providerName = configurationType.getAnnotation(AdUnitProvider.class).name();
            providerNameMap.put(configurationType, providerName);
        }
        return providerName;
    }

    public static int getProviderRequiredDisplayTimeSeconds(Class<? extends AdUnitConfiguration> configurationType) {
        Integer requiredDisplayTime = providerRequiredDisplayTimeMap.get(configurationType);
        if (requiredDisplayTime == null) {
            // Unlike getProviderName, there is no null guard here. A missing annotation also
            // throws.
            requiredDisplayTime = configurationType.getAnnotation(AdUnitProvider.class).requiredDisplayTime();
            providerRequiredDisplayTimeMap.put(configurationType, requiredDisplayTime);
        }
        return requiredDisplayTime;
    }

    /**
     * Checks if given ad unit size fits into the given space and either matches its width
     * or covers more than half of its area
     */
    public static boolean isGoodFit(a_2 adRequirements, a_2 availableSpace) {
        if (!fitsInSpace(adRequirements, availableSpace)) {
            return false;
        }
        if (adRequirements.a == availableSpace.a) {
            return true;
        }

        // Example: 320x50 (16000) in 400x60 space (24000) is a good fit, since 16000 > 12000. In
        // 728x90 space (65520) it is not.
        return adRequirements.a * adRequirements.b > availableSpace.a * availableSpace.b * 0.5;
    }

    public static boolean isRegistered(Class<? extends AdUnitConfiguration> configurationType) {
        return providerFactoryMap.containsKey(configurationType);
    }

    /**
     * Registers an ad unit provider.
     *
     * @param configurationType The type of strong configuration for the ad unit provider.
     * @param factoryType       The type of ad unit factory for instantiating ad unit wrapper objects.
     * @param <TConfiguration>  The type of strongly typed configuration.
     */
    public static <TConfiguration extends AdUnitConfiguration> void registerProvider(
            Class<TConfiguration> configurationType,
            Class<? extends IAdUnitFactory<TConfiguration>> factoryType) {
        // Registering the same configuration type again replaces the earlier factory.
        providerFactoryMap.put(configurationType, factoryType);
    }

    /**
     * Returns the actual size of the ad to fill into the container
     */
    public abstract a_2 getActualAdSize();

    /**
     * Returns the identifier of this ad unit
     */
    public abstract String getId();

    public final String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns the implementation of the factory class for the ad unit provider of this configuration
     */
    public Class<? extends IAdUnitFactory> getFactoryClass() {
        Class<? extends IAdUnitFactory> factoryType = providerFactoryMap.get(this.getClass());
        if (factoryType == null) {
            // Building this message reads the AdUnitProvider annotation, so an unannotated class
            // fails here with a NullPointerException.
            throw new RuntimeException(k_2.r("Factory for ad configuration '", getProviderName(), "' was not registered"));
        }
        return factoryType;
    }

    public a_2 getFixedSizeDp() {
        return fixedSizeDp;
    }

    public String getProviderName() {
        return getProviderName(this.getClass());
    }

    public String getSettingsName() {
        // Falls back to the annotation's provider name when the options carried no name.
        if (settingsName != null) {
            return settingsName;
        }
        return getProviderName();
    }

    public float getShowRate() {
        return showRate;
    }

    public final int getSoftTimeoutSeconds() {
        return softTimeoutSeconds;
    }

    public AdUnitConfiguration optimizedForSpace(a_2 availableSpace) {
        // By default the same configuration is kept for any space; subclasses may override this.
        return this;
    }

    /**
     * Creates a copy of this configuration with specified show rate and soft timeout
     */
    public abstract AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds);

    /**
     * Creates options of this configuration with specified show rate and soft timeout
     */
    public AdUnitOptions reconfigureWithOptions(float showRate, int softTimeoutSeconds) {
        // Passes the effective settings name, so a null name becomes the provider name in the new
        // options.
        return new AdUnitOptions(getSettingsName(), showRate, softTimeoutSeconds, getFixedSizeDp());
    }
    /**
     * Creates options of this configuration with new size
     */
    public AdUnitOptions reconfigureWithSize(a_2 fixedSizeDp) {
        return new AdUnitOptions(getSettingsName(), getShowRate(), getSoftTimeoutSeconds(), fixedSizeDp);
    }
}
