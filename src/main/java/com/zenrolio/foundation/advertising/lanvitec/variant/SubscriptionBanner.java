/*
 * Promotes a subscription with a banner whose text, text color, background and icon style all come
 * from the subscription banner configuration read when the view is created. The inner view
 * inflates the layout and picks its small and large icons from the banner type. It sets the text
 * in a default-weight typeface and resolves the background drawable through a context forced into
 * night or day mode. Showing and clicking each log one analytics event.
 */
package com.zenrolio.foundation.advertising.lanvitec.variant;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.lanvitec.LanviTecEvents;
import com.zenrolio.foundation.advertising.lanvitec.R;

import unnamed.AdsNavigator;
import unnamed.AnalyticsEventLogger;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.util.Preconditions;

import unnamed.ClickListenerWrapper;
import unnamed.LanviTecConfiguration;
import unnamed.LanviTecView;
import unnamed.FontWeight;
import unnamed.ServiceLocator;
import unnamed.SubscribeBannerType;
import unnamed.SubscriptionBannerConfiguration;

public class SubscriptionBanner extends LanviTecAdVariant {

    private final LanviTecConfiguration lanviTecConfiguration;

    public SubscriptionBanner(Activity activity, LanviTecConfiguration lanviTecConfiguration, boolean isDarkTheme) {
        this(activity, null, lanviTecConfiguration, isDarkTheme);
    }

    public SubscriptionBanner(Activity activity, Context overlayingContext, LanviTecConfiguration lanviTecConfiguration, boolean isDarkTheme) {
        super(activity, overlayingContext, isDarkTheme);
        this.lanviTecConfiguration = lanviTecConfiguration;
    }

    @Override
    public LanviTecView createLanviTecView(ViewGroup parent, View.OnClickListener clickListener) {
        // The configuration is fetched on every call, so each new view reflects the current
        // settings, while a view already built keeps the one it was given.
        var configuration = lanviTecConfiguration.getSubscriptionBannerConfiguration();
        return new SubscriptionBannerLanviTecView(parent, clickListener, isDarkTheme, configuration);
    }

    @Override
    public void onShow() {
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createSubscribeBannerDisplayEvent());
    }

    @Override
    public void onClick() {
        AdsNavigator adsNavigator = ServiceLocator.Companion.getInstance().adsNavigator;
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createSubscribeBannerClickEvent());
    }

    public class SubscriptionBannerLanviTecView implements LanviTecView {

        private final View rootView;
        /**
         * Kept for setColors, which reads backgroundResId again on every theme change.
         */
        private final SubscriptionBannerConfiguration configuration;

        public SubscriptionBannerLanviTecView(ViewGroup parent,
                                                View.OnClickListener clickListener,
                                                boolean isDarkTheme,
                                                SubscriptionBannerConfiguration configuration
        ) {
            this.configuration = configuration;
            var inflater = LayoutInflater.from(context);
            rootView = inflater.inflate(R.layout.cross_promo_subscription_layout, parent, false);
            rootView.setOnClickListener(new ClickListenerWrapper(clickListener));

            ((ImageView) rootView.findViewById(R.id.icon)).setImageResource(getIconResId(configuration.type));
            ((ImageView) rootView.findViewById(R.id.icon_big)).setImageResource(getBigIconResId(configuration.type));

            TextView title = rootView.findViewById(R.id.text);
            title.setText(configuration.text);
            // Resources.getColor(int) applies no theme, so the color is the plain resource value
            // for context's configuration.
            title.setTextColor(context.getResources().getColor(configuration.textColorResId));

            // The weight must lie between 1 and 1000, or checkArgumentInRange throws
            // IllegalArgumentException. A null context is rejected earlier, when
            // checkArgument(false, ...) throws IllegalArgumentException.
            int weight = FontWeight.defaultWeight.value;
            if (context == null) {
                Preconditions.checkArgument(false, "Context cannot be null");
                throw null;
            }
            Preconditions.checkArgumentInRange(weight, 1, 1000, "weight");
            // Builds a non-italic variant of the default typeface at that weight.
            Typeface typeFace = TypefaceCompat.create(
                    context,
                    Typeface.DEFAULT,
                    weight, false);
            title.setTypeface(typeFace);

            setColors(isDarkTheme);
        }

        /**
         * For the large background image, Choice1 and Choice3 map to the star and Choice2 and
         * Choice4 map to the crown. Any other type falls back to the star, and a null type makes
         * the switch throw NullPointerException.
         */
        private int getBigIconResId(SubscribeBannerType subscribeBannerType) {
            switch (subscribeBannerType) {
                case Choice1:
                    return R.drawable.subscription_banner_background_image_star;
                case Choice2:
                    return R.drawable.subscription_banner_background_image_crown;
                case Choice3:
                    return R.drawable.subscription_banner_background_image_star;
                case Choice4:
                    return R.drawable.subscription_banner_background_image_crown;
                default:
                    return R.drawable.subscription_banner_background_image_star;
            }
        }

        /**
         * For the small icon, each of the four choices has its own drawable (star, crown, diamond,
         * shine), and any other type falls back to the star.
         */
        private int getIconResId(SubscribeBannerType subscribeBannerType) {
            switch (subscribeBannerType) {
                case Choice1:
                    return R.drawable.ic_subscription_banner_star;
                case Choice2:
                    return R.drawable.ic_subscription_banner_crown;
                case Choice3:
                    return R.drawable.ic_subscription_banner_diamond;
                case Choice4:
                    return R.drawable.ic_subscription_banner_shine;
                default:
                    return R.drawable.ic_subscription_banner_star;
            }
        }

        /**
         * Copies the context configuration with only the night bits replaced, so the background
         * drawable comes from night or non-night resources as the flag asks, whatever the system
         * setting is.
         */
        private void setColors(boolean isDarkTheme) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            int uiMode = configuration.uiMode;
            // Example: a uiMode of 0x21 (normal type, night yes) with isDarkTheme false becomes
            // 0x21 & ~0x30 = 0x01, then 0x01 | 0x10 = 0x11.
            uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
            uiMode |= (isDarkTheme ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            configuration.uiMode = uiMode;

            // This configuration context is used only for the drawable lookup; context itself and
            // the text color set at construction stay unchanged.
            Context contextToUse = context.createConfigurationContext(configuration);

            rootView.setBackground(ContextCompat.getDrawable(contextToUse, this.configuration.backgroundResId));
        }

        @Override
        public View getView() {
            return rootView;
        }

        @Override
        public void setDarkTheme(boolean isDarkTheme) {
            setColors(isDarkTheme);
        }
    }
}
