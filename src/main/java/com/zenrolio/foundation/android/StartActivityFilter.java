package com.zenrolio.foundation.android;

import android.content.Intent;

/**
 * Allows certain intents to be started even if they have not been initiated by
 * user interaction.
 */
public interface StartActivityFilter {

    /**
     * Checks whether the specified intent should be started even if it has not
     * been initiated by user interaction.
     * @param intent the intent to check.
     * @return true if intent should be allowed.
     */
    boolean shouldAllow(Intent intent);
}
