/*
 * Registers the Millennial banner provider with f_2 once per process through a single eagerly
 * created instance. Unless f_2.j reports that the configuration is already handled for the given
 * consent flag, registration binds the factory, an initializer, the wrapper view class and the
 * SDK's package names to MillennialBannerAdUnitConfiguration. The initializer later configures
 * logging and initializes MMSDK with the consent flag captured at registration.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import c.b.c.i.a;
import c.b.c.i.b_2;

import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.i.d.d_2;
import com.zenrolio.foundation.android.i.d.e_2;
import com.zenrolio.foundation.android.i.d.f_2;
import com.millennialmedia.MMLog;

import kotlin.r;
import kotlin.x.d.g_2;
import kotlin.x.d.m;

public final class MillennialAdProvider implements e_2
{
    public static final MillennialAdProvider.Companion Companion = new MillennialAdProvider.Companion(null);

    private static final e_2 instance;

    public static final void register(boolean usePersonalizedAds)
    {
        Companion.register(usePersonalizedAds);
    }

    public void registerProvider(final boolean usePersonalizedAds)
    {
        // When f_2.j returns true, none of the bindings below are made.
        if (f_2.j(MillennialBannerAdUnitConfiguration.class, usePersonalizedAds))
        {
            return;
        }
        else
        {
            f_2.i(MillennialBannerAdUnitConfiguration.class, MillennialAdUnitFactory.class);
            // The initializer opts out of async execution, so initialize runs without being moved
            // off the caller. It lowers the SDK's log level to 0 when platform.b() is true, then
            // starts the SDK for the activity's application.
            f_2.e.f(new d_2()
            {
                public boolean allowAsyncExecution()
                {
                    return false;
                }

                public Object initialize(final Activity activity, kotlin.v.d_2<? super r> continuation)
                {
                    a platform = b_2.m();
                    m.b(platform, "PlatformSpecific.getInstance()");
                    if (platform.b())
                    {
                        MMLog.setLogLevel(0);
                    }

                    MMSDKHelper.initializeIfNeed(activity.getApplication(), usePersonalizedAds);
                    return r.a;
                }
            });
            f_2.h(MillennialBannerAdUnitConfiguration.class, MillennialAdWrapper.class);
            // These two SDK package prefixes are passed to f_2.g for this configuration.
            String[] packageNames = new String[] { "com.millennialmedia", "com.moat.analytics.mobile" };
            f_2.g(MillennialBannerAdUnitConfiguration.class, packageNames);
        }
    }

    private MillennialAdProvider()
    {
    }

    /**
     * The instance exists before any call to register, so Companion.register can always delegate
     * to it.
     */
    static
    {
        instance = new MillennialAdProvider();
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public final void register(boolean usePersonalizedAds)
        {
            MillennialAdProvider.instance.registerProvider(usePersonalizedAds);
        }

        /**
         * The only route to the private constructor from outside Companion; the static Companion
         * field calls it with null.
         */
        public Companion(g_2 marker)
        {
            this();
        }
    }
}
