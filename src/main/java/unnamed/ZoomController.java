/*
 * Digital zoom through the camera's sensor crop region. setZoomRatio computes a centered crop of
 * the active array, and addRequestOption puts it into outgoing capture requests. onCaptureResult
 * completes the caller's completer once a result's request carries that same crop. At most one
 * completer is pending; a newer zoom or resetZoom fails the older one with an operation-canceled
 * exception.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl$OperationCanceledException;

import java.util.Objects;

public final class ZoomController implements ZoomStrategy
{
    /**
     * The crop currently requested; null means no zoom, so the full active array is reported and
     * no crop option is added.
     */
    public Rect cropRegion;
    /**
     * The crop the pending completer is waiting to see in a capture result's request; null means
     * nothing is awaited.
     */
    public Rect lastCropRegion;
    public final CharacteristicsProvider characteristics;
    /**
     * Completer for the latest setZoomRatio, held until a matching result arrives, a newer zoom
     * replaces it or a reset clears it.
     */
    public ResultCompleter pendingCompleter;
    
    public ZoomController(final CharacteristicsProvider characteristics) {
        this.cropRegion = null;
        this.lastCropRegion = null;
        this.characteristics = characteristics;
    }
    
    @Override
    public final void onCaptureResult(final TotalCaptureResult totalCaptureResult) {
        // Nothing is awaited, so results are ignored.
        if (this.pendingCompleter == null) {
            return;
        }
        final CaptureRequest request = totalCaptureResult.getRequest();
        Rect rect;
        if (request == null) {
            rect = null;
        }
        else {
            rect = (Rect)request.get(CaptureRequest.SCALER_CROP_REGION);
        }
        final Rect lastCropRegion = this.lastCropRegion;
        // Rect.equals compares coordinates, so a request with equal crop values completes the
        // wait. A null or different crop leaves it pending for a later result.
        if (lastCropRegion != null && lastCropRegion.equals((Object)rect)) {
            this.pendingCompleter.complete(null);
            this.pendingCompleter = null;
            this.lastCropRegion = null;
        }
    }
    
    @Override
    public final float getMaxZoom() {
        final Float maxZoom = (Float)this.characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing value gives 1.0 and any value below 1.0 is raised to 1.0, so the maximum is
        // never below the minimum of 1.0.
        if (maxZoom == null) {
            return 1.0f;
        }
        float floatValue;
        if ((floatValue = maxZoom) < 1.0f) {
            floatValue = 1.0f;
        }
        return floatValue;
    }
    
    @Override
    public final float getMinZoom() {
        return 1.0f;
    }
    
    @Override
    public final Rect getCropSensorRegion() {
        final Rect cropRegion = this.cropRegion;
        if (cropRegion != null) {
            return cropRegion;
        }
        // With no crop set, the full active array is reported; requireNonNull throws if the camera
        // does not report one.
        final Rect rect = (Rect)this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect);
        return rect;
    }
    
    @Override
    public final void addRequestOption(final CaptureOptions.Builder builder) {
        final Rect cropRegion = this.cropRegion;
        if (cropRegion != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, cropRegion, RequirementLevel.REQUIRED);
        }
    }
    
    @Override
    public final void setZoomRatio(final float zoomRatio, final ResultCompleter pendingCompleter) {
        final Rect rect = (Rect)this.characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect);
        // Centered crop example: an active array of 4000x3000 at ratio 2.0 gives a 2000x1500 crop,
        // left 1000 and top 750, so the Rect is (1000, 750, 3000, 2250). Values are truncated to
        // int, and a ratio of 1.0 yields the whole array.
        final float cropWidth = rect.width() / zoomRatio;
        final float cropHeight = rect.height() / zoomRatio;
        final float left = (rect.width() - cropWidth) / 2.0f;
        final float top = (rect.height() - cropHeight) / 2.0f;
        this.cropRegion = new Rect((int)left, (int)top, (int)(left + cropWidth), (int)(top + cropHeight));
        final ResultCompleter previousCompleter = this.pendingCompleter;
        // The older request is failed before being replaced, so its caller is not left waiting
        // forever.
        if (previousCompleter != null) {
            previousCompleter.fail(new CameraControl$OperationCanceledException("There is a new zoomRatio being set"));
        }
        // The new crop becomes the value onCaptureResult waits for.
        this.lastCropRegion = this.cropRegion;
        this.pendingCompleter = pendingCompleter;
    }
    
    @Override
    public final void resetZoom() {
        // Clearing both crops drops the crop option from later requests and ends any wait. A
        // pending completer is failed and cleared.
        this.lastCropRegion = null;
        this.cropRegion = null;
        final ResultCompleter pendingCompleter = this.pendingCompleter;
        if (pendingCompleter != null) {
            pendingCompleter.fail(new CameraControl$OperationCanceledException("Camera is not active."));
            this.pendingCompleter = null;
        }
    }
}
