/*
 * An IllegalStateException subclass that only passes its message to the superclass.
 */
package com.zenrolio.foundation.android.userinteraction.utils;

public final class ConfigurationMissingException extends IllegalStateException {
    public ConfigurationMissingException(final String message) {
        super(message);
    }
}
