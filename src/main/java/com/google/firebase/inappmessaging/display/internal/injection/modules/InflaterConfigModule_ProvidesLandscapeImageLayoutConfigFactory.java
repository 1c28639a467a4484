/*
 * Supplies the landscape image InAppMessageLayoutConfig from InflaterConfigModule, using
 * DisplayMetrics drawn from another provider. get() fetches the metrics and passes them with the
 * module to the static method, which does the module call and the null check, so the same result
 * and the same failure apply whether the class or the static method is used.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import ni.Provider;

public final class InflaterConfigModule_ProvidesLandscapeImageLayoutConfigFactory implements Provider<InAppMessageLayoutConfig> {
  private final InflaterConfigModule module;

  /**
   * Asked for metrics each time get() runs; this class holds no metrics of its own.
   */
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public InflaterConfigModule_ProvidesLandscapeImageLayoutConfigFactory(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public InAppMessageLayoutConfig get() {
    // Builds a new request to the module on every call; any reuse of the config is up to the
    // module.
    return providesLandscapeImageLayoutConfig(module, displayMetricsProvider.get());
  }

  public static InflaterConfigModule_ProvidesLandscapeImageLayoutConfigFactory create(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    return new InflaterConfigModule_ProvidesLandscapeImageLayoutConfigFactory(
        module, displayMetricsProvider);
  }

  public static InAppMessageLayoutConfig providesLandscapeImageLayoutConfig(
      InflaterConfigModule instance, DisplayMetrics displayMetrics) {
    // A null from the module is rejected with this message rather than passed on.
    return Preconditions.checkNotNull(
        instance.providesLandscapeImageLayoutConfig(displayMetrics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
