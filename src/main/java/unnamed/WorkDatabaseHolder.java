/*
 * Keeps one WorkDatabase, given at construction, in a final field.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkDatabaseHolder {

    public final WorkDatabase database;

    public WorkDatabaseHolder(WorkDatabase database) {
        this.database = database;
    }
}
