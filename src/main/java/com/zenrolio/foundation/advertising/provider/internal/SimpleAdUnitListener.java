/*
 * Gives every ad unit callback an empty body, so subclasses override only the events they need.
 * Because the class is abstract, it must be subclassed before an instance can be used.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

public abstract class SimpleAdUnitListener implements IAdUnitListener
{
    public void onAdClicked()
    {
    }

    public void onAdFailure(String error)
    {
    }

    public void onLeaveApplication()
    {
    }

    public void onReceivedAd()
    {
    }

    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configClass, String providerName,
            AdStatus status)
    {
    }
}
