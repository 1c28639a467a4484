package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for the Google data transport upload scheduler
 * (com.google.android.datatransport:transport-runtime), which no registry here serves. No events
 * are stored for upload here, so there is no upload work to schedule.
 */
public final class WorkInitializer {
    private WorkInitializer() {
    }

    // Schedules the pending uploads; there are none.
    public static void b(WorkInitializer initializer) {
    }
}
