/*
 * Supplies a LayoutInflater taken from InflaterModule, with no other inputs. get() forwards to the
 * static method, which calls the module and rejects a null, so callers always receive an inflater
 * or a failure.
 */
package com.google.firebase.inappmessaging.display.internal.injection.modules;

import android.view.LayoutInflater;

import com.google.firebase.inappmessaging.display.dagger.internal.Preconditions;

import ni.Provider;

public final class InflaterModule_ProvidesInflaterserviceFactory implements Provider<LayoutInflater> {
  private final InflaterModule module;

  public InflaterModule_ProvidesInflaterserviceFactory(InflaterModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    // Each call goes back to the module; this class caches no inflater.
    return providesInflaterservice(module);
  }

  public static InflaterModule_ProvidesInflaterserviceFactory create(InflaterModule module) {
    return new InflaterModule_ProvidesInflaterserviceFactory(module);
  }

  public static LayoutInflater providesInflaterservice(InflaterModule instance) {
    // Rejects a null inflater from the module with this message.
    return Preconditions.checkNotNull(
        instance.providesInflaterservice(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
