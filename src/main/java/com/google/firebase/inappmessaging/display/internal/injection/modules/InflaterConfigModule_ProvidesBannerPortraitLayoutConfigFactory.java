/*
 * Supplies the banner portrait InAppMessageLayoutConfig by asking InflaterConfigModule to build it
 * from the current DisplayMetrics. get() pulls the metrics from the injected provider and hands
 * them, with the module, to the static method, which makes the module call and checks for null, so
 * both entry points follow the same rule.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import ni.Provider;

public final class InflaterConfigModule_ProvidesBannerPortraitLayoutConfigFactory implements Provider<InAppMessageLayoutConfig> {
  private final InflaterConfigModule module;

  /**
   * Read on every get() call, with nothing cached here, so each config is built from whatever
   * metrics that provider returns at that moment.
   */
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public InflaterConfigModule_ProvidesBannerPortraitLayoutConfigFactory(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    this.module = module;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public InAppMessageLayoutConfig get() {
    return providesBannerPortraitLayoutConfig(module, displayMetricsProvider.get());
  }

  /**
   * Static counterpart of the constructor; the module and provider are stored as passed and are
   * not used until get() runs.
   */
  public static InflaterConfigModule_ProvidesBannerPortraitLayoutConfigFactory create(
      InflaterConfigModule module, Provider<DisplayMetrics> displayMetricsProvider) {
    return new InflaterConfigModule_ProvidesBannerPortraitLayoutConfigFactory(
        module, displayMetricsProvider);
  }

  public static InAppMessageLayoutConfig providesBannerPortraitLayoutConfig(
      InflaterConfigModule instance, DisplayMetrics displayMetrics) {
    // A null from the module is rejected here with this message instead of being returned to the
    // caller.
    return Preconditions.checkNotNull(
        instance.providesBannerPortraitLayoutConfig(displayMetrics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
