/*
 * Callback that, whatever argument it gets, saves the rating it was built with through the
 * screen's rating store and returns ef3.a. Before saving, it creates TrafficMonitorHolder.instance
 * if that is still null, so the holder exists after any call.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import unnamed.TrafficMonitorHolder;
import unnamed.b61;
import unnamed.ef3;

public final class RatingInvoker implements b61 {
    public final EmpowerRatingScreen screen;
    public final int rating;

    public RatingInvoker(EmpowerRatingScreen screen, int rating) {
        this.screen = screen;
        this.rating = rating;
    }

    @Override
    public final Object invoke(Object owner) {
        // Lazily creates the shared holder before the rating is saved.
        if (TrafficMonitorHolder.instance == null) {
            TrafficMonitorHolder holder = new TrafficMonitorHolder();
            android.os.Process.myUid();
            TrafficMonitorHolder.instance = holder;
        }
        synchronized (TrafficMonitorHolder.instance) {
        }
        // screen must be non-null, and its rating store is read at call time, not at construction.
        EmpowerRatingScreen.Companion.saveRating(this.screen.getRatingStore(), this.rating);
        return ef3.a;
    }
}
