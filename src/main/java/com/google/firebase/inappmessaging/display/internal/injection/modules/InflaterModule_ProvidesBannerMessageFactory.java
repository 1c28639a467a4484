/*
 * Supplies an InAppMessage by asking InflaterModule for it, with no other inputs. get() delegates
 * to the static method, which calls the module and rejects a null, so whatever message the module
 * holds is what callers receive.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.model.InAppMessage;

import ni.Provider;

public final class InflaterModule_ProvidesBannerMessageFactory implements Provider<InAppMessage> {
  private final InflaterModule module;

  public InflaterModule_ProvidesBannerMessageFactory(InflaterModule module) {
    this.module = module;
  }

  @Override
  public InAppMessage get() {
    // Nothing is stored here, so each call reads the module again.
    return providesBannerMessage(module);
  }

  public static InflaterModule_ProvidesBannerMessageFactory create(InflaterModule module) {
    return new InflaterModule_ProvidesBannerMessageFactory(module);
  }

  public static InAppMessage providesBannerMessage(InflaterModule instance) {
    // A null message from the module ends in a failure with this text instead of being returned.
    return Preconditions.checkNotNull(
        instance.providesBannerMessage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
