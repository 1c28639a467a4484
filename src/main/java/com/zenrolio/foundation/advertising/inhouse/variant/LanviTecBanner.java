/*
 * Promotes another app in a banner inflated from a shared layout, filled with the icon, title and
 * description resources of the LanviTecBannerApp given at construction. The inner view colours its
 * background, button and texts for dark or light mode, both when built and whenever setDarkTheme
 * is called. On a click, the variant opens the promoted app's store listing through an intent
 * built from the app's package name, the publishing store's name and a fixed campaign name, then
 * tracks the click. Display and click events name the promoted app in English, whatever the device
 * language.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import G.ActivityHelper;

import H2.LanviTecIntents;

import I2.Tracker;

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
import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;
import com.google.android.material.button.MaterialButton;

import d3.ClickWrapper;
import d3.StoreUtils;

import java.util.Locale;

import t2.InHouseView;

import t3.ServiceLocator;

public class LanviTecBanner extends InHouseAdVariant {
    /**
     * Passed to the store intent factory as the campaign that produced the visit.
     */
    private static final String CAMPAIGN_NAME = "LanviTecBanner";
    /**
     * Supplies the banner's icon, title and description resources and, through zenrolioApp, the
     * package name and app name resource used on click and in events.
     */
    private final LanviTecBannerApp appToPromote;

    public class LanviTecBannerInHouseView implements InHouseView {
        private final MaterialButton installButton;
        private final TextView description;
        private final View rootView;
        private final TextView title;

        public LanviTecBannerInHouseView(ViewGroup viewGroup, View.OnClickListener onClickListener, boolean z) {
            View inflate = LayoutInflater.from(LanviTecBanner.this.context).inflate(R.layout.in_house_banner_layout, viewGroup, false);
            this.rootView = inflate;
            // The whole banner and the install button below get the same listener, so a tap on
            // either one goes to the same handler.
            inflate.setOnClickListener(new ClickWrapper(onClickListener));
            ((ImageView) inflate.findViewById(R.id.in_house_icon)).setImageResource(LanviTecBanner.this.appToPromote.iconResId);
            TextView textView = (TextView) inflate.findViewById(R.id.in_house_title);
            this.title = textView;
            textView.setText(LanviTecBanner.this.appToPromote.titleResId);
            TextView textView2 = (TextView) inflate.findViewById(R.id.in_house_description);
            this.description = textView2;
            textView2.setText(LanviTecBanner.this.appToPromote.descriptionResId);
            MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.in_house_install_button);
            this.installButton = materialButton;
            materialButton.setOnClickListener(new ClickWrapper(onClickListener));
            // Runs last because it needs the root view, title, description and button fields
            // assigned above.
            setColors(z);
        }

        /**
         * Each branch sets the same five properties, so switching theme fully replaces the
         * previous colours.
         */
        private void setColors(boolean z) {
            if (z) {
                this.rootView.setBackgroundResource(R.color.in_house_banner_background_dark);
                this.installButton.setBackgroundTintList(ColorStateList.valueOf(LanviTecBanner.this.context.getResources().getColor(R.color.in_house_banner_button_bg_dark)));
                this.installButton.setTextColor(LanviTecBanner.this.context.getResources().getColor(R.color.in_house_banner_button_text_dark));
                this.title.setTextColor(LanviTecBanner.this.context.getResources().getColor(R.color.redist_text_primary_dark));
                this.description.setTextColor(LanviTecBanner.this.context.getResources().getColor(R.color.redist_text_secondary_dark));
                return;
            }
            this.rootView.setBackgroundResource(R.color.in_house_banner_background);
            this.installButton.setBackgroundTintList(ColorStateList.valueOf(LanviTecBanner.this.context.getResources().getColor(R.color.in_house_banner_button_bg)));
            this.installButton.setTextColor(LanviTecBanner.this.context.getResources().getColor(R.color.in_house_banner_button_text));
            this.title.setTextColor(LanviTecBanner.this.context.getResources().getColor(R.color.redist_text_primary_light));
            this.description.setTextColor(LanviTecBanner.this.context.getResources().getColor(R.color.redist_text_secondary_light));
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

    /**
     * Passes a null context through to the four-argument constructor.
     */
    public LanviTecBanner(Activity activity, LanviTecBannerApp lanviTecBannerApp, boolean z) {
        this(activity, null, lanviTecBannerApp, z);
    }

    public LanviTecBanner(Activity activity, Context context, LanviTecBannerApp lanviTecBannerApp, boolean z) {
        super(activity, context, z);
        this.appToPromote = lanviTecBannerApp;
    }

    // Events carry the promoted app's name in English, whatever the device locale.
    private String getPromotedAppName() {
        int appNameResId = this.appToPromote.zenrolioApp.appNameResId;
        // The current configuration is copied, so forcing the US locale does not change the
        // activity's own resources.
        Configuration configuration = new Configuration(this.activity.getResources().getConfiguration());
        configuration.setLocale(Locale.US);
        return this.activity.createConfigurationContext(configuration).getResources().getString(appNameResId);
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public InHouseView createInHouseView(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        return new LanviTecBannerInHouseView(viewGroup, onClickListener, this.isDarkTheme);
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public void onClick() {
        // The tracker is initialised before the store name is looked up and the intent is built.
        Tracker.initialize();
        String pubStoreName = StoreUtils.getStoreName(this.activity);
        Activity activity2 = this.activity;
        LanviTecBannerApp lanviTecBannerApp = this.appToPromote;
        String str = lanviTecBannerApp.zenrolioApp.packageName;
        Intent createIntent = LanviTecIntents.Factory.create(activity2, str, pubStoreName, CAMPAIGN_NAME);
        // Intent.FLAG_ACTIVITY_NEW_TASK, so the store activity starts in its own task.
        createIntent.addFlags(268435456);
        ActivityHelper.startActivity(this.activity, createIntent);
        // The click is tracked after the launch call returns.
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createPromoBannerClickEvent(getPromotedAppName()));
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public void onShow() {
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createPromoBannerDisplayEvent(getPromotedAppName()));
    }
}
