/*
 * Shows a subscription banner inflated from its own layout and filled from the in-house
 * configuration's subscription settings. The configuration's icon type picks a small icon and a
 * large background image, it supplies the text and text colour, and it supplies a background
 * drawable that is reloaded in forced night or day mode whenever the theme changes. The text uses
 * a typeface loaded with the app font weight. Clicks and displays are reported to the shared event
 * tracker.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import H2.ProApp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.Drawables;
import b.Checks;

import c2.Fonts;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;

import d3.ClickWrapper;

import q0.FontHolder;

import t2.InHouseView;

import t3.ServiceLocator;

import w5.Intrinsics;

import z2.InHouseConfiguration;
import z2.SubscriptionBannerConfiguration;
import z2.SubscribeBannerType;

public class SubscriptionBanner extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;

    public class SubscriptionBannerInHouseView implements InHouseView {
        /**
         * Kept after construction because setColors reads the background drawable resource from it
         * on every theme change.
         */
        private final SubscriptionBannerConfiguration configuration;
        private final View rootView;

        public SubscriptionBannerInHouseView(ViewGroup viewGroup, View.OnClickListener onClickListener, boolean z, SubscriptionBannerConfiguration subscriptionBannerConfiguration) {
            this.configuration = subscriptionBannerConfiguration;
            View inflate = LayoutInflater.from(SubscriptionBanner.this.context).inflate(R.layout.in_house_subscription_layout, viewGroup, false);
            this.rootView = inflate;
            inflate.setOnClickListener(new ClickWrapper(onClickListener));
            ((ImageView) inflate.findViewById(R.id.icon)).setImageResource(getIconResId(subscriptionBannerConfiguration.getIconType()));
            ((ImageView) inflate.findViewById(R.id.icon_big)).setImageResource(getBigIconResId(subscriptionBannerConfiguration.getIconType()));
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            textView.setText(subscriptionBannerConfiguration.getTextResId());
            // The text colour comes only from the configuration; setColors changes just the
            // background, so it stays the same in both themes.
            textView.setTextColor(SubscriptionBanner.this.context.getResources().getColor(subscriptionBannerConfiguration.getTextColorResId()));
            Context context = SubscriptionBanner.this.context;
            int weight = Fonts.INSTANCE.getWEIGHTS();
            // A null context throws IllegalArgumentException here, before the weight check and the
            // font load.
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null");
            }
            Checks.checkArgumentInRange(weight, 1, "weight", 1000);
            textView.setTypeface(FontHolder.fontManager.loadFont(context, Typeface.DEFAULT, weight));
            setColors(z);
        }

        private int getBigIconResId(SubscribeBannerType subscribeBannerType) {
            int ordinal = subscribeBannerType.ordinal();
            // Ordinals 0 and 2 map to the star image and 1 and 3 to the crown; any higher ordinal
            // falls back to the star.
            return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? R.drawable.subscription_banner_background_image_star : R.drawable.subscription_banner_background_image_crown : R.drawable.subscription_banner_background_image_star : R.drawable.subscription_banner_background_image_crown : R.drawable.subscription_banner_background_image_star;
        }

        private int getIconResId(SubscribeBannerType subscribeBannerType) {
            int ordinal = subscribeBannerType.ordinal();
            // Ordinal 0 gives the star, 1 the crown, 2 the diamond and 3 the shine icon; any
            // higher ordinal also gives the star.
            return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? R.drawable.ic_subscription_banner_star : R.drawable.ic_subscription_banner_shine : R.drawable.ic_subscription_banner_diamond : R.drawable.ic_subscription_banner_crown : R.drawable.ic_subscription_banner_star;
        }

        // Loads the background in forced night (dark) or day (light) mode.
        private void setColors(boolean z) {
            int i;
            Configuration configuration2 = new Configuration(SubscriptionBanner.this.context.getResources().getConfiguration());
            if (z) {
                i = 32;
            } else {
                i = 16;
            }
            // -49 clears the two night-mode bits (0x30) before the chosen value is set, e.g. a
            // uiMode of 0x21 becomes 0x11 for light and 0x21 for dark, and the other uiMode bits
            // are kept.
            configuration2.uiMode = i | (configuration2.uiMode & -49);
            // The drawable is loaded through a context built from the altered configuration, so
            // its night or day resource variant is picked regardless of the system setting.
            this.rootView.setBackground(Drawables.getDrawable(SubscriptionBanner.this.context.createConfigurationContext(configuration2), this.configuration.getBackgroundDrawableResId()));
        }

        @Override
        public View getView() {
            return this.rootView;
        }

        @Override
        public void setDarkTheme(boolean z) {
            setColors(z);
        }
    }

    public SubscriptionBanner(Activity activity, InHouseConfiguration inHouseConfiguration, boolean z) {
        this(activity, null, inHouseConfiguration, z);
    }

    public SubscriptionBanner(Activity activity, Context context, InHouseConfiguration inHouseConfiguration, boolean z) {
        super(activity, context, z);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public InHouseView createInHouseView(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        // The subscription configuration is read each time a view is created, not stored by the
        // variant.
        return new SubscriptionBannerInHouseView(viewGroup, onClickListener, this.isDarkTheme, this.inHouseConfiguration.getSubscriptionBannerConfiguration());
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public void onClick() {
        H2.Navigator navigator = ProApp.INSTANCE.get().getNavigator();
        Activity activity = this.activity;
        navigator.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The click event is tracked after the activity has passed the null check.
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createSubscribeBannerClickEvent());
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public void onShow() {
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createSubscribeBannerDisplayEvent());
    }
}
