/*
 * Hands n_2.c the initializer object that performs the in-house provider registration when its
 * initialize method runs.
 */
package com.zenrolio.foundation.advertising.inhouse;

import B2.n_2;

import C5.l_2;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

public final class InHouseProviderInitializer extends AdProviderInitializer {

  @Override
  public void configure(Context context) {
    l_2.e(context, "context");

    n_2.c(false, new InHouseProviderInitializer$configure$1());
  }
}
