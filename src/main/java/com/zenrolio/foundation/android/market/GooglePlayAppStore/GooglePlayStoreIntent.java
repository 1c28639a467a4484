/*
 * Google Play version of AppStoreIntent. Its constructors pass their arguments straight to the
 * base class. The three customize hooks are final and empty, so an intent built here gets only
 * what AppStoreIntent itself sets up.
 */
package com.zenrolio.foundation.android.market.GooglePlayAppStore;

import android.content.Context;
import android.util.Pair;

import com.zenrolio.foundation.android.market.AppStoreIntent;

import java.util.Collection;

public class GooglePlayStoreIntent extends AppStoreIntent
{
  public GooglePlayStoreIntent(Context context)
  {
    super(context);
  }

  public GooglePlayStoreIntent(Context context, String packageName, String parameterName, String parameterValue)
  {
    super(context, packageName, parameterName, parameterValue);
  }

  /**
   * Takes several parameter name/value pairs instead of the single pair above.
   */
  public GooglePlayStoreIntent(Context context, String packageName, Collection<Pair<String, String>> parameters)
  {
    super(context, packageName, parameters);
  }

  // Google Play needs none of the store specific adjustments
  @Override
  public final void customizeIntent()
  {
  }

  @Override
  public final void customizeData()
  {
  }

  @Override
  public final void customizeExtras()
  {
  }
}
