package zenvetec.mirror.view.activity

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import zenvetec.mirror.MirrorBaseApplication
import unnamed.Analytics2
import unnamed.BaseViewModel
import unnamed.CameraPreviewHolder
import unnamed.ChargeInstagramEvent
import unnamed.ChargingViewModel
import unnamed.FlashlightEmitter
import unnamed.FlashlightRoute
import unnamed.OpticViewRoute
import unnamed.PurchaseListener
import unnamed.ResettingLandingViewModel
import unnamed.TorchModeEvent
import unnamed.TorchViewModel
import unnamed.ViewMode

class MirrorSettingsViewModel : BaseViewModel() {

    private val preferencesRepository = MirrorBaseApplication.Companion.getComponent()

    @JvmField
    val preferences = Analytics2(preferencesRepository.preferences)

    @JvmField
    val notificationSettings = preferencesRepository

    /**
     * Read once at construction. When "opticViewOn" is absent, the mode is NICE_FLASH.
     */
    private val _flashModeState = MutableStateFlow(
            if (preferencesRepository.preferences.getBoolean("opticViewOn", false)) ViewMode.OPTIC_VIEW else ViewMode.NICE_FLASH
    )
    val flashModeState: StateFlow<ViewMode> = _flashModeState

    @JvmField
    val flashModeFlow = _flashModeState

    private val _lightState = MutableStateFlow(preferencesRepository.lightOn)
    val lightState: StateFlow<Boolean> = _lightState

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and values emitted
     * while nothing collects are lost.
     */
    val primaryState = MutableSharedFlow<Boolean>()
    val primaryStateFlow: SharedFlow<Boolean> = primaryState

    val secondaryState = MutableSharedFlow<Boolean>()
    val secondaryStateFlow: SharedFlow<Boolean> = secondaryState

    val tertiaryState = MutableSharedFlow<Boolean>()
    val tertiaryStateFlow: SharedFlow<Boolean> = tertiaryState

    val cameraPermissionRequests = MutableSharedFlow<Unit>()
    val quaternaryStateFlow: SharedFlow<Unit> = cameraPermissionRequests

    // Replays the last optic view state to a fragment that starts collecting after it was sent.
    val quinaryState = MutableSharedFlow<Any>(replay = 1)
    val quinaryStateFlow: SharedFlow<Any> = quinaryState

    private val torchViewModel by lazy { TorchViewModel() }
    private val charging by lazy { ChargingViewModel() }
    val torchSupported by lazy { MutableStateFlow(torchViewModel) }

    val navigator = PurchaseListener(this)

    init {
        // The screen shows the fragment of the current mode: the light button in NICE_FLASH.
        viewModelScope.launch {
            flashModeState.collect {
                if (it == ViewMode.NICE_FLASH) {
                    routeChannel.send(FlashlightRoute)
                } else {
                    routeChannel.send(OpticViewRoute)
                }
            }
        }
    }

    @JvmField var scope: CameraPreviewHolder? = null

    // Waits briefly, then reports the charge state if it applies.
    suspend fun sendDelayedChargeEvent() {
        delay(400)
        if (charging.isCharging()) {
            // trySend does not suspend. If the channel cannot accept the event, it is dropped.
            eventChannel.trySend(ChargeInstagramEvent)
        }
    }

    suspend fun sendTorchCheckEvent() {
        if (torchViewModel.isAvailable()) {
            eventChannel.trySend(TorchModeEvent)
        }
    }

    // Switches the light on or off and stores the choice under "lightOn".
    fun setLight(isChecked: Boolean, landingAvailable: Boolean) {
        if (isChecked) {
            ResettingLandingViewModel.landing.startLanding()
            // Written through ResettingLandingViewModel's repository, while _lightState starts
            // from this class's preferencesRepository.lightOn.
            ResettingLandingViewModel.preferencesRepository.preferences.putBoolean("lightOn", true)
        } else {
            ResettingLandingViewModel.landing.finishLanding()
            ResettingLandingViewModel.preferencesRepository.preferences.putBoolean("lightOn", false)
        }
        viewModelScope.launch {
            // Without landing, the preference still changes but lightState keeps its old value.
            // Emitting an equal value does not notify StateFlow collectors.
            if (landingAvailable) {
                _lightState.emit(isChecked)
            }
        }
    }

    fun loadSettingConfig(): SettingConfig {
        return SettingConfig(
            vibrationEnabled = preferencesRepository.preferences.getBoolean("vibrationOn", false),
            soundEnabled = preferencesRepository.preferences.getBoolean("soundOn", false),
            quickLaunchEnabled = preferencesRepository.quickLaunchOn,
            chargeMeterEnabled = preferencesRepository.preferences.getBoolean("chargeRate", false)
        )
    }

    /**
     * A drawer switch the user flipped: the setting is stored under its key and sent to the
     * screen's item (switchCase 0 charge meter, 1 vibration, 2 sound).
     */
    fun saveSwitch(switchCase: Int, key: String, isOn: Boolean) {
        preferencesRepository.preferences.putBoolean(key, isOn)
        viewModelScope.launch { FlashlightEmitter(switchCase, this@MirrorSettingsViewModel, isOn).emit() }
    }

    fun refreshCamera() {
        // Copied to a local because scope is a var and could change after the null check.
        val holder = scope
        if (holder != null) {
            // Runs in the owner's lifecycleScope, so it is cancelled with the owner, not with this
            // view model.
            holder.lifecycleOwner.lifecycleScope.launch {
                // Bound: the optic view goes full screen and takes the saved zoom; failed: it
                // leaves full screen.
                holder.refresh({ onCameraBound() }, { viewModelScope.launch { quinaryState.emit(Unit) } })
            }
        }
    }

    private fun onCameraBound() {
        scope?.cameraControl?.setZoomRatio(preferences.settings.getInt(200, "zoom") / 100f)
        viewModelScope.launch { quinaryState.emit(ViewMode.OpticMode.Fullscreen.INSTANCE) }
    }

    // The light in the camera preview: CameraX owns the camera there, so its torch is used.
    fun updateLightState(isOn: Boolean) {
        _lightState.value = isOn
        preferences.storage.putBoolean("lightOn", isOn)
        scope?.cameraControl?.enableTorch(isOn)
    }

    // Zoom in percent (100..400) becomes the camera's zoom ratio, and is saved under "zoom".
    fun updateZoom(zoom: Int) {
        preferences.settings.putInt(zoom, "zoom")
        scope?.cameraControl?.setZoomRatio(zoom / 100f)
    }

    data class SettingConfig(
            val vibrationEnabled: Boolean = false,
            val soundEnabled: Boolean = false,
            val quickLaunchEnabled: Boolean = false,
            val chargeMeterEnabled: Boolean = false
    )
}
