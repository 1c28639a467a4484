/*
 * Declares the destroy, pause and resume controls shared by the ad classes.
 */
package com.zenrolio.foundation.advertising;

public interface IAdSequencer {
    void destroyAds();

    void pauseAds();

    void resumeAds();
}
