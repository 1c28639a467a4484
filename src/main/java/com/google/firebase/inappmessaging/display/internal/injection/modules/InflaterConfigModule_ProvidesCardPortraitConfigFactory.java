/*
 * Supplies the card portrait InAppMessageLayoutConfig by passing DisplayMetrics from a provider to
 * InflaterConfigModule. The sequence is get(), which fetches the metrics, then the static method,
 * which calls the module and refuses a null result, and the static method can also be called on
 * its own with explicit arguments.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import ni.Provider;

public final class InflaterConfigModule_ProvidesCardPortraitConfigFactory implements Provider<InAppMessageLayoutConfig> {
  private final InflaterConfigModule module;

  /**
   * Only queried inside get(), so building this object does not yet produce metrics.
   */
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public InflaterConfigModule_ProvidesCardPortraitConfigFactory(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public InAppMessageLayoutConfig get() {
    // No caching here: the metrics and the config are both obtained again on every call.
    return providesCardPortraitConfig(module, displayMetricsProvider.get());
  }

  public static InflaterConfigModule_ProvidesCardPortraitConfigFactory create(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    return new InflaterConfigModule_ProvidesCardPortraitConfigFactory(
        module, displayMetricsProvider);
  }

  public static InAppMessageLayoutConfig providesCardPortraitConfig(
      InflaterConfigModule instance, DisplayMetrics displayMetrics) {
    // Rejects a null config with this message instead of returning it.
    return Preconditions.checkNotNull(
        instance.providesCardPortraitConfig(displayMetrics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
