package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnit;

/**
 * Shows or hides an ad unit.
 */
public interface IAdUnitDisplay
{
    /**
     * SimpleAdUnitDisplay passes immediate straight to IAdUnit.hideAd.
     */
    void hide(IAdUnit adUnit, boolean immediate);

    void show(IAdUnit adUnit);
}
