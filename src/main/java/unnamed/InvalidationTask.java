/*
 * Runnable that, while holding the database's read lock, collects the ids of tables flagged as
 * invalidated in a modification-log table and then passes that set to every registered observer.
 * run confirms that the tracker is initialized, claims the pending-refresh flag and skips work
 * while a transaction is open on the writable connection. The query runs inside its own
 * transaction when the database is configured for it. Illegal-state and SQLite errors are logged
 * rather than thrown, and observers are notified only after the lock is released.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public final class InvalidationTask implements Runnable {
    public final InvalidationTracker tracker;

    public InvalidationTask(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Reads column 0 of each flagged row as a table id, closing the cursor in finally even if
     * iteration throws. The cleanup statement runs only when at least one id was found, so a check
     * that finds nothing issues no write.
     */
    public final HashSet readInvalidatedTableIds() {
        HashSet set = new HashSet();
        Cursor cursor = tracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                set.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        if (!set.isEmpty()) {
            tracker.cleanupStatement.executeUpdateDelete();
        }
        return set;
    }

    @Override
    public final void run() {
        Lock readLock = tracker.database.readWriteLock.readLock();
        HashSet set = null;
        try {
            readLock.lock();
            if (!tracker.ensureInitialized()) {
                return;
            }
            // compareAndSet clears the flag atomically, so only one of several concurrent runs
            // proceeds for each refresh request. A flag that is already false ends the run.
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // While a transaction is open on the writable connection, the run returns without
            // reading.
            if (((SQLiteDatabase) tracker.database.openHelper.getWritableDatabase().delegate).inTransaction()) {
                return;
            }
            TrackedDatabase database = tracker.database;
            // With wrapInTransaction set, the read and the cleanup share one transaction, and
            // endTransaction in finally rolls it back if setTransactionSuccessful was not reached.
            if (database.wrapInTransaction) {
                SupportDatabase writableDatabase = database.openHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    set = readInvalidatedTableIds();
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            } else {
                set = readInvalidatedTableIds();
            }
        } catch (IllegalStateException | SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        } finally {
            // Unlocking in finally also covers the early returns above.
            readLock.unlock();
        }
        // set stays null after an early return or a logged error, so no observer is called in
        // those cases. Notification happens outside the read lock.
        if (set != null && !set.isEmpty()) {
            ObserverMap observers = tracker.observerMap;
            // The observer map's monitor is held while iterating, and every observer receives the
            // same set of ids.
            synchronized (observers) {
                Iterator iterator = tracker.observerMap.iterator();
                ObserverMapIterator entries = (ObserverMapIterator) iterator;
                while (entries.hasNext()) {
                    ((ObserverWrapper) ((Map.Entry) entries.next()).getValue()).notifyTables(set);
                }
            }
        }
    }
}
