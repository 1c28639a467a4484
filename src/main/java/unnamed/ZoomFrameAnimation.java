package unnamed;

import zenvetec.mirror.view.FlashlightZoomView;

/**
 * Steps FlashlightZoomView one frame at a time from frame index from to frame index to, 30 ms
 * times delay apart; each step sets the view's zoom and tells its ZoomListener.
 */
public final class ZoomFrameAnimation implements Runnable {
    public final FlashlightZoomView view;
    public int current;
    public final int target;
    public final int delay;

    public ZoomFrameAnimation(FlashlightZoomView view, int from, int to, int delay) {
        this.view = view;
        this.current = from;
        this.target = to;
        this.delay = delay;
    }

    @Override
    public final void run() {
        if (current == target) {
            return;
        }
        current += current < target ? 1 : -1;
        FlashlightZoomView view = this.view;
        view.zoomPercent = FlashlightZoomView.zoomLevels[current];
        view.scrollOffset = view.stepWidth * current - view.pivotX;
        view.zoomImageView.setImageResource(FlashlightZoomView.zoomFrameDrawables[current]);
        if (view.zoomListener != null) {
            view.zoomListener.onZoomChanged(view.zoomPercent);
        }
        if (current != target) {
            view.handler.postDelayed(this, 30L * delay);
        }
    }
}
