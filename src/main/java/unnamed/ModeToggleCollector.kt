/*
 * Reacts to each collected flow value by an action picked with a fixed case number, and ignores
 * the value itself. Case 0 refreshes the torch-support value on the IO dispatcher. Case 1 switches
 * between the two view modes, case 2 triggers a delayed charge event, and any other case emits
 * into a view model state flow.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.ApplicationBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zenvetec.mirror.view.activity.MirrorSettingsViewModel

class ModeToggleCollector(
    private val viewModel: MirrorSettingsViewModel,
    private val switchCase: Int,
) : suspend (Any?) -> Unit {

    /**
     * A null value is replaced by Unit so that the non-null collect signature accepts it.
     */
    override suspend fun invoke(values: Any?) = collect(values ?: Unit)

    suspend fun collect(values: Any) {
        when (switchCase) {
            0 -> {
                val isSupported = viewModel.torchSupported.value
                withContext(Dispatchers.IO) {
                    isSupported.refresh()
                }
                return
            }
            1 -> {
                val flashModeFlow = viewModel.flashModeFlow

                val app = ApplicationBase.getInstance()
                // Without camera permission the mode is left unchanged and a permission request is
                // emitted instead; the tap is logged in both cases.
                if (ContextCompat.checkSelfPermission(app, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    val newMode = when (flashModeFlow.value) {
                        ViewMode.NICE_FLASH -> ViewMode.OPTIC_VIEW
                        ViewMode.OPTIC_VIEW -> ViewMode.NICE_FLASH
                    }
                    // The flag is stored as true only when the new mode is OPTIC_VIEW, so
                    // switching from NICE_FLASH saves true.
                    viewModel.preferences.settings.putBoolean(
                        "opticViewOn",
                        (newMode == ViewMode.OPTIC_VIEW)
                    )
                    flashModeFlow.emit(newMode)
                } else {
                    viewModel.cameraPermissionRequests.emit(Unit)
                }
                AnalyticsEventLogger.logEvent("ModeToggleTap")
                return
            }
            2 -> {
                viewModel.sendDelayedChargeEvent()
                return
            }
            else -> {
                viewModel.quinaryState.emit(Unit)
                return
            }
        }
    }
}
