/*
 * Supplies the card landscape InAppMessageLayoutConfig from InflaterConfigModule, feeding it
 * DisplayMetrics taken from another provider. get() resolves the metrics first and then delegates
 * to the static method, which performs the module call and the null check, so code that already
 * holds a module and metrics can skip the provider.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import ni.Provider;

public final class InflaterConfigModule_ProvidesCardLandscapeConfigFactory implements Provider<InAppMessageLayoutConfig> {
  private final InflaterConfigModule module;

  /**
   * Not resolved in the constructor; get() asks it for metrics on every call.
   */
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public InflaterConfigModule_ProvidesCardLandscapeConfigFactory(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public InAppMessageLayoutConfig get() {
    // Each call asks the module again, so this class keeps no config of its own between calls.
    return providesCardLandscapeConfig(module, displayMetricsProvider.get());
  }

  public static InflaterConfigModule_ProvidesCardLandscapeConfigFactory create(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    return new InflaterConfigModule_ProvidesCardLandscapeConfigFactory(
        module, displayMetricsProvider);
  }

  public static InAppMessageLayoutConfig providesCardLandscapeConfig(
      InflaterConfigModule instance, DisplayMetrics displayMetrics) {
    // Fails with this message when the module returns null, so callers never receive a null
    // config.
    return Preconditions.checkNotNull(
        instance.providesCardLandscapeConfig(displayMetrics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
