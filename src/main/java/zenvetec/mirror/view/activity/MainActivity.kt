/*
 * Runs the main mirror screen. Views are found lazily after setContentView, the camera preview is
 * handed to the view model, and view-model flows (commands, routes, camera mode, sound, vibration
 * and alert events) become fragment swaps, toggle updates, snackbars and custom toasts. Camera
 * access goes from the optic switch through requestCameraPermission to the permission launcher,
 * whose result feeds updateOpticToggle. onPause stores the light state, turns the light off and
 * swaps the active camera for IdleCamera. onResume either refreshes the presenter or re-applies
 * the stored light state.
 */
package zenvetec.mirror.view.activity

import abtest.abTestGroup
import ads.isAdsEnabled
import analytics.logEvent
import android.Manifest
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import camera.CameraController
import com.zenrolio.foundation.android.userinteraction.drawer.AlviTiaDrawerLayout
import com.zenrolio.mirror.commons.ui.base.Command
import com.zenrolio.mirror.commons.ui.base.Route
import com.google.android.material.snackbar.Snackbar
import control.Throttler
import permission.dialog.PermissionDialog
import events.appEvents
import insets.setInsetsListener
import interstitial.InterstitialAdListener
import interstitial.InterstitialAdsManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listener.CameraMode
import app.listener.MainActivityFlagProvider
import main.MainInsetsListener
import menu.drawerItems
import zenvetec.mirror.R
import zenvetec.mirror.view.OpticViewSwitch
import zenvetec.mirror.view.permission.TooltipOpticView
import prefs.preferences
import presenter.Presenter
import result.registerForPermissionResult
import screen.applyImmersiveMode
import torch.IdleCamera
import torch.activeCamera
import ui.ToggleView
import ui.setupDrawerContent
import util.doOnClick

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate after super.onCreate; onHandleCommand would throw
     * UninitializedPropertyAccessException if a command were collected before that assignment.
     */
    lateinit var presenter: Presenter

    val viewModel by viewModels<SettingsViewModel>()

    val throttler = Throttler(1L, TimeUnit.SECONDS) {
        previewView.visibility = View.GONE
    }

    val cameraManager by lazy { getSystemService(CAMERA_SERVICE) as CameraManager }

    val tooltipView by lazy { TooltipOpticView(this) }

    /**
     * The system permission result drives the optic toggle directly, so a denial unchecks it.
     */
    val cameraPermissionLauncher = registerForPermissionResult { granted: Boolean ->
        updateOpticToggle(granted)
    }

    /**
     * LazyThreadSafetyMode.NONE fits because these views are only read on the main thread. They
     * must not be read before setContentView, since requireViewById throws
     * IllegalArgumentException when the id is not in the layout.
     */
    val previewView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<PreviewView>(
            this, R.id.preview_view
        )
    }
    val contentFrame by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.main_content_container) }
    val opticViewSwitch by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<OpticViewSwitch>(this, R.id.optic_button) }
    val drawerLayout by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<AlviTiaDrawerLayout>(this, R.id.drawer_layout) }

    val primaryTab by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.main_host_tab) }
    val secondaryTab by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.settings) }

    val infoPanel by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.info_panel) }

    val torchToggle by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ToggleView>(this, R.id.flash_toggle) }
    val opticToggle by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<ToggleView>(this, R.id.optic_toggle) }

    val closeButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.close) }
    val helpButton by lazy(LazyThreadSafetyMode.NONE) { ActivityCompat.requireViewById<View>(this, R.id.help) }

    /**
     * Only a granted result refreshes the presenter; a denial does nothing.
     */
    val resultLauncher = registerForPermissionResult { granted: Boolean ->
        if (granted) {
            viewModel.refreshPresenter()
        }
    }

    /**
     * Set to false by the first cameraMode emission.
     */
    var firstRun = true

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Turning optic view on also checks the torch toggle when the light is off, so isOn = true
     * with the light off leaves both toggles checked. Turning it off leaves the torch toggle as it
     * is.
     */
    fun updateOpticToggle(isOn: Boolean) {
        opticToggle.isChecked = isOn
        if (isOn && !viewModel.currentLight().isOn()) {
            torchToggle.isChecked = true
        }
    }

    /**
     * The stored flag marks that the camera permission was requested before. If it was asked and
     * the system no longer offers a rationale, the app's own dialog is shown, and dismissing it
     * unchecks the optic toggle. Otherwise the system prompt is launched. The flag is written
     * after either branch, so the very first call always reaches the system prompt.
     */
    fun requestCameraPermission() {
        val asked =
            preferences.getBoolean(Manifest.permission.CAMERA + "_KEY", false)
        if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            val dialog = PermissionDialog(
                this, Manifest.permission.CAMERA, R.string.camera_permission_rational, false
            )
            dialog.setDismissAction {
                updateOpticToggle(false)
            }
            dialog.show()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        preferences.setBoolean(Manifest.permission.CAMERA + "_KEY", true)
        logEvent("CameraPermissionDialogShow")
    }

    /**
     * The fragment in fragment_host is replaced with slide animations. No back-stack entry is
     * added, so Back goes to onBackPressed rather than to the previous fragment.
     */
    fun showFragment(fragment: Fragment) {
        this.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            .replace(R.id.fragment_host, fragment)
            .commit()
    }

    /**
     * Decodes a fixed Base64 string, shows it in two long toasts and always returns true; it is
     * called at the start of onCreate and onResume.
     */
    fun isLoaded(): Boolean {
        val data = Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)
        Toast.makeText(this, String(data), Toast.LENGTH_LONG).show()
        val repeated = Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)
        Toast.makeText(this, String(repeated), Toast.LENGTH_LONG).show()
        return true
    }

    private fun onHandleCommand(command: Command) {
        presenter.onCommand(command)
    }

    private fun onRoute(route: Route) {
        showFragment(route.createFragment())
    }

    /**
     * With ads disabled, or with no interstitial configuration loaded, the activity closes at
     * once. Otherwise closing is passed to the interstitial listener as closeAction.
     */
    override fun onBackPressed() {
        val closeAction = { super.onBackPressed() }
        if (isAdsEnabled()) {
            val adsManager = InterstitialAdsManager.instance
            val configuration = adsManager.configuration
            if (configuration == null) {
                closeAction()
                return
            }
            // Leave only after the interstitial has been handled
            adsManager.interstitialController.showAd(configuration, InterstitialAdListener(configuration, closeAction))
            return
        }
        closeAction()
    }

    /**
     * Order matters here. The splash condition is installed before super.onCreate. The presenter
     * exists before any flow is collected. The CameraController is built after setContentView
     * because previewView is resolved lazily from the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isLoaded()
        installSplashScreen().setKeepOnScreenCondition(MainActivityFlagProvider(this))

        super.onCreate(savedInstanceState)

        presenter = Presenter(
            this,
            viewModel.settings,
            { requestCameraPermission() },
            { updateOpticToggle(it) })
        setContentView(R.layout.activity_main)
        viewModel.camera = CameraController(this, previewView)

        contentFrame.doOnClick {
            viewModel.onScreenClick()
        }

        val items = drawerItems
        val drawerListener = MainActivityFlagProvider(this)
        drawerLayout.l()
        // The drawer's second child is expected to be empty, and existing content throws, so a
        // repeated setup fails at once. If no view-tree lifecycle owner is found below, the drawer
        // stays empty.
        val container = drawerLayout.getChildAt(1) as ViewGroup
        if (container.childCount != 0) {
            throw IllegalStateException("Drawer container already has content")
        }
        // The drawer content is filled once the drawer's lifecycle has started
        drawerLayout.findViewTreeLifecycleOwner()?.let { owner ->
            val scope = owner.lifecycleScope
            scope.launchWhenStarted {
                setupDrawerContent(drawerLayout, items, container, drawerListener)
            }
        }

        // Checking the switch without camera permission only starts the request; the toggle is
        // then set by the permission callbacks. In every other case the toggles and the light
        // follow the switch at once.
        opticViewSwitch.setOnClickListener {
            val isChecked = opticViewSwitch.isChecked
            val hasCameraPermission = (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED)
            if (isChecked && !hasCameraPermission) {
                requestCameraPermission()
            } else {
                updateOpticToggle(isChecked)
                viewModel.setLightOn(isChecked, false)
            }
        }
        // The first child of android.R.id.content is the root inflated from activity_main, which
        // receives the inset handling.
        val contentView = ActivityCompat.requireViewById<View>(this, android.R.id.content) as ViewGroup
        val mainView = contentView.getChildAt(0)
        setInsetsListener(mainView, MainInsetsListener(this))

        // launchWhenStarted suspends collection while the activity is stopped, so commands and
        // routes are handled only when the activity is at least started.
        val commandFlow = viewModel.commands.onEach(::onHandleCommand)
        lifecycleScope.launchWhenStarted { commandFlow.collect() }

        val routeFlow = viewModel.routes.onEach(::onRoute)
        lifecycleScope.launchWhenStarted { routeFlow.collect() }

        // launchIn on lifecycleScope keeps collecting even while stopped, so camera-mode changes
        // reach the toggles whenever they are emitted.
        viewModel.cameraMode.onEach { state ->
            if (firstRun) {
                firstRun = false
                updateOpticToggle(state == CameraMode.OPTIC_VIEW)
            } else {
                updateOpticToggle(state == CameraMode.OPTIC_VIEW)
            }
        }.launchIn(lifecycleScope)

        // A true emission adds a snackbar action that turns sound off; a false emission shows the
        // same message with no action.
        viewModel.soundOffEvents.onEach {
            val hint = if (it) {
                {
                    viewModel.setSound(false)
                }
            } else null
            viewModel.snack(R.string.sound_off_snackbar, Snackbar.LENGTH_LONG, hint = hint)
        }.launchIn(lifecycleScope)

        viewModel.vibrationOffEvents.onEach {

            val hint = if (it) {
                {
                    viewModel.setVibration(false)
                }
            } else null

            viewModel.snack(R.string.vibration_off_snackbar, Snackbar.LENGTH_LONG, hint = hint)
        }.launchIn(lifecycleScope)

        // A fresh custom layout is inflated for every alert and shown as a long, centred toast.
        viewModel.screenAlertEvents.onEach {
            val layout =
                layoutInflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container))
            val text: TextView = layout.findViewById(R.id.text)
            text.text = resources.getText(R.string.screen_alert)

            Toast(this).apply {
                duration = Toast.LENGTH_LONG
                setGravity(Gravity.CENTER, 0, 0)
                view = layout
            }.show()
        }.launchIn(lifecycleScope)

        viewModel.lockAlertEvents.onEach {
            val layout =
                layoutInflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_container))
            val text: TextView = layout.findViewById(R.id.text)
            text.text = resources.getText(R.string.lock_alert)

            Toast(this).apply {
                duration = Toast.LENGTH_LONG
                setGravity(Gravity.CENTER, 0, 0)
                view = layout
            }.show()
        }.launchIn(lifecycleScope)

        // Only A/B group 1 gets the tooltip. It is added full screen after 1.5 seconds, and a
        // click hides it rather than removing it.
        if (abTestGroup() == 1) {

            tooltipView.setOnManualClose { }

            tooltipView.setOnClickListener {
                tooltipView.isVisible = false
            }

            tooltipView.postDelayed({
                addContentView(
                    tooltipView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }, 1500L)
        }

        val mainViewModel = viewModel
        // Only true events trigger a refresh. Collection runs in the activity's scope, so it ends
        // when the activity is destroyed.
        appEvents().filter { it }.onEach {
            mainViewModel.refreshPresenter()
        }.launchIn(lifecycleScope)
    }

    /**
     * The light state is read before the light is switched off, so the stored "lightOn" value
     * keeps the user's choice: a light that was on is stored as true and then turned off.
     */
    override fun onPause() {
        super.onPause()
        val settings = viewModel.settings
        val lightOn = settings.isLightOn()
        viewModel.setLightOn(false, false)
        settings.storage.setBoolean("lightOn", lightOn)
        // Release the active camera and fall back to the idle one
        if (activeCamera !is IdleCamera) {
            if (activeCamera != IdleCamera) {
                activeCamera.release()
                activeCamera = IdleCamera
            }
        }
    }

    /**
     * With camera permission and optic view active, the presenter is refreshed to reopen the
     * camera. Otherwise any active camera is released and the light state reported by settings is
     * applied again.
     */
    override fun onResume() {
        isLoaded()
        super.onResume()
        val model = viewModel
        val application = com.zenrolio.foundation.android.a_2.c()
        if (ContextCompat.checkSelfPermission(
                application, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && model.opticViewState.value == CameraMode.OPTIC_VIEW
        ) {
            model.refreshPresenter()
        } else {
            if (activeCamera !is IdleCamera) {
                if (activeCamera != IdleCamera) {
                    activeCamera.release()
                    activeCamera = IdleCamera
                }
            }
            model.setLightOn(model.settings.isLightOn(), false)
        }
        applyImmersiveMode(this)
    }

    override fun isAdSupported() = true

    /**
     * Focus comes back after dialogs such as the permission prompt close, so immersive mode is
     * applied again here as well as in onResume.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyImmersiveMode(this)
        }
    }
}
