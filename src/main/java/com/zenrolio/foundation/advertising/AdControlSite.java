/*
 * Passes pause, resume and destroy on to a replaceable ad host and remembers the requested running
 * state, so that a newly attached host is at once paused or resumed to match. Until resumeAds is
 * called, isRunning is false, so an attached host is paused.
 */
package com.zenrolio.foundation.advertising;

public class AdControlSite implements IAdControlSite, IAdHost {
    private IAdHost adHost;
    private boolean isRunning;

    private void synchronizeAdHost() {
        IAdHost iAdHost = this.adHost;
        if (iAdHost != null) {
            if (this.isRunning) {
                iAdHost.resumeAds();
            } else {
                iAdHost.pauseAds();
            }
        }
    }

    /**
     * Compares by reference, not by equals.
     */
    public boolean containsSameAdHost(IAdHost iAdHost) {
        return iAdHost == this.adHost;
    }

    @Override
    public void destroyAds() {
        IAdHost iAdHost = this.adHost;
        if (iAdHost != null) {
            iAdHost.destroyAds();
        }
    }

    @Override
    public void pauseAds() {
        this.isRunning = false;
        synchronizeAdHost();
    }

    @Override
    public void resumeAds() {
        this.isRunning = true;
        synchronizeAdHost();
    }

    @Override
    public void setAdHost(IAdHost iAdHost) {
        IAdHost iAdHost2 = this.adHost;
        if (iAdHost2 != null) {
            iAdHost2.pauseAds();
        }
        this.adHost = iAdHost;
        synchronizeAdHost();
    }
}
