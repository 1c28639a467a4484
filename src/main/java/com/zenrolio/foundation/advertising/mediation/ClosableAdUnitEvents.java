/*
 * Creates one d_2 at construction and returns that same instance from every getClosed call.
 */
package com.zenrolio.foundation.advertising.mediation;

import H6.d_2;

public class ClosableAdUnitEvents implements IClosableAdUnitEvents {

  private final d_2 closedEvent;

  public ClosableAdUnitEvents() {
    closedEvent = new d_2();
  }

  @Override
  public d_2 getClosed() {
    return closedEvent;
  }
}
