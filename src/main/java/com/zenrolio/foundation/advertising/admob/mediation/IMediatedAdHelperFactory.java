/*
 * Builds an IMediatedAdHelper for a given ad-unit configuration class and server parameter string.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

public interface IMediatedAdHelperFactory {
  IMediatedAdHelper create(Class<? extends AdUnitConfiguration> adType, String serverParameter);
}
