/*
 * Callback that is handed a DataStore CorruptionException and returns an object in response.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(final CorruptionException p0);
}
