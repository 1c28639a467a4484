/*
 * Defers building the OpenHelperImpl until first use and guards both its creation and the
 * write-ahead-logging flag with one lock, so a WAL setting made before the first open is applied
 * when the helper is built. Both close and getWritableDatabase go through openDatabase, so either
 * one creates the helper if it does not exist yet.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

// Purpose: This class lazily initializes the SQLiteOpenHelper and delegates the database helper interface to it.

public final class LazyDatabaseHelper implements OpenHelper {
   public final Context context;
   public final String name;
   public final OpenHelperCallback callback;
   /**
    * When true and name is non-null, the file is placed in the no-backup files directory. For
    * example, "app.db" becomes an absolute path under getNoBackupFilesDir().
    */
   public final boolean noBackupDir;
   public final Object lock;
   public OpenHelperImpl database;
   /**
    * Remembered WAL setting, copied onto the helper when it is created.
    */
   public boolean walEnabled;

   public LazyDatabaseHelper(Context context, String name, OpenHelperCallback callback, boolean noBackupDir) {
      this.context = context;
      this.name = name;
      this.callback = callback;
      this.noBackupDir = noBackupDir;
      this.lock = new Object();
   }

   public final OpenHelperImpl openDatabase() {
      Object lock = this.lock;
      synchronized(lock) {
         if (this.database == null) {
            DatabaseHandle[] handles = new DatabaseHandle[1];
            String path = this.name;
            if (path != null && this.noBackupDir) {
               Context appContext = this.context;
               path = new File(appContext.getNoBackupFilesDir(), this.name).getAbsolutePath();
               this.database = new OpenHelperImpl(appContext, path, handles, this.callback);
            } else {
               Context appContext = this.context;
               this.database = new OpenHelperImpl(appContext, path, handles, this.callback);
            }

            OpenHelperImpl created = this.database;
            created.setWriteAheadLoggingEnabled(this.walEnabled);
         }

         OpenHelperImpl current = this.database;
         return current;
      }
   }

   @Override
   public final void close() {
      openDatabase().close();
   }
   
   @Override
   public final DatabaseHandle getWritableDatabase() {
      return openDatabase().getWritableHandle();
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      Object lock = this.lock;
      synchronized(lock) {
         SQLiteOpenHelper helper = this.database;
         if (helper != null) {
            helper.setWriteAheadLoggingEnabled(enabled);
         }

         // The flag is stored even when no helper exists yet, so a later openDatabase applies it.
         this.walEnabled = enabled;
      }
   }
}
