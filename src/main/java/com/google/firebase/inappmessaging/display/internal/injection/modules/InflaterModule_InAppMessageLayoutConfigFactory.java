/*
 * Supplies an InAppMessageLayoutConfig taken from InflaterModule with no further inputs, so the
 * result depends only on that module's own state. get() forwards to the static method, which calls
 * the module and rejects a null.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import ni.Provider;

public final class InflaterModule_InAppMessageLayoutConfigFactory implements Provider<InAppMessageLayoutConfig> {
  private final InflaterModule module;

  public InflaterModule_InAppMessageLayoutConfigFactory(InflaterModule module) {
    this.module = module;
  }

  @Override
  public InAppMessageLayoutConfig get() {
    // Calls the module on every use; no config is kept by this class.
    return inAppMessageLayoutConfig(module);
  }

  public static InflaterModule_InAppMessageLayoutConfigFactory create(InflaterModule module) {
    return new InflaterModule_InAppMessageLayoutConfigFactory(module);
  }

  public static InAppMessageLayoutConfig inAppMessageLayoutConfig(InflaterModule instance) {
    // Fails with this message when the module has no config to return.
    return Preconditions.checkNotNull(
        instance.inAppMessageLayoutConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
