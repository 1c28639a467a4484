package com.google.android.play.core.splitcompat;

import android.content.Context;

/**
 * Stand-in for Play Core's SplitCompat (com.google.android.play:feature-delivery), which no
 * registry here serves. No split APKs are ever installed here, so there is nothing to add to the
 * context: install only reports that there was nothing to do.
 */
public final class SplitCompat {
    private SplitCompat() {
    }

    public static boolean install(Context context) {
        return true;
    }
}
