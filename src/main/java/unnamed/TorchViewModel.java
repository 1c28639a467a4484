package unnamed;

import com.zenrolio.foundation.android.ApplicationBase;

/**
 * Whether the device has a camera flash to use as a torch; refresh() checks again.
 */
public final class TorchViewModel {
    public boolean available;

    public TorchViewModel() {
        refresh();
    }

    public final void refresh() {
        this.available = ApplicationBase.getInstance().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    public final boolean isAvailable() {
        return this.available;
    }
}
