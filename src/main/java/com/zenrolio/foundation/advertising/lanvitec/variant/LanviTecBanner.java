/*
 * Promotes another app with an in-house banner. createLanviTecView inflates an inner view that
 * fills the icon, title and description from the promoted app's resource ids and colors itself for
 * the dark or light theme. Both the card and its install button forward taps to the caller's
 * listener. onShow and onClick log analytics events that carry the promoted app's name resolved in
 * US English, and onClick also builds a store intent for the app's package under a fixed campaign
 * name.
 */
package com.zenrolio.foundation.advertising.lanvitec.variant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;
import com.zenrolio.foundation.advertising.lanvitec.LanviTecEvents;
import com.zenrolio.foundation.advertising.lanvitec.R;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import unnamed.AnalyticsEventLogger;
import unnamed.ClickListenerWrapper;
import unnamed.ContextPackages;
import unnamed.LanviTecAction;
import unnamed.LanviTecView;
import unnamed.LocaleManager;
import unnamed.MainExecutor;
import unnamed.StoreIntents;
import unnamed.Tracker;

public class LanviTecBanner extends LanviTecAdVariant {

    /**
     * Campaign name passed with each store intent this banner builds.
     */
    private static final String CAMPAIGN_NAME = "LanviTecBanner";
    private final LanviTecBannerApp appToPromote;

    public LanviTecBanner(Activity activity, LanviTecBannerApp appToPromote, boolean isDarkTheme) {
        this(activity, null, appToPromote, isDarkTheme);
    }

    public LanviTecBanner(Activity activity, Context overlayingContext, LanviTecBannerApp appToPromote, boolean isDarkTheme) {
        super(activity, overlayingContext, isDarkTheme);
        this.appToPromote = appToPromote;
    }

    @Override
    public LanviTecView createLanviTecView(ViewGroup parent, View.OnClickListener clickListener) {
        // The view is an inner class, so it reads appToPromote and the inherited context directly;
        // the flag passed here only sets its first colors.
        return new LanviTecBannerView(parent, clickListener, isDarkTheme);
    }

    @Override
    public void onShow() {
        // Analytics use the app name in English
        LocaleManager.getInstance();
        // A copy of the configuration is changed, so the activity's own resources keep the user's
        // locale. createConfigurationContext then gives a separate context whose getString returns
        // the English string, so the logged name is the same in every device language.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        String appNameOnEnglish = activity.createConfigurationContext(configuration).getResources()
                .getString(appToPromote.zenrolioApp.nameResId);
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createPromoBannerDisplayEvent(appNameOnEnglish));
    }

    @Override
    public void onClick() {
        LanviTecAction action = LanviTecAction.GoToAppStore;
        Tracker.getInstance();

        // The store package found on the device is passed to the intent factory together with the
        // promoted package.
        String storePackageName = ContextPackages.getStorePackage(activity);
        Intent intent = StoreIntents.instance.createIntent(activity, appToPromote.zenrolioApp.packageName, storePackageName, CAMPAIGN_NAME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainExecutor.execute(activity, intent);

        // Analytics use the app name in English
        LocaleManager.getInstance();
        // Same English-name lookup as in onShow; the click event is logged only after the intent
        // has been handed to MainExecutor.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        String appNameOnEnglish = activity.createConfigurationContext(configuration).getResources()
                .getString(appToPromote.zenrolioApp.nameResId);
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createPromoBannerClickEvent(appNameOnEnglish));
    }

    /**
     * Inflated banner card. As an inner class it shares the outer banner's context and
     * appToPromote, and it keeps the views that it recolors on each theme change.
     */
    public class LanviTecBannerView implements LanviTecView {

        private final View rootView;
        private final TextView title;
        private final TextView description;
        private final MaterialButton installButton;

        public LanviTecBannerView(ViewGroup parent, View.OnClickListener clickListener, boolean isDarkTheme) {
            var inflater = LayoutInflater.from(context);
            // Inflating with attachToRoot set to false takes layout params from parent without
            // adding the view, so the caller must attach getView() itself.
            rootView = inflater.inflate(R.layout.cross_promo_banner_layout, parent, false);
            // The card and the install button each get their own wrapper around the same listener,
            // so a tap on either one reaches it.
            rootView.setOnClickListener(new ClickListenerWrapper(clickListener));

            ImageView icon = rootView.findViewById(R.id.in_house_icon);
            icon.setImageResource(appToPromote.iconResId);

            title = rootView.findViewById(R.id.in_house_title);
            title.setText(appToPromote.titleResId);

            description = rootView.findViewById(R.id.in_house_description);
            description.setText(appToPromote.descriptionResId);

            installButton = rootView.findViewById(R.id.in_house_install_button);
            installButton.setOnClickListener(new ClickListenerWrapper(clickListener));

            // Colors are set last because setColors needs title, description and installButton to
            // be assigned already.
            setColors(isDarkTheme);
        }

        /**
         * Picks the dark or light resource set for the background, the button tint, the button
         * text and both text colors. Each run overwrites every one of these, so setDarkTheme can
         * switch themes at any time.
         */
        private void setColors(boolean isDarkTheme) {
            if (isDarkTheme) {
                rootView.setBackgroundResource(R.color.cross_promo_banner_background_dark);
                // Colors are resolved through context, which is the overlaying context when one
                // was given, so its configuration decides which resource values are used.
                installButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.cross_promo_banner_button_bg_dark)));
                installButton.setTextColor(context.getColor(R.color.cross_promo_banner_button_text_dark));
                title.setTextColor(context.getColor(com.zenrolio.flashlight.R.color.redist_text_primary_dark));
                description.setTextColor(context.getColor(com.zenrolio.flashlight.R.color.redist_text_secondary_dark));
            } else {
                rootView.setBackgroundResource(R.color.cross_promo_banner_background);
                installButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.cross_promo_banner_button_bg)));
                installButton.setTextColor(context.getColor(R.color.cross_promo_banner_button_text));
                title.setTextColor(context.getColor(com.zenrolio.flashlight.R.color.redist_text_primary_light));
                description.setTextColor(context.getColor(com.zenrolio.flashlight.R.color.redist_text_secondary_light));
            }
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
