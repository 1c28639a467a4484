/*
 * Marks an ad sequencer that a control site can act as host for.
 */
package com.zenrolio.foundation.advertising;

public interface IAdHost extends IAdSequencer {
}
