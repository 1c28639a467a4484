/*
 * Registers MoPub banners with the shared ad registries and keeps MoPub's consent state in line
 * with the user's choice. configure links the banner configuration class to MoPubAdUnitFactory and
 * to the view classes involved, then queues a consent updater. When the registry runs that
 * updater, it calls applyConsentInternal, which does nothing until the SDK is initialized.
 * enableDebugLogging only sets a static flag that the updater reads, so it affects MoPub logging
 * only if called before the updater runs.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.HtmlWebView;

import environment.AppEnvironment;

import billing.AndroidBillingWrapper;

import adunit.BaseAdUnit;
import adunit.AdProviderRegistry;

public final class MoPubAdProvider {
    private static boolean debugLogging;

    public static final MoPubAdProvider INSTANCE = new MoPubAdProvider();

    private MoPubAdProvider() {
    }

    public static final void configure(boolean hasUserAgreedToPersonalizedAds) {
        // Skips all registration when the registry, given this configuration class and consent
        // flag, reports it already configured, so repeated calls do not queue more updaters.
        if (AdProviderRegistry.isAlreadyConfigured(MoPubBannerAdUnitConfiguration.class, hasUserAgreedToPersonalizedAds)) {
            return;
        }

        // The lambda captures this call's consent flag; when it runs is up to the registry.
        AdProviderRegistry.consentUpdaters.add(() -> applyConsentInternal(hasUserAgreedToPersonalizedAds));

        AdUnitConfiguration.registerProvider(MoPubBannerAdUnitConfiguration.class, MoPubAdUnitFactory.class);

        BaseAdUnit.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, MoPubAdWrapper.class);
        BaseAdUnit.registerAdViewMapping(MoPubBannerAdUnitConfiguration.class, HtmlWebView.class);

        String[] ignoredClasses = new String[]{
                "com.mopub"
        };
        AdProviderRegistry.registerIgnoredPackages(MoPubBannerAdUnitConfiguration.class, ignoredClasses);
    }

    // Applies the consent choice only once the MoPub SDK has been initialized.
    private static void applyConsentInternal(boolean hasUserAgreedToPersonalizedAds) {
        if (MoPub.isSdkInitialized()) {
            PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
            if (personalInformationManager != null) {
                if (hasUserAgreedToPersonalizedAds) {
                    personalInformationManager.grantConsent();
                } else {
                    personalInformationManager.revokeConsent();
                }
            }

            // Location awareness is switched off each time consent is applied, whether consent was
            // granted or revoked.
            MoPub.setLocationAwareness(MoPub.LocationAwareness.DISABLED);
            // MoPub debug logging needs both a debug build and an earlier enableDebugLogging call;
            // otherwise the log level is left unchanged.
            if (((AppEnvironment) AndroidBillingWrapper.getInstance()).isDebugBuild() && debugLogging) {
                MoPubLog.setLogLevel(MoPubLog.LogLevel.DEBUG);
            }
        }
    }

    public static final void enableDebugLogging() {
        debugLogging = true;
    }
}
