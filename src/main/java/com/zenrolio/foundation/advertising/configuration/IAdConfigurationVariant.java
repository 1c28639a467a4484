/*
 * Chooses a mediator configuration for a given space and size class.
 */
package com.zenrolio.foundation.advertising.configuration;

import u3.a_2;

public interface IAdConfigurationVariant {
    AdMediatorConfiguration getAdConfiguration(a_2 space, AdSizeClass sizeClass);
}
