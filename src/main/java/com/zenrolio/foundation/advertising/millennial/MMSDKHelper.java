/*
 * Static helpers around the global MMSDK state: one-time initialization with consent settings,
 * gender and location targeting, and the site id. setGender and setLocationEnabled only act after
 * MMSDK is initialized and otherwise log an error. Because the state is process-wide, the last
 * caller's values apply to every Millennial ad.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Application;

import c.b.c.f.g.f_2;
import c.b.c.f.g.h_2;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.millennialmedia.AppInfo;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

public class MMSDKHelper
{
    private static final f_2 log = h_2.a("MMSDKHelper");

    /**
     * Maps the app's Gender to the SDK's gender. A value not listed in the switch falls out of it
     * and returns null.
     */
    private static UserData.Gender genderToMillennialGender(Gender gender)
    {
        switch (gender)
        {
        case UNKNOWN:
            return UserData.Gender.UNKNOWN;

        case FEMALE:
            return UserData.Gender.FEMALE;

        case MALE:
            return UserData.Gender.MALE;
        }

        return null;
    }

    /**
     * Runs only while MMSDK is uninitialized, so later calls with a different usePersonalizedAds
     * change nothing. An initialization failure is logged, not thrown, which leaves the SDK
     * uninitialized and lets the callers carry on.
     */
    public static void initializeIfNeed(Application application, boolean usePersonalizedAds)
    {
        if (!MMSDK.isInitialized())
        {
            try
            {
                MMSDK.initialize(application);

                // Disable GPS location info.
                setLocationEnabled(false);

                // Consent is always marked as required. Consent data is set for personalized ads
                // and cleared otherwise.
                MMSDK.setConsentRequired(true);
                if (usePersonalizedAds)
                {
                    MMSDK.setConsentData("iab", "DA_USER_CONSENT");
                }
                else
                {
                    MMSDK.clearConsentData();
                }
            }
            catch (MMException ex)
            {
                log.f("Failed to initialize Millennial SDK", ex);
            }
        }
    }

    /**
     * Returns true only when user data exists and its gender string differs from UNKNOWN's value.
     * Missing user data or a missing gender counts as not set.
     */
    public static boolean isGenderSet()
    {
        UserData userData = MMSDK.getUserData();
        if (userData != null)
        {
            String gender = userData.getGender();
            if (gender != null)
            {
                return !UserData.Gender.UNKNOWN.value.equals(gender);
            }
        }

        return false;
    }

    public static boolean isLocationEnabled()
    {
        return MMSDK.locationEnabled;
    }

    /**
     * New UserData is created only for a known gender. UNKNOWN with no existing user data leaves
     * the SDK untouched, while UNKNOWN with existing data overwrites the stored gender. SDK errors
     * here are rethrown, unlike in initializeIfNeed.
     */
    public static void setGender(Gender gender)
    {
        if (MMSDK.isInitialized())
        {
            try
            {
                UserData userData = MMSDK.getUserData();
                if (gender != Gender.UNKNOWN)
                {
                    if (userData == null)
                    {
                        userData = new UserData();
                        MMSDK.setUserData(userData);
                    }
                }

                if (userData != null)
                {
                    userData.setGender(genderToMillennialGender(gender));
                }
            }
            catch (MMException ex)
            {
                throw new RuntimeException(ex);
            }
        }
        else
        {
            log.e("Millennial SDK not initialized");
        }
    }

    /**
     * Writes the SDK's public location flag directly. A call before initialization is logged and
     * ignored.
     */
    public static void setLocationEnabled(boolean enabled)
    {
        if (MMSDK.isInitialized())
        {
            MMSDK.locationEnabled = enabled;
        }
        else
        {
            log.e("Millennial SDK not initialized");
        }
    }

    /**
     * Creates and registers an AppInfo when the SDK has none. If registration fails, the error is
     * logged and the site id is still written to the new local AppInfo.
     */
    public static void setSiteId(String siteId)
    {
        AppInfo appInfo = MMSDK.getAppInfo();
        if (appInfo == null)
        {
            appInfo = new AppInfo();
            try
            {
                MMSDK.setAppInfo(appInfo);
            }
            catch (MMException ex)
            {
                log.f("Failed to set Millennial app info with site ID to " + (siteId == null ? "(null)" : siteId), ex);
            }
        }

        appInfo.setSiteId(siteId);
    }
}
