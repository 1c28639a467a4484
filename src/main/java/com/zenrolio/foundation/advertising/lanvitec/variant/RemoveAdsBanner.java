/*
 * Offers removal of ads. The banner view is a LanviTecUpgradeView built from the upgrade banner
 * configuration, and showing it logs a display event. A click asks the ads navigator to open the
 * flow keyed "removeAdsBanner" and then logs a click event.
 */
package com.zenrolio.foundation.advertising.lanvitec.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.lanvitec.LanviTecEvents;
import com.zenrolio.foundation.advertising.lanvitec.view.LanviTecUpgradeView;

import unnamed.AnalyticsEventLogger;
import unnamed.ClickListenerWrapper;
import unnamed.LanviTecConfiguration;
import unnamed.LanviTecView;
import unnamed.ServiceLocator;

public class RemoveAdsBanner extends LanviTecAdVariant {
    private final LanviTecConfiguration lanviTecConfiguration;

    public RemoveAdsBanner(Activity activity, LanviTecConfiguration lanviTecConfiguration, boolean isDarkTheme) {
        this(activity, null, lanviTecConfiguration, isDarkTheme);
    }

    public RemoveAdsBanner(Activity activity, Context overlayingContext, LanviTecConfiguration lanviTecConfiguration, boolean isDarkTheme) {
        super(activity, overlayingContext, isDarkTheme);
        this.lanviTecConfiguration = lanviTecConfiguration;
    }

    @Override
    public LanviTecView createLanviTecView(ViewGroup parent, View.OnClickListener clickListener) {
        // The view is built on the inherited context, which is the overlaying context when one was
        // given, and on the current upgrade banner configuration.
        var lanviTecUpgradeView = new LanviTecUpgradeView(context, this.lanviTecConfiguration.getUpgradeBannerConfiguration(), isDarkTheme);
        // The whole view and its button each wrap the same listener, so a tap on either one
        // reaches the caller.
        lanviTecUpgradeView.setOnClickListener(new ClickListenerWrapper(clickListener));
        lanviTecUpgradeView.getButton().setOnClickListener(new ClickListenerWrapper(clickListener));
        return lanviTecUpgradeView;
    }

    @Override
    public void onShow() {
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createRemoveAdsBannerDisplayEvent());
    }

    @Override
    public void onClick() {
        // Navigation uses the activity rather than the overlaying context, and it runs before the
        // click event is logged.
        ServiceLocator.Companion.getInstance().adsNavigator.navigateTo(activity, "removeAdsBanner");
        AnalyticsEventLogger.INSTANCE.logEvent(LanviTecEvents.createRemoveAdsBannerClickEvent());
    }
}
