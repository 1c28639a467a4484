/*
 * Turns the banner chosen by LanviTecBannerShowLogic into an in-house ad view. createView asks
 * createInHouseAdVariant for a variant, builds its view with a click handler that forwards to the
 * variant's onClick, then calls onShow and returns the view; when the choice is Nothing it returns
 * null. The three banner-configuration getters return null here, which the selection logic reads
 * as BlackFriday, Subscribe and Purchase being off. A subclass can override them.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.inhouse.variant.BlackFridayBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.LanviTecBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;

import kotlin.NoWhenBranchMatchedException;

import t2.InHouseAdView;

import w5.DefaultConstructorMarker;
import w5.Intrinsics;

import z2.BlackFridayBannerConfiguration;
import z2.InHouseConfiguration;
import z2.SubscriptionBannerConfiguration;
import z2.UpgradeBannerConfiguration;

public class DefaultInHouseConfiguration implements InHouseConfiguration {
    private final boolean postponeInHouseAdShowing;

    public DefaultInHouseConfiguration() {
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public DefaultInHouseConfiguration(boolean postponeInHouseAdShowing) {
        this.postponeInHouseAdShowing = postponeInHouseAdShowing;
    }

    public DefaultInHouseConfiguration(boolean postponeInHouseAdShowing, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is set, the argument is replaced with false: mask 1 with true still
        // gives false, while mask 0 keeps the passed value. The no-argument constructor uses mask
        // 1.
        this((mask & 1) != 0 ? false : postponeInHouseAdShowing);
    }

    private final InHouseAdVariant createInHouseAdVariant(Activity activity, Context context, boolean flag) {
        // Mask 4 makes the logic build its own new InHouseSettings for this call; this
        // configuration is passed in so the selection sees the getters below.
        BannerToShow bannerToShow = new LanviTecBannerShowLogic(context, this, (InHouseSettings) null, 4, (DefaultConstructorMarker) null).selectBannerToShow();
        // Promote is not a singleton, so it is matched by type and its app is handed to the
        // banner.
        if (bannerToShow instanceof BannerToShow.Promote) {
            return new LanviTecBanner(activity, context, ((BannerToShow.Promote) bannerToShow).getApp(), flag);
        }

        if (Intrinsics.areEqual(bannerToShow, BannerToShow.Purchase.INSTANCE)) {
            return new RemoveAdsBanner(activity, context, this, flag);
        }
        if (Intrinsics.areEqual(bannerToShow, BannerToShow.Subscribe.INSTANCE)) {
            return new SubscriptionBanner(activity, context, this, flag);
        }
        if (Intrinsics.areEqual(bannerToShow, BannerToShow.BlackFriday.INSTANCE)) {
            return new BlackFridayBanner(activity, this, flag);
        }
        if (Intrinsics.areEqual(bannerToShow, BannerToShow.Nothing.INSTANCE)) {
            return null;
        }
        // Reached only for a BannerToShow subclass other than the five handled above.
        throw new NoWhenBranchMatchedException();
    }

    private static final void createView$lambda$0(InHouseAdVariant inHouseAdVariant, View it) {
        inHouseAdVariant.onClick();
    }

    public BlackFridayBannerConfiguration getBlackFridayBannerConfiguration() {
        return null;
    }

    public SubscriptionBannerConfiguration getSubscriptionBannerConfiguration() {
        return null;
    }

    public UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
        return null;
    }

    public boolean postponeInHouseAdShowing() {
        return this.postponeInHouseAdShowing;
    }

    public InHouseAdView createView(Activity activity, Context context, ViewGroup viewGroup, boolean flag) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        InHouseAdVariant inHouseAdVariant = createInHouseAdVariant(activity, context, flag);
        if (inHouseAdVariant != null) {
            InHouseAdView adView = inHouseAdVariant.createInHouseView(viewGroup, view -> createView$lambda$0(inHouseAdVariant, view));
            Intrinsics.checkNotNullExpressionValue(adView, "createInHouseView(...)");
            // onShow runs only after the view was built, once for each createView call that
            // returns a view.
            inHouseAdVariant.onShow();
            return adView;
        }
        return null;
    }
}
