package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Crashlytics' worker executors (com.google.firebase:firebase-crashlytics),
 * which no registry here serves. Each worker runs its tasks in order on its own thread.
 */
public final class CrashlyticsWorkers {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final Executor common = Executors.newSingleThreadExecutor();
        private final Executor disk = Executors.newSingleThreadExecutor();
        private final Executor network = Executors.newSingleThreadExecutor();

        public final Executor a() {
            return common;
        }

        public final Executor b() {
            return disk;
        }

        public final Executor c() {
            return network;
        }
    }
}
