/*
 * Value that pairs an ad lifecycle state with optional detail text. Because both constructors are
 * private, instances come only from the static factory methods. toString renders the state with
 * its detail for display, for example "Failed (timeout)".
 */
package com.zenrolio.foundation.advertising.mediation;

import java.util.Locale;

public class AdStatus {
    private Type type;
    private String message;

    /**
     * The message stays null in this form: getMessage returns null, while getFormattedMessage
     * returns an empty string.
     */
    private AdStatus(Type type) {
        this.type = type;
    }

    private AdStatus(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    public static AdStatus dismissing() {
        return new AdStatus(Type.DISMISSING);
    }

    public static AdStatus failed() {
        return new AdStatus(Type.FAILED);
    }

    public static AdStatus failed(String message) {
        return new AdStatus(Type.FAILED, message);
    }

    public static AdStatus received() {
        return new AdStatus(Type.RECEIVED);
    }

    public static AdStatus received(String message) {
        return new AdStatus(Type.RECEIVED, message);
    }

    public static AdStatus requesting() {
        return new AdStatus(Type.REQUESTING);
    }

    public static AdStatus requesting(String message) {
        return new AdStatus(Type.REQUESTING, message);
    }

    public static AdStatus showing() {
        return new AdStatus(Type.SHOWING);
    }

    /**
     * A null or empty message yields "", so toString never shows empty parentheses; the message
     * "no fill" yields " (no fill)".
     */
    public String getFormattedMessage() {
        String result;
        if (message == null || message.isEmpty()) {
            result = "";
        }
        else {
            result = " (" + message + ")";
        }

        return result;
    }

    public String getMessage() {
        return message;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        // failed("timeout") prints "Failed (timeout)", and showing() prints "Showing".
        return type + getFormattedMessage();
    }

    public enum Type {
        SHOWING,
        DISMISSING,
        RECEIVED,
        REQUESTING,
        FAILED;

        @Override
        public String toString() {
            String typeName = name();
            // Only the first letter keeps its case, so REQUESTING becomes "Requesting"; Locale.US
            // keeps the lowercasing independent of the device locale.
            return typeName.substring(0, 1) + typeName.substring(1).toLowerCase(Locale.US);
        }
    }
}
