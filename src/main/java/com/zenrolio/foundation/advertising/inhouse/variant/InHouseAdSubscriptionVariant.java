/*
 * Builds the view for an in-house subscription banner and reports when it is shown or clicked.
 * createView inflates the layout with the context from getContext, which applies either the
 * configured banner style or a default one, and wires the given listener to both clickable areas.
 * onShow and onClick log events through the logger from AppServices.getInstance(). Before logging,
 * onClick passes the click to the configuration when one is set.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;

import app.AppServices;
import config.InHouseConfiguration;
import j.c_2;

public class InHouseAdSubscriptionVariant extends InHouseAdVariant {

  private final InHouseConfiguration inHouseConfiguration;

  public InHouseAdSubscriptionVariant(Context context, InHouseConfiguration inHouseConfiguration) {
    super(context, null);

    this.inHouseConfiguration = inHouseConfiguration;
  }

  private Context getContext() {
    // A configured style of 0 counts as unset, so the default subscription banner style is used;
    // getContext reads the configuration without a null check, so createView needs it set.
    if (inHouseConfiguration.getSubscriptionBannerStyle() != 0) {
      return new c_2(context, inHouseConfiguration.getSubscriptionBannerStyle());
    }

    return new c_2(context, R.style.InHouseSubscriptionBannerStyle);
  }

  @Override
  public View createView(ViewGroup parent, View.OnClickListener onCloseButtonClickListener) {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Inflated with attachToRoot false, so the caller must add the returned view to its parent.
    final var rootView = layoutInflater.inflate(R.layout.in_house_subscription_layout, parent, false);

    rootView.findViewById(R.id.in_house_remove_ads_button).setOnClickListener(onCloseButtonClickListener);
    rootView.findViewById(R.id.click_container).setOnClickListener(onCloseButtonClickListener);

    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The line count is only known after layout, so the check waits for the first global
        // layout and unregisters at once so it runs a single time; e.g. text laid out in 3 lines
        // hides the icon, 2 lines keeps it.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Hide the icon when the text wraps to more than two lines
        if (((TextView) rootView.findViewById(R.id.text)).getLineCount() > 2) {
          rootView.findViewById(R.id.in_house_icon).setVisibility(View.GONE);
        }
      }
    });

    return rootView;
  }

  @Override
  public void onClick() {
    if (inHouseConfiguration != null) {
      inHouseConfiguration.onSubscriptionBannerClick();
    }

    AppServices
        .getInstance()
        .getEventLogger()
        .logEvent(InHouseEvents.createSubscribeClickEvent());
  }

  @Override
  public void onShow() {
    AppServices
        .getInstance()
        .getEventLogger()
        .logEvent(InHouseEvents.createSubscribeDisplayEvent());
  }
}
