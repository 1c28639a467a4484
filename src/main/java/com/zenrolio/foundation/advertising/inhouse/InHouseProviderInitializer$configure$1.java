/*
 * Registers InHouseAdUnitFactory as the factory for InHouseAdUnitConfiguration. Constructing an
 * in-house configuration throws until this registration has run.
 */
package com.zenrolio.foundation.advertising.inhouse;

import B2.e_2;
import B2.n_2;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;

public final class InHouseProviderInitializer$configure$1 implements e_2 {
  @Override
  public Object initialize(Activity activity, s5.e_2 continuation) {
    n_2 unit = n_2.a;
    AdUnitConfiguration.registerProvider(InHouseAdUnitConfiguration.class, InHouseAdUnitFactory.class);
    return p5.n_2.a;
  }
}
