/*
 * Turns an Application into DisplayMetrics by delegating to InflaterConfigModule. An instance fits
 * the Provider<DisplayMetrics> parameter that each layout-config class in this package takes, so
 * it can sit upstream of all of them, with each of their get() calls reaching this get() in turn.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import android.app.Application;
import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;

import ni.Provider;

public final class InflaterConfigModule_ProvidesDisplayMetricsFactory implements Provider<DisplayMetrics> {
  private final InflaterConfigModule module;

  /**
   * Resolved on every get(), and the Application it returns is the only input the module receives.
   */
  private final Provider<Application> applicationProvider;

  public InflaterConfigModule_ProvidesDisplayMetricsFactory(
      InflaterConfigModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisplayMetrics get() {
    return providesDisplayMetrics(module, applicationProvider.get());
  }

  public static InflaterConfigModule_ProvidesDisplayMetricsFactory create(
      InflaterConfigModule module, Provider<Application> applicationProvider) {
    return new InflaterConfigModule_ProvidesDisplayMetricsFactory(module, applicationProvider);
  }

  public static DisplayMetrics providesDisplayMetrics(
      InflaterConfigModule instance, Application application) {
    // Stops a null metrics object here, so the layout-config classes that consume this provider
    // never receive one.
    return Preconditions.checkNotNull(
        instance.providesDisplayMetrics(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
