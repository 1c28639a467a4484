/*
 * Shows an upgrade banner built from the in-house configuration's upgrade settings and respects
 * the variant's dark-theme flag. The caller's click listener is attached to both the banner and
 * its button. A click passes the activity to the app navigator with the "removeAdsBanner" source
 * and then tracks the click; onShow tracks the display.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import H2.ProApp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.view.InHouseUpgradeView;

import d3.ClickWrapper;

import t2.InHouseView;

import t3.ServiceLocator;

import z2.InHouseConfiguration;

public class RemoveAdsBanner extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;

    public RemoveAdsBanner(Activity activity, InHouseConfiguration inHouseConfiguration, boolean z) {
        this(activity, null, inHouseConfiguration, z);
    }

    public RemoveAdsBanner(Activity activity, Context context, InHouseConfiguration inHouseConfiguration, boolean z) {
        super(activity, context, z);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public InHouseView createInHouseView(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        // The view is built from the variant's context, the upgrade banner configuration and the
        // dark-theme flag set at construction.
        InHouseUpgradeView inHouseUpgradeView = new InHouseUpgradeView(this.context, this.inHouseConfiguration.getUpgradeBannerConfiguration(), this.isDarkTheme);
        inHouseUpgradeView.setOnClickListener(new ClickWrapper(onClickListener));
        // Wrapping both the banner and its button means either tap reaches the caller's listener.
        inHouseUpgradeView.getButton().setOnClickListener(new ClickWrapper(onClickListener));
        return inHouseUpgradeView;
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public void onClick() {
        // The navigator receives the "removeAdsBanner" string before the click event is tracked.
        ProApp.INSTANCE.get().getNavigator().navigate(this.activity, "removeAdsBanner");
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createRemoveAdsBannerClickEvent());
    }

    @Override // com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
    public void onShow() {
        ServiceLocator.getInstance().getEventTracker().track(InHouseEvents.createRemoveAdsBannerDisplayEvent());
    }
}
