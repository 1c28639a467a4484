/*
 * Priority groups for promoted apps; selection keeps only apps whose priority equals the group
 * currently held in InHouseSettings.
 */
package com.zenrolio.foundation.advertising.inhouse;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum InHouseAppPriority {
    High,
    Medium,
    Low,
    Disabled;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return InHouseAppPriority.$ENTRIES;
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries((Enum[]) InHouseAppPriority.values());
    }
}
