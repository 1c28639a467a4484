/*
 * Lets callers attach the ad host that a control site drives.
 */
package com.zenrolio.foundation.advertising;

public interface IAdControlSite {
    void setAdHost(IAdHost iAdHost);
}
