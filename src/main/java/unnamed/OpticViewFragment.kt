/*
 * Drives the optic-view screen: a zoomable flashlight view, a button, and a blank overlay whose
 * opacity is animated. Both widgets report to the same fullscreen listener type. The fragment
 * mirrors the activity-scoped view model's light-state and mode flows into them for as long as the
 * view lifecycle lasts. Pausing fades the overlay back to opaque, and destroying the view releases
 * the view model's scope.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenrolio.flashlight.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zenvetec.mirror.view.FlashlightButtonView
import zenvetec.mirror.view.FlashlightZoomView
import zenvetec.mirror.view.activity.MirrorSettingsViewModel

class OpticViewFragment : Fragment(R.layout.fragment_optic_view) {

    /**
     * These lazy lookups call requireView, so they may first be read only once the view exists, at
     * or after onViewCreated; NONE skips synchronization.
     */
    private val blankView by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<View>(requireView(), R.id.camera_foreground_blank)
    }

    private val flashlightView by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<FlashlightZoomView>(requireView(), R.id.flashlight_view)
    }

    private val flashlightButton by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<FlashlightButtonView>(requireView(), R.id.flashlight_button_view)
    }

    private val viewModel by activityViewModels<MirrorSettingsViewModel>()

    fun getActivityViewModel() = viewModel

    /**
     * The fade starts from the overlay's current alpha, so a call with false at alpha 0.4 animates
     * from 0.4 to 1 over 500 ms; a call with true ends at 0.
     */
    fun animateBlankAlpha(alpha: Boolean) {
        val currentAlpha = blankView.alpha
        val finalAlpha = if (alpha) 0f else 1f
        val animationAlpha =
            ValueAnimator.ofFloat(currentAlpha, finalAlpha).apply {
                addUpdateListener { blankView.alpha = it.animatedValue as Float }
                duration = 500L
            }
        animationAlpha.start()
    }

    override fun onPause() {
        super.onPause()
        animateBlankAlpha(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the optic view gives the camera back, so the torch can be used without it.
        viewModel.scope?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flashlightView.setListener(OpticViewFullscreenListener(this))
        flashlightButton.setOnDownUpListener(OpticViewFullscreenListener(this))
        // Each light-state change updates the button and turns the zoom view's light on or off;
        // collection stops when the view lifecycle ends.
        viewModel.lightState.onEach {
            flashlightButton.setFlashlightState(it)
            if (it) {
                flashlightView.turnLightOn()
            } else {
                flashlightView.turnLightOff()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.quinaryStateFlow.onEach {
            // In fullscreen the overlay fades out only if the light is already on, and the view
            // model is sent the view's actual light state so both stay in step.
            if (it is ViewMode.OpticMode.Fullscreen) {
                animateBlankAlpha(flashlightView.isLightOn)
                flashlightView.visibility = View.VISIBLE
                viewModel.updateLightState(isOn = flashlightView.isLightOn)
            } else {
                // Any other mode hides the zoom view and leaves the overlay as it is.
                flashlightView.visibility = View.GONE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The zoom stored under the key zoom becomes the view's starting zoom.
        val lastZoom = viewModel.preferences.settings.getInt(200, "zoom")
        flashlightView.setInitialZoom(lastZoom)
    }
}
