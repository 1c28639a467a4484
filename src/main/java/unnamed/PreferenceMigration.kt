/*
 * Deletes migrated keys from a shared-preferences file and commits synchronously; when no key list
 * exists, the whole file is cleared. After a successful commit, a file left empty with a known
 * context and name triggers a notifier, and the key list is emptied. A failed commit is reported
 * as an error.
 */
package unnamed

class PreferenceMigration(private val preferences: PreferenceStore) {

    suspend fun run() {
        val editor = preferences.sharedPreferences.value.edit()

        val keys = preferences.keysToMigrate
        if (keys == null) {
            editor.clear()
        } else {
            for (key in keys) {
                editor.remove(key)
            }
        }

        if (editor.commit()) {
            if (preferences.sharedPreferences.value.all.isEmpty()) {
                val context = preferences.context
                if (context != null) {
                    val name = preferences.name
                    if (name != null) {
                        MigrationNotifier.notify(context, name)
                    }
                }
            }

            keys?.clear()
        } else {
            Errors.report("Unable to delete migrated keys from SharedPreferences.")
        }
    }
}
