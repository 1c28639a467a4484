/*
 * Supplies ViewModel creation extras on demand, so nothing is read until it is invoked.
 */
package zenvetec.mirror.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The producer's result is non-null, so the activity's default extras apply only when no
     * producer was given.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
