/*
 * Single-method callback that receives an AdStatus each time a provider's status is reported.
 */
package com.zenrolio.foundation.advertising.mediation;

public interface IAdProviderStatusListener
{
    void onStatusUpdate(AdStatus status);
}
