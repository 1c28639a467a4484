/*
 * Emits a stored boolean into a settings view model's state flows, or hands it to an initializer
 * registry. The target is chosen by a case number fixed at construction.
 */
package unnamed

import zenvetec.mirror.view.activity.MirrorSettingsViewModel

class FlashlightEmitter(
    private val switchCase: Int,
    private val self: Any,
    private val toggleCaught: Boolean,
) {
    suspend fun emit() {
        // Cases 0 to 2 require self to be the view model, and any other case requires an
        // InitializationTask.
        when (switchCase) {
            0 -> {
                this.self as MirrorSettingsViewModel
                this.self.tertiaryState.emit(this.toggleCaught)
            }
            1 -> {
                this.self as MirrorSettingsViewModel
                this.self.secondaryState.emit(this.toggleCaught)
            }
            2 -> {
                this.self as MirrorSettingsViewModel
                this.self.primaryState.emit(this.toggleCaught)
            }
            else -> AdSdkRegistry.registerInitializer(this.toggleCaught, this.self as InitializationTask)
        }
    }

}
