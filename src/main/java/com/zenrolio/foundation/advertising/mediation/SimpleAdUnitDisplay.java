/*
 * Implements IAdUnitDisplay by delegating straight to the ad unit's own showAd and hideAd, passing
 * the immediate flag through unchanged.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnit;

public class SimpleAdUnitDisplay implements IAdUnitDisplay
{
    @Override
    public void hide(IAdUnit adUnit, boolean immediate)
    {
        adUnit.hideAd(immediate);
    }

    @Override
    public void show(IAdUnit adUnit)
    {
        adUnit.showAd();
    }
}
