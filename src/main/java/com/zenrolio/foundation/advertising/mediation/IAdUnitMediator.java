/*
 * Contract of the banner mediator: register units, search for and show a prepared ad, pause,
 * resume, hide or destroy units, and expose two d_2 values.
 */
package com.zenrolio.foundation.advertising.mediation;

import H6.d_2;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

public interface IAdUnitMediator {
  void add(IAdUnitLogic unit);

  void destroyAds();

  d_2 getAdDisplayed();

  d_2 getAdReady();

  void hideAds(boolean hideImmediately);

  void pauseAds();

  void prepareNextAd();

  void resumeAds();

  void showPreparedAd();
}
