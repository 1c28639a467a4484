/*
 * Fixed set of ad failure kinds; each carries the message that dispatchers pass on to show
 * listeners.
 */
package com.zenrolio.foundation.advertising.provider.content;

public enum AdError {

    INTERNAL_ERROR("Internal error"),
    INVALID_REQUEST("Invalid request"),
    NETWORK_ERROR("Network error"),
    NO_FILL("No fill"),
    DISPLAY_TIMEOUT("Display timeout"),
    OTHER("Unidentified error"),
    /**
     * AdsDispatcher stores this in place of NO_FILL when the failure arrives very soon after the
     * load request.
     */
    AD_THROTTLED("Ad throttled ");

    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
