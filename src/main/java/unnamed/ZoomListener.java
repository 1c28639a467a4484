package unnamed;

/**
 * Told by FlashlightZoomView each time its zoom level changes, whether by a 1x/2x/4x tap or by
 * dragging on the bar; zoom is in percent (100..400).
 */
public interface ZoomListener {
    void onZoomChanged(int zoom);
}
