/*
 * Exposes a single d_2 value through getClosed.
 */
package com.zenrolio.foundation.advertising.mediation;

import H6.d_2;

public interface IClosableAdUnitEvents {
  d_2 getClosed();
}
