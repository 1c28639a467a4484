package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenrolio.flashlight.R
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zenvetec.mirror.view.CompassView
import zenvetec.mirror.view.activity.MirrorSettingsViewModel

/**
 * The nice-flash screen: the light button switches the torch through the view model, the glows
 * above and below it show the light state, and the compass follows the device's heading while
 * the screen is resumed.
 */
class FlashlightFragment : Fragment(R.layout.fragment_flashlight), SensorEventListener {

    /**
     * Each view is looked up once on first use and cached; requireView throws if that first use
     * happens while the fragment has no view.
     */
    private val lightButton by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<ImageView>(requireView(), R.id.nice_flashlight_button)
    }

    private val flashTop by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<View>(requireView(), R.id.flash_top)
    }

    private val flashBottom by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<View>(requireView(), R.id.flash_bottom)
    }

    private val compassView by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompat.requireViewById<CompassView>(requireView(), R.id.compass_view)
    }

    private val viewModel by activityViewModels<MirrorSettingsViewModel>()

    private val vibrator by lazy(LazyThreadSafetyMode.NONE) {
        VibratorCompat(requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    }

    private val sensorManager by lazy(LazyThreadSafetyMode.NONE) {
        requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    // The last readings of the two sensors the heading is worked out from.
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap asks for the opposite of the light state the screen shows, with the sound and
        // vibration the settings ask for.
        lightButton.setOnClickListener {
            SoundFeedback.playSound(SoundEffect.PUSH)
            if (viewModel.loadSettingConfig().vibrationEnabled) {
                vibrator.vibrate()
            }
            viewModel.setLight(!viewModel.lightState.value, true)
        }
        // Runs in the view lifecycle scope and stops when the view is destroyed.
        viewModel.lightState.onEach {
            lightButton.setImageResource(if (it) R.drawable.ic_power_on else R.drawable.ic_power_off)
            flashTop.visibility = if (it) View.VISIBLE else View.INVISIBLE
            flashBottom.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // A device without one of the sensors leaves the compass where it is.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                event.values.copyInto(gravity, 0, 0, 3)
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                event.values.copyInto(geomagnetic, 0, 0, 3)
                hasGeomagnetic = true
            }
            else -> return
        }
        // The heading needs one reading of each; a free fall gives no rotation and is skipped.
        if (!hasGravity || !hasGeomagnetic) return
        val rotation = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        // Azimuth from -180..180 to a heading of 0..360, clockwise from magnetic north.
        val heading = ((Math.toDegrees(orientation[0].toDouble()) + 360.0) % 360.0).toFloat()
        compassView.updateRotation(heading)
        compassView.setDegreeText(getString(R.string.compass_degrees, heading.roundToInt() % 360))
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
