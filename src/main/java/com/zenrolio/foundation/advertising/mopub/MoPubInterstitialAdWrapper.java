/*
 * Owns one MoPub interstitial and sits between it and the rest of the app. Targeting keywords are
 * computed once at construction; load then applies them, lets interstitial bid helpers adjust the
 * ad, and requests it. A single listener installed on the interstitial fans each callback out to
 * two slots: the external listener set through setListener, and an internal one that load creates
 * to report clicks to every bid helper. show and destroy pass straight through to the
 * interstitial.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import adunits.AdUnitType;

import mediation.MediatedAdHelperFactory;

import bidding.BidConfigurationHelper;
import bidding.BidCoordinator;
import bidding.DefaultBidCoordinator;

public class MoPubInterstitialAdWrapper {

  private final MoPubInterstitial moPubInterstitial;
  /**
   * Set by setListener and null until then, in which case callbacks skip it.
   */
  private MoPubInterstitial.InterstitialAdListener externalBannerAdListener;
  /**
   * Null before the first load; each load replaces it with one bound to that load's helper
   * collection.
   */
  private MoPubInterstitial.InterstitialAdListener internalBannerAdListener;
  private final DefaultBidCoordinator bidCoordinator;
  private final String userTargetingKeywords;

  public MoPubInterstitialAdWrapper(Activity parentActivity, DefaultBidCoordinator bidCoordinator, String adUnitID,
                                    IUserTargetingInformation targetingInformation) {
    this.bidCoordinator = bidCoordinator;
    moPubInterstitial = new MoPubInterstitial(parentActivity, adUnitID);
    userTargetingKeywords = MoPubAdWrapper.formatKeywords(targetingInformation);

    // Registered once. Every callback goes to the external listener first, then the internal one,
    // skipping whichever is null, so both slots can change later without registering again.
    moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

      @Override
      public void onInterstitialClicked(MoPubInterstitial mopubInterstitial) {
        if (externalBannerAdListener != null) {
          externalBannerAdListener.onInterstitialClicked(mopubInterstitial);
          
        }
        if (internalBannerAdListener != null) {
          internalBannerAdListener.onInterstitialClicked(mopubInterstitial);
          
        }
      }

      @Override
      public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
        if (externalBannerAdListener != null) {
          externalBannerAdListener.onInterstitialDismissed(mopubInterstitial);
          
        }
        if (internalBannerAdListener != null) {
          internalBannerAdListener.onInterstitialDismissed(mopubInterstitial);
          
        }
      }

      @Override
      public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode moPubErrorCode) {
        if (externalBannerAdListener != null) {
          externalBannerAdListener.onInterstitialFailed(mopubInterstitial, moPubErrorCode);
          
        }
        if (internalBannerAdListener != null) {
          internalBannerAdListener.onInterstitialFailed(mopubInterstitial, moPubErrorCode);
          
        }
      }

      @Override
      public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
        if (externalBannerAdListener != null) {
          externalBannerAdListener.onInterstitialLoaded(mopubInterstitial);
          
        }
        if (internalBannerAdListener != null) {
          internalBannerAdListener.onInterstitialLoaded(mopubInterstitial);
          
        }
      }

      @Override
      public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {
        if (externalBannerAdListener != null) {
          externalBannerAdListener.onInterstitialShown(mopubInterstitial);
          
        }
        if (internalBannerAdListener != null) {
          internalBannerAdListener.onInterstitialShown(mopubInterstitial);
          
        }
      }
    });
    
  }

  public void destroy() {
    moPubInterstitial.destroy();
  }

  public String getSearchModifier() {
    // The first argument is true only when the interstitial reports a location.
    return MoPubAdWrapper.getSearchModifier(moPubInterstitial.getLocation() != null, userTargetingKeywords);
  }

  public void load() {
    // Keywords go on before the helpers run, so helpers read the targeting keywords and any
    // keywords they write are not overwritten afterwards.
    moPubInterstitial.setKeywords(userTargetingKeywords);
    BidCoordinator bidCoordinator = this.bidCoordinator;
    // A wrapper built with a null coordinator fails here with NullPointerException, after keywords
    // are set and before anything loads.
    Objects.requireNonNull(bidCoordinator);

    final Collection<BidConfigurationHelper> bidConfigurationHelpers =
        bidCoordinator.getBidConfigurationHelpers(AdUnitType.INTERSTITIAL);
    for (BidConfigurationHelper helper : bidConfigurationHelpers) {
      // Only interstitial helpers can configure the ad; other helpers in the collection are
      // skipped here but still get click notices below.
      if (helper instanceof MoPubInterstitialBidConfigurationHelper) {
        final MoPubInterstitialBidConfigurationHelper interstitialHelper = (MoPubInterstitialBidConfigurationHelper) helper;
        interstitialHelper.configureMoPubView(moPubInterstitial);
        
      }
    }

    // Only clicks are forwarded, to every helper of this load, including those skipped above; the
    // other events do nothing here.
    internalBannerAdListener = new MoPubInterstitial.InterstitialAdListener() {

      @Override
      public void onInterstitialClicked(MoPubInterstitial mopubInterstitial) {
        for (BidConfigurationHelper helper : bidConfigurationHelpers) {
          helper.handleClicked();
        }
      }

      @Override
      public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
      }

      @Override
      public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode moPubErrorCode) {
      }

      @Override
      public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
      }

      @Override
      public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {
      }
    };
    // The request is made last, after keywords, helper changes and the internal listener are in
    // place, so a click on this load's ad reaches the helpers.
    moPubInterstitial.load();
  }

  public void setListener(MoPubInterstitialAdListenerAdapter adapter) {
    // Replaces any earlier external listener.
    this.externalBannerAdListener = adapter;
  }

  public void setMediatedAdHelperFactory(MediatedAdHelperFactory factory) {
    // Adds the factory under the "ad_helper" key, replacing any earlier one, and writes the map
    // back so the entry takes effect even if the getter returns a copy.
    Map<String, Object> extras = moPubInterstitial.getLocalExtras();
    extras.put("ad_helper", factory);
    moPubInterstitial.setLocalExtras(extras);
  }

  public void show() {
    moPubInterstitial.show();
  }

   
}
