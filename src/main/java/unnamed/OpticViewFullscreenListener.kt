package unnamed

/**
 * The optic view's zoom bar and flash button: zoom changes go to the view model (camera zoom and
 * "zoom"); lifting the finger from the flash button switches the light, and the blank over the
 * camera follows it.
 */
class OpticViewFullscreenListener(private val fragment: OpticViewFragment) : ZoomListener, OnDownUpListener {

    override fun onZoomChanged(zoom: Int) {
        fragment.getActivityViewModel().updateZoom(zoom)
    }

    override fun onDown() {}

    override fun onUp() {
        val viewModel = fragment.getActivityViewModel()
        val lightOn = !viewModel.lightState.value
        viewModel.updateLightState(lightOn)
        fragment.animateBlankAlpha(lightOn)
    }
}
