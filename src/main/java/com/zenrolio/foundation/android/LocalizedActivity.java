/*
 * Base activity that applies a chosen app language before its base context is attached. It also
 * sends every activity launch through the UnwantedStartActivityDetector singleton. The language
 * comes from the static LocalizedContextWrapper.languageCode, and a null code leaves the system
 * context unchanged. When the detector refuses, each start method drops the launch without an
 * exception or result. Activity results are also passed on to the handler held by AppFeatures,
 * which ZenrolioApplication.onCreate creates.
 */
package com.zenrolio.foundation.android;

import runtime.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import compat.CompatActivity;
import config.AppFeatures;
import locale.LocalizedContextWrapper;

import java.util.Locale;

public abstract class LocalizedActivity extends CompatActivity {

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The locale work comes before super.attachBaseContext because a ContextWrapper accepts
        // its base context only once.
        if (LocalizedContextWrapper.languageCode != null) {
            Configuration configuration = context.getResources().getConfiguration();
            Locale locale;

            // Only the two Chinese variants are matched case-insensitively, so "ZH_TW" gives
            // Locale.TRADITIONAL_CHINESE. Any other code, such as "fr", is passed whole as the
            // language of a new Locale.
            if (LocalizedContextWrapper.languageCode.toLowerCase().equals("zh_cn")) {
                locale = Locale.SIMPLIFIED_CHINESE;

            } else if (LocalizedContextWrapper.languageCode.toLowerCase().equals("zh_tw")) {
                locale = Locale.TRADITIONAL_CHINESE;

            } else {
                locale = new Locale(LocalizedContextWrapper.languageCode);
            }

            // This changes the JVM-wide default locale, which affects formatting across the whole
            // process, not just this activity.
            Locale.setDefault(locale);
            // From API 24 the locale is set through setLocale; older releases write the locale
            // field directly.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }

            // The incoming resources are updated in place. A separate context is then derived from
            // the same configuration, wrapped, and attached instead of the original.
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            Context localizedContext = context.createConfigurationContext(configuration);

            context = new LocalizedContextWrapper(localizedContext);
        }
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppFeatures.Companion.getClass();
        // The shared handler is notified after the super call, without the request or result
        // codes; AppFeatures.instance must already be set.
        AppFeatures.Companion.getInstance().activityResultHandler.onActivityResult();
    }

    @Override
    public final void startActivities(Intent[] intents) {
        Intrinsics.checkNotNullParameter(intents, "intents");

        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        // When areAllAllowed returns false the whole array is dropped; no subset of the intents is
        // started.
        if (detector.areAllAllowed(intents)) {
            super.startActivities(intents);
        }
    }

    @Override
    public final void startActivities(Intent[] intents, Bundle bundle) {
        Intrinsics.checkNotNullParameter(intents, "intents");

        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.areAllAllowed(intents)) {
            super.startActivities(intents, bundle);
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        // A refused launch is skipped, not rejected: nothing starts and the caller is not told.
        if (detector.isAllowed(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.isAllowed(intent)) {
            super.startActivity(intent, bundle);
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        final UnwantedStartActivityDetector detector = UnwantedStartActivityDetector.getInstance();
        if (detector.isAllowed(intent)) {
            super.startActivityForResult(intent, requestCode, bundle);
        }
    }

    public LocalizedActivity() {
    }

    public LocalizedActivity(final int contentLayoutId) {
        super(contentLayoutId);
    }
}
