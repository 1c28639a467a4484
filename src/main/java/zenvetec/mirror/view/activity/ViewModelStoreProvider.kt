/*
 * Returns the activity's ViewModelStore, read at each invocation rather than captured at
 * construction.
 */
package zenvetec.mirror.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke() = activity.viewModelStore
}
